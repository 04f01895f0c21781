/* Stand-in: core ResourcesCompat.FontCallback; only the members SettingsManager calls. */
package widget;

import androidx.core.content.res.ResourcesCompat;

public abstract class FontLoadCallback extends ResourcesCompat.FontCallback {
}
