/* Stand-in for Material MaterialBottomContainerBackHelper: only the members the library-residue files call. */
package app.backhandling;

public class SheetBackAnimator {
    public android.view.View view;

    public void applyProgress(float progress) {
        throw new UnsupportedOperationException("stand-in");
    }
}
