/* Stand-in for FIAM DeveloperListenerManager: only the members the library-residue files call. */
package app.core;

public interface TaskRunner {
}
