/* Stand-in for dynamicanimation SpringForce: only the members the library-residue files call. */
package app.dynamicanimation;

public class SpringForce {
    public double mFinalPosition;
    public double mValueThreshold;
    public double mVelocityThreshold;

    public MassState updateValues(double lastDisplacement, double lastVelocity, long timeElapsed) {
        throw new UnsupportedOperationException("stand-in");
    }
}
