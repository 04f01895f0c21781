/* Stand-in for WorkManager ListenableFuture: only the members the library-residue files call. */
package futures;

public interface ResultFuture extends java.util.concurrent.Future<Object> {
}
