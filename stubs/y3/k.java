/* Stand-in for Material MaterialShapeDrawable: only the members the library-residue files call. */
package y3;

public class k {
    public State x;

    public void y() {
        throw new UnsupportedOperationException("stand-in");
    }

    /* MaterialShapeDrawable.MaterialShapeDrawableState */
    public static class State {
        public ElevationState c;
        public float m;
    }

    /* the elevation overlay provider */
    public static class ElevationState {
        public boolean a;
    }
}
