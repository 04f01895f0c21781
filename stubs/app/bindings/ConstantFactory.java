/* Stand-in for FIAM ProtoMarshallerClient factory: only the members the library-residue files call. */
package app.bindings;

public final class ConstantFactory implements I6.a_2 {
    public static final ConstantFactory INSTANCE = new ConstantFactory();

    @Override
    public Object get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
