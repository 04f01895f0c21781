/* Stand-in for Material HideBottomViewOnScrollBehavior (its currentAnimator is not public): only the members the library-residue files call. */
package hidden.material;

public class HideBottomViewOnScrollBehavior {
    public android.view.ViewPropertyAnimator h;
}
