/* Stand-in: Glide BitmapPool; only the members SettingsManager calls. */
package bitmappool;

public interface BitmapRecycler {
}
