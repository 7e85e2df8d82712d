// Stand-in for the Kotlin runtime's null-check helpers (short name e.b.b.g, i.e.
// kotlin.jvm.internal.Intrinsics): each throws for a null; the work is handed on to kotlin-stdlib.
package e.b.b;

public final class g {

    private g() {
    }

    // A parameter declared non-null was null: callers write g.a("name"); throw null;
    public static void a(String paramName) {
        throw new NullPointerException(
                "Parameter specified as non-null is null: parameter " + paramName);
    }

    // A platform expression declared non-null was null.
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // The !! operator met a null.
    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }
}
