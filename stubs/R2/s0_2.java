/* Stand-in for GA4 measurement service binder: only the members the library-residue files call. */
package R2;

public class s0_2 {
    public B1_2 w;
}
