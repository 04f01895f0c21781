/* Stand-in: Glide FactoryPools.Resetter; only the members SettingsManager calls. */
package pooling;

public interface Resetter {
    void reset(Object object);
}
