/* Stand-in for RxJava MaybeEmpty: only the members the library-residue files call. */
package x6;

public final class e_2 {
    public static final m6.g_2 w = new m6.g_2();
}
