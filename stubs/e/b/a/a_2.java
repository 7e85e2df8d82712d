// Stand-in for the Kotlin runtime's zero-argument function type (short name e.b.a.a, i.e.
// kotlin.jvm.functions.Function0), as implemented by app.show.ActivityHolder.
package e.b.a;

public interface a_2<R> extends kotlin.Function<R> {
}
