/* Stand-in for Firebase ABT AbtException: only the members the library-residue files call. */
package X3;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
