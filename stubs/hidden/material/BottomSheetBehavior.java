/* Stand-in for Material BottomSheetBehavior (setStateInternal and viewRef are not public): only the members the library-residue files call. */
package hidden.material;

public class BottomSheetBehavior {
    public java.lang.ref.Reference W;

    public void J(int state) {
        throw new UnsupportedOperationException("stand-in");
    }
}
