/* Stand-in for a FIAM Dagger storage-client factory: only the members the library-residue files call. */
package app.factories;

public final class DependencyFactory implements javax.inject.Provider {
    public final Object module;
    public final Object application;
    public final int index;

    public DependencyFactory(Object module, Object application, int index) {
        this.module = module;
        this.application = application;
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
