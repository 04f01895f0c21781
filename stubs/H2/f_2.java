/* Stand-in for a GMS Api client builder: only the members the library-residue files call. */
package H2;

public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
