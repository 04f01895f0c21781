/* Stand-in for appcompat ActionBarOverlayLayout (its animator fields are not public): only the members the library-residue files call. */
package hidden.appcompat;

public class ActionBarOverlayLayout {
    public android.view.ViewPropertyAnimator S;
    public boolean F;
}
