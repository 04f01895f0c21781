/* Stand-in for a FIAM Dagger factory over three providers: only the members the library-residue files call. */
package app.core;

public final class CompositeFactory implements javax.inject.Provider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    public CompositeFactory(Object first, Object second, Object third, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
