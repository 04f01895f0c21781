/* Stand-in for Guava ImmutableCollection: only the members the library-residue files call. */
package app.immutable;

public abstract class ImmutableCollection extends java.util.AbstractCollection {
    public abstract boolean isPartialView();

    public int copyIntoArray(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException("stand-in");
    }

    public int internalLength() {
        throw new UnsupportedOperationException("stand-in");
    }

    /**
     * Unlike Guava, this always copies into a new list, with no shared empty or single-element
     * list.
     */
    public ImmutableList createAsList() {
        return ImmutableList.construct(size(), toArray());
    }

    public ImmutableList asImmutableList() {
        return createAsList();
    }
}
