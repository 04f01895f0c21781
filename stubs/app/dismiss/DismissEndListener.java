/* Stand-in for the swipe-to-dismiss end listener: only the members the library-residue files call. */
package app.dismiss;

public final class DismissEndListener extends android.animation.AnimatorListenerAdapter {
    public final DismissAnimationHelper helper;
    public final android.view.ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    public DismissEndListener(DismissAnimationHelper helper, android.view.ViewGroup.LayoutParams layoutParams, int originalHeight) {
        this.helper = helper;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }
}
