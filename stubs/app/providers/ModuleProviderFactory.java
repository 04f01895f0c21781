/* Stand-in for a FIAM Dagger module factory: only the members the library-residue files call. */
package app.providers;

public final class ModuleProviderFactory implements javax.inject.Provider {
    public final Object module;
    public final int index;

    public ModuleProviderFactory(Object module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
