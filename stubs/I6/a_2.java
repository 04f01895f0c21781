/* Stand-in for javax.inject Provider: only the members the library-residue files call. */
package I6;

public interface a_2 {
    Object get();
}
