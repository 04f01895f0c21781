/* Stand-in for WorkManager Configuration: only the members the library-residue files call. */
package androidx.work;

public class a_2 {
}
