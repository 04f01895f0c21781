/* Stand-in for emoji2 MetadataRepoLoader: only the members the library-residue files call. */
package n0;

public interface h_2 {
    void a(k callback);
}
