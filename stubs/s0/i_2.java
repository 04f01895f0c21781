/* Stand-in for Fragment DefaultSpecialEffectsController: only the members the library-residue files call. */
package s0;

public class i_2 {
    public android.view.ViewGroup a;
}
