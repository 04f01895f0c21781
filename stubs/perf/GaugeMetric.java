/* Stand-in for Firebase Perf PerfMetric: only the members the library-residue files call. */
package perf;

public class GaugeMetric {
    public static GaugeMetricBuilder newBuilder() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void setReading(GaugeMetric metric, GaugeReading reading) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void setInfo(GaugeMetric metric, GaugeInfo info) {
        throw new UnsupportedOperationException("stand-in");
    }
}
