/* Stand-in for FIAM ProgrammaticContextualTriggers: only the members the library-residue files call. */
package app.core;

public interface PlatformBridge {
}
