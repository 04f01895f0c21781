/* Stand-in for emoji2 MetadataRepoLoaderCallback / Material CornerTreatment (R8-merged): only the members the library-residue files call. */
package G3;

public class b_2 {
    public void p(Throwable throwable) {
        throw new UnsupportedOperationException("stand-in");
    }
}
