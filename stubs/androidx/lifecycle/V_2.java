/* Stand-in: lifecycle ViewModelProvider.Factory; only the members SettingsManager calls. */
package androidx.lifecycle;

import common.ExtrasBase;

public interface V_2 {
    U_2 a(Class<?> modelClass);

    U_2 b(Class<?> modelClass, ExtrasBase extras);
}
