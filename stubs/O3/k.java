/* Stand-in for a javax.inject Provider: only the members the library-residue files call. */
package O3;

public interface k {
    Object get();
}
