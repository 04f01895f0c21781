/* Stand-in for RxJava MaybeJust over a list: only the members the library-residue files call. */
package x6;

public class x_2 {
    public final java.util.List a;

    public x_2(java.util.List list) {
        this.a = list;
    }
}
