/* Stand-in for FIAM RateLimiterClient factory: only the members the library-residue files call. */
package app.core;

public final class FeatureFlagsFactory implements javax.inject.Provider {
    public final Object source;
    public final Object clock;

    public FeatureFlagsFactory(Object source, Object clock) {
        this.source = source;
        this.clock = clock;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
