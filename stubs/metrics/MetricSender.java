/* Stand-in for Firebase Perf TransportManager: only the members the library-residue files call. */
package metrics;

public interface MetricSender {
    void send(perf.GaugeMetricBuilder builder, perf.AppState state);
}
