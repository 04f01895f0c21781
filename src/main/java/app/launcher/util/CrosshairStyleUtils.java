/* Crosshair styles are stored as "1".."5"; this gives the index 0..4 of the style grid. */
package app.launcher.util;

public final class CrosshairStyleUtils {
    private CrosshairStyleUtils() {
    }

    public static int parseStyleIndex(String style) {
        try {
            int index = Integer.parseInt(style) - 1;
            return index >= 0 && index < 5 ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
