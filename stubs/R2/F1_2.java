/* Stand-in for GA4 AppMetadata: only the members the library-residue files call. */
package R2;

public class F1_2 {
    public String w;
    public String R;
}
