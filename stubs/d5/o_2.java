/* Stand-in for firebase-common ComponentContainer: only the members the library-residue files call. */
package d5;

public interface o_2 {
    Object f(f4.p_2 qualified);
}
