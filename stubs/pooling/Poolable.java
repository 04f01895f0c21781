/* Stand-in: Glide FactoryPools.Poolable; only the members SettingsManager calls. */
package pooling;

public interface Poolable {
    StateVerifier getStateVerifier();

    final class StateVerifier {
        public boolean released;
    }
}
