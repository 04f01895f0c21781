/* Stand-in for FIAM ScrollViewAdjustableListener: only the members the library-residue files call. */
package M4;

public interface d_2 extends android.view.ViewTreeObserver.OnGlobalLayoutListener {
}
