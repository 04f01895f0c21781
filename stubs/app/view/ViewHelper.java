/* Stand-in for Material ViewUtils: only the members the library-residue files call. */
package app.view;

public final class ViewHelper {
    public static android.view.ViewGroup getContentView(android.view.View view) {
        throw new UnsupportedOperationException("stand-in");
    }
}
