/* Stand-in for Guava Iterators.singletonIterator: only the members the library-residue files call. */
package app.immutable;

public final class SingletonIterator extends UnmodifiableIterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new java.util.NoSuchElementException();
        }
        done = true;
        return element;
    }
}
