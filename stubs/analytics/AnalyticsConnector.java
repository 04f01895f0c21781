/* Stand-in for Firebase AnalyticsConnector: only the members the library-residue files call. */
package analytics;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, android.os.Bundle params);
}
