/* Stand-in: androidx.core Pools.Pool; only the members SettingsManager calls. */
package pools;

public interface ObjectPool {
    Object acquire();

    boolean release(Object object);
}
