/* Stand-in for Fragment SpecialEffectsInfo: only the members the library-residue files call. */
package C1;

public class b_2 {
    public void b() {
        throw new UnsupportedOperationException("stand-in");
    }
}
