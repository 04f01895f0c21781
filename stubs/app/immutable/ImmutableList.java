/* Stand-in for Guava ImmutableList: only the members the library-residue files call. */
package app.immutable;

public class ImmutableList extends java.util.AbstractList {
    public final Object[] elements;

    public ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableList construct(int length, Object[] elements) {
        return new ImmutableList(java.util.Arrays.copyOf(elements, length));
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
