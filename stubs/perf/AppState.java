/* Stand-in for Firebase Perf ApplicationProcessState: only the members the library-residue files call. */
package perf;

public class AppState {
}
