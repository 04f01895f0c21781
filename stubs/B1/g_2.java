/* Stand-in for emoji2 BackgroundDefaultLoader: only the members the library-residue files call. */
package B1;

public class g_2 {
    public android.content.Context x;
}
