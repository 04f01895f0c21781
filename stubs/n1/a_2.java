/* Stand-in for WorkManager AbstractFuture.Cancellation: only the members the library-residue files call. */
package n1;

public class a_2 {
}
