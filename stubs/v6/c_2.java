/* Stand-in for an RxJava constant holder: only the members the library-residue files call. */
package v6;

public final class c_2 {
    public static final Object a = new Object();
}
