/* Stand-in for FIAM ImageData: only the members the library-residue files call. */
package V4;

public class f_2 {
    public String a;
}
