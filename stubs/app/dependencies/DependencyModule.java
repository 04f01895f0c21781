/* Stand-in for a FIAM Dagger module: only the members the library-residue files call. */
package app.dependencies;

public class DependencyModule {
}
