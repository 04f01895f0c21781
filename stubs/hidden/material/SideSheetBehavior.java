/* Stand-in for Material SideSheetBehavior (setStateInternal, startSettling and viewRef are not public): only the members the library-residue files call. */
package hidden.material;

public class SideSheetBehavior {
    public java.lang.ref.Reference p;

    public void x(int state) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void z(android.view.View child, int state, boolean isReleasingView) {
        throw new UnsupportedOperationException("stand-in");
    }
}
