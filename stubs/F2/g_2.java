/* Stand-in for emoji2 DefaultEmojiCompatConfig and Play services Tasks statics (R8-merged): only the members the library-residue files call. */
package F2;

public final class g_2 {
    public static I0.L_2 h(android.content.Context context) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static X2.t_2 v(Object[] tasks) {
        throw new UnsupportedOperationException("stand-in");
    }
}
