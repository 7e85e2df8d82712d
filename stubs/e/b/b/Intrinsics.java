// Stand-in for the Kotlin runtime's Intrinsics under its short package e.b.b: the same null
// checks as e.b.b.g, which it hands on to.
package e.b.b;

public final class Intrinsics {

    private Intrinsics() {
    }

    public static void a(String paramName) {
        g.a(paramName);
    }

    public static void a(Object value, String expression) {
        g.a(value, expression);
    }

    public static void a() {
        g.a();
    }
}
