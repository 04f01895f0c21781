/* Stand-in for RxJava ObjectHelper: only the members the library-residue files call. */
package s6;

public final class a_2 {
    public static void a(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
