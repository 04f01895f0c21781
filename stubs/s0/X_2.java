/* Stand-in for Fragment SpecialEffectsController.Operation: only the members the library-residue files call. */
package s0;

public class X_2 {
    public Fragment c;
    public int a;

    /* the operation's Fragment, as far as these files read it */
    public static class Fragment {
        public android.view.View c0;
    }
}
