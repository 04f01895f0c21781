/* Stand-in for FIAM Action: only the members the library-residue files call. */
package V4;

public class a_2 {
    public Button b;

    /* FIAM Button */
    public static class Button {
        public l_2 a;
    }
}
