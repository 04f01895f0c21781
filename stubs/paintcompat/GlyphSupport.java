/* Stand-in: androidx.core PaintCompat (hands on to it); only the members SettingsManager calls. */
package paintcompat;

import android.graphics.Paint;

import androidx.core.graphics.PaintCompat;

public final class GlyphSupport {
    public static boolean hasGlyph(Paint paint, String string) {
        return PaintCompat.hasGlyph(paint, string);
    }
}
