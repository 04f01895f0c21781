/*
 * Holds exactly one element without an array and answers size, membership, hashing, copying and
 * printing straight from that element.
 */
package app.immutable;

import androidx.work.C_2;

import java.util.Iterator;

public final class SingletonImmutableList extends ImmutableCollection {
  public final transient Object element;

  public SingletonImmutableList(Object element) {
    this.element = element;
  }

  @Override
  public ImmutableList asImmutableList() {
    // Builds a fresh one-element array on each call and passes it through C_2.b before
    // ImmutableList.construct.
    Object[] elements = {element};
    C_2.b(1, elements);
    return ImmutableList.construct(1, elements);
  }

  @Override
  public boolean contains(Object target) {
    // Delegates to the stored element's equals, so a null target gives false when that equals
    // does.
    return element.equals(target);
  }

  @Override
  public int copyIntoArray(int offset, Object[] dst) {
    dst[offset] = element;
    return offset + 1;
  }

  @Override
  public int hashCode() {
    return element.hashCode();
  }

  @Override
  public Iterator iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public String toString() {
    return ('[' + element.toString() + ']');
  }
}
