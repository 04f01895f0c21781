/* Stand-in for WorkManager Api21Impl (database directory): only the members the library-residue files call. */
package d1;

public final class a_2 {
    public static final a_2 a = new a_2();

    public java.io.File a(android.content.Context context) {
        throw new UnsupportedOperationException("stand-in");
    }
}
