/* Stand-in for WorkManager ListenableWorker.Result.Retry: only the members the library-residue files call. */
package androidx.work;

public class o_2 {
}
