/* Stand-in: Glide FactoryPools.Factory; only the members SettingsManager calls. */
package pooling;

public interface PoolFactory {
    Object create();
}
