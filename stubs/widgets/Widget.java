/* Stand-in: ConstraintLayout ConstraintWidget; only the members SettingsManager calls. */
package widgets;

public class Widget {
    public final int[] dimensionBehaviors = new int[2];
    public final int[] resolvedMatchConstraintDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    private int width;
    private int height;
    private int baselineDistance;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unlike ConstraintWidget, width and height are stored without clamping to minimums.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
