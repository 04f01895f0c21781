/* Stand-in for core WindowCompat (below API 30; hands on to it): only the members the library-residue files call. */
package c3;

public final class a_2 {
    public static void s(android.view.Window window, boolean decorFitsSystemWindows) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
