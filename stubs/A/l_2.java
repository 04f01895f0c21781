/* Stand-in for Fragment SpecialEffectsController.Operation.State: only the members the library-residue files call. */
package A;

public final class l_2 {
    public static void a(android.view.View view, int state) {
        throw new UnsupportedOperationException("stand-in");
    }
}
