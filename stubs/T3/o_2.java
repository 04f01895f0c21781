/* Stand-in for Guava ListenableFuture: only the members the library-residue files call. */
package T3;

public interface o_2 extends java.util.concurrent.Future<Object> {
}
