/* Stand-in for FIAM ImpressionStorageClient: only the members the library-residue files call. */
package app.core;

public interface EventBus {
}
