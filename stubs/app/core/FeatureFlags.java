/* Stand-in for FIAM RateLimiterClient: only the members the library-residue files call. */
package app.core;

public interface FeatureFlags {
}
