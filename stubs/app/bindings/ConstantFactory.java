/* Stand-in for FIAM ProtoMarshallerClient factory: only the members the library-residue files call. */
package app.bindings;

public final class ConstantFactory implements javax.inject.Provider {
    public static final ConstantFactory INSTANCE = new ConstantFactory();

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
