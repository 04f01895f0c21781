/* Stand-in for FIAM Text: only the members the library-residue files call. */
package V4;

public class l_2 {
    public String a;
    public String b;
}
