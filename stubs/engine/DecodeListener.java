/* Stand-in: a Glide engine internal; only the members SettingsManager calls. */
package engine;

public interface DecodeListener {
}
