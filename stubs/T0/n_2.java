/* Stand-in for androidx.transition Transition: only the members the library-residue files call. */
package T0;

public class n_2 {
}
