/* Stand-in for dynamicanimation SpringAnimation: only the members the library-residue files call. */
package app.dynamicanimation;

public class SpringAnimation {
    public SpringForce mSpring;
    public float mValue;
    public float mVelocity;
    public float mPendingPosition = Float.MAX_VALUE;
    public long mLastFrameTime;
    public boolean mEndRequested;
    public boolean mRunning;
    public boolean mStartValueIsSet;
    public final java.util.ArrayList mEndListeners = new java.util.ArrayList();

    /**
     * Throws here, while the real SpringAnimation writes the animated property.
     */
    public void setPropertyValue(float value) {
        throw new UnsupportedOperationException("stand-in");
    }
}
