/* Stand-in for a javax.inject Provider: only the members the library-residue files call. */
package inject;

public interface Provider {
    Object get();
}
