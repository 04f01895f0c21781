/* Stand-in for a swipe-to-dismiss touch listener: only the members the library-residue files call. */
package app.dismiss;

public class DismissAnimationHelper {
    public android.view.View view;
    public long animationDuration;
}
