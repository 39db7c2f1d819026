/* Stand-in for the Kotlin runtime's Intrinsics under the shrinker's name that the app calls. */
package h.e.a;

public class Intrinsics {
    public static void b(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
