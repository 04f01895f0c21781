/* Stand-in for a FIAM Dagger provider factory: only the members the library-residue files call. */
package app.core;

public final class ProviderFactory implements javax.inject.Provider {
    public final Object first;
    public final Object second;
    public final int index;

    public ProviderFactory(Object first, int index) {
        this(first, null, index);
    }

    public ProviderFactory(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
