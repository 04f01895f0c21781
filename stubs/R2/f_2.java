/* Stand-in for a GA4 consent result: only the members the library-residue files call. */
package R2;

public class f_2 {
    public final Object a;

    public f_2(Object value) {
        this.a = value;
    }
}
