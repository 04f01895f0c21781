/* Stand-in: ConstraintLayout ConstraintWidgetContainer; only the members SettingsManager calls. */
package widgets;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    /**
     * Empty here; ConstraintWidgetContainer.layout solves and sizes the children.
     */
    public void layout() {
    }

    public static final class DependencyGraph {
        public boolean needsRebuild;
    }
}
