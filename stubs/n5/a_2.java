/* Stand-in for Firebase Perf PerfSession: only the members the library-residue files call. */
package n5;

public class a_2 {
}
