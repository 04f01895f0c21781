/* Stand-in for a FIAM Dagger executor factory: only the members the library-residue files call. */
package app.factories;

public final class SettingsStoreFactory implements javax.inject.Provider {
    public final Object module;
    public final int index;

    public SettingsStoreFactory(Object module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
