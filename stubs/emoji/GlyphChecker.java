/* Stand-in: emoji2 DefaultGlyphChecker; only the members SettingsManager calls. */
package emoji;

import android.graphics.Paint;

public class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final Paint paint = new Paint();
}
