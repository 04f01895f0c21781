/* Stand-in: datatransport's context holder; only the members SettingsManager calls. */
package common;

import android.content.Context;

public final class ContextBox {
    public Context context;
}
