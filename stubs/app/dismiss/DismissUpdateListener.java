/* Stand-in for the swipe-to-dismiss height updater: only the members the library-residue files call. */
package app.dismiss;

public final class DismissUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final DismissAnimationHelper helper;
    public final android.view.ViewGroup.LayoutParams layoutParams;

    public DismissUpdateListener(DismissAnimationHelper helper, android.view.ViewGroup.LayoutParams layoutParams) {
        this.helper = helper;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        throw new UnsupportedOperationException("stand-in");
    }
}
