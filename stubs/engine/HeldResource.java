/* Stand-in: Glide Resource; only the members SettingsManager calls. */
package engine;

public interface HeldResource {
    Object get();
}
