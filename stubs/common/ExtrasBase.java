/* Stand-in: lifecycle CreationExtras; only the members SettingsManager calls. */
package common;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ExtrasBase {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
