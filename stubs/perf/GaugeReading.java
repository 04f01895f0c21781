/* Stand-in for Firebase Perf metric payload: only the members the library-residue files call. */
package perf;

public class GaugeReading {
}
