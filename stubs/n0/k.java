/* Stand-in for emoji2 MetadataRepoLoaderCallback wrapper: only the members the library-residue files call. */
package n0;

public class k {
    public final G3.b_2 a;
    public final java.util.concurrent.ThreadPoolExecutor b;

    public k(G3.b_2 callback, java.util.concurrent.ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }
}
