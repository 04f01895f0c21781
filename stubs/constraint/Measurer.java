/* Stand-in: ConstraintLayout BasicMeasure.Measurer; only the members SettingsManager calls. */
package constraint;

import measure.Measurement;
import widgets.Widget;

public interface Measurer {
    void measure(Widget widget, Measurement measure);
}
