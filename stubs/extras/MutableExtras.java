/* Stand-in: lifecycle MutableCreationExtras; only the members SettingsManager calls. */
package extras;

import common.ExtrasBase;

public final class MutableExtras extends ExtrasBase {
    public MutableExtras(ExtrasBase initial) {
        map.putAll(initial.map);
    }
}
