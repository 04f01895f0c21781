/* Stand-in for Material HideViewOnScrollBehavior (not in Material 1.12): only the members the library-residue files call. */
package hidden.material;

public class HideViewOnScrollBehavior {
    public android.view.ViewPropertyAnimator i;
}
