/* Stand-in for vectordrawable Animatable2Compat.AnimationCallback: only the members the library-residue files call. */
package app.vector;

public interface DrawableAnimationCallback {
    void onAnimationStart(AnimatedDrawable drawable);

    void onAnimationEnd(AnimatedDrawable drawable);
}
