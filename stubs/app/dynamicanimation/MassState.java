/* Stand-in for dynamicanimation DynamicAnimation.MassState: only the members the library-residue files call. */
package app.dynamicanimation;

public class MassState {
    public float mValue;
    public float mVelocity;
}
