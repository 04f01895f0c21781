/* Stand-in for vectordrawable AnimatedVectorDrawableCompat: only the members the library-residue files call. */
package app.vector;

public class AnimatedDrawable {
    public java.util.ArrayList callbacks;
}
