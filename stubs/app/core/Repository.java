/* Stand-in for FIAM ProviderInstaller: only the members the library-residue files call. */
package app.core;

public interface Repository {
}
