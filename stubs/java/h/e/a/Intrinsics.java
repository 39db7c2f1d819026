/*
 * Stand-in for the Kotlin runtime's Intrinsics under the name a shrinker gave it in the app.
 */
package h.e.a;

public class Intrinsics {
    /** Throws NullPointerException, naming the parameter, when value is null. */
    public static void b(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
