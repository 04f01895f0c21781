/* Stand-in for FIAM ModalMessage: only the members the library-residue files call. */
package V4;

public class i_2 extends h_2 {
    public l_2 c;
    public l_2 d;
    public f_2 e;
    public a_2 f;
    public String g;
}
