/* Stand-in for WorkManager StartStopToken: only the members the library-residue files call. */
package d1;

public class k {
}
