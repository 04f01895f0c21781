/* Stand-in for emoji2 FontRequestEmojiCompatConfig: only the members the library-residue files call. */
package I0;

public class L_2 {
    public Object b;
}
