/* Stand-in for Firebase Perf PerfMetric.Builder: only the members the library-residue files call. */
package perf;

public class GaugeMetricBuilder {
    public Object instance;

    public void prepare() {
        throw new UnsupportedOperationException("stand-in");
    }
}
