/* Stand-in for FIAM AnalyticsEventsManager: only the members the library-residue files call. */
package app.core;

public interface LocalStore {
}
