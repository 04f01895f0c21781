/* Stand-in for dynamicanimation AnimationHandler.AnimationCallbackDispatcher: only the members the library-residue files call. */
package app.anim;

public class FrameClock {
    public Object target;
}
