/* Stand-in for Firebase Perf GaugeMetadata: only the members the library-residue files call. */
package perf;

public class GaugeInfo {
}
