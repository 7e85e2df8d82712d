// Stand-in for the Kotlin runtime's function base class (short name e.b.b.h, i.e.
// kotlin.jvm.internal.Lambda) with its arity constructor.
package e.b.b;

public abstract class h<R> extends kotlin.jvm.internal.Lambda<R> {

    public h(int arity) {
        super(arity);
    }
}
