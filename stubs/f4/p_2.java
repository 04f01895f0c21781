/* Stand-in for firebase-common Qualified: only the members the library-residue files call. */
package f4;

public class p_2 {
    public final Class qualifier;
    public final Class type;

    public p_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
