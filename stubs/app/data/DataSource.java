/* Stand-in for Firebase AnalyticsConnector: only the members the library-residue files call. */
package app.data;

public interface DataSource {
}
