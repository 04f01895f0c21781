/* Stand-in: lifecycle ViewModelStore; only the members SettingsManager calls. */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class X_2 {
    public final LinkedHashMap<String, U_2> a = new LinkedHashMap<>();
}
