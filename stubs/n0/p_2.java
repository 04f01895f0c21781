/* Stand-in for emoji2 FontRequestMetadataLoader: only the members the library-residue files call. */
package n0;

public class p_2 {
    public final Object z = new Object();
    public java.util.concurrent.Executor B;
}
