package f.o.c;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks that compiled Kotlin code calls, under the names the app's files use.
 * {@link g_2} is the same helper under its other name.
 */
public class Intrinsics {

    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    // Throws when the value of the described expression is null.
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void f() {
        throw new NullPointerException();
    }

    public static void throwParameterIsNullException(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
    }

    public static void g(String parameter) {
        throwParameterIsNullException(parameter);
    }

    // Throws for a late-initialised property read before it was set.
    public static void h(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }
}
