/* Stand-in for core WindowCompat (API 30 and up; hands on to it): only the members the library-residue files call. */
package U;

public final class g0 {
    public static void a(android.view.Window window, boolean decorFitsSystemWindows) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
