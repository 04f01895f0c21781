/*
 * Keeps a fixed element array beside a separate open-addressed lookup table, so membership tests
 * probe the table while copying and listing read the array directly. The hash code and size come
 * from the caller and are stored unchanged.
 */
package app.immutable;

import app.hashing.ObjectHash;

import java.util.Iterator;

public final class ImmutableArrayList extends ImmutableCollection {
  public static final Object[] EMPTY_ARRAY = {};
  /**
   * With empty arrays, contains returns false at once because table.length is zero.
   */
  public static final ImmutableArrayList EMPTY_LIST = new ImmutableArrayList(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

  public final transient Object[] elements;

  // Precomputed hash code, returned as is by hashCode().
  public final transient int hash;

  public final transient Object[] table;
  public final transient int tableMask;
  public final transient int size;

  public ImmutableArrayList(Object[] elements, int hash, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hash = hash;
    this.table = table;
    this.tableMask = mask;
    this.size = size;
  }

  @Override
  public boolean contains(Object target) {
    if (target == null || table.length == 0) {
      return false;
    }
    // Linear probing until a match or an empty slot is found.
    for (int i = ObjectHash.smearedHash(target.hashCode()); ; i++) {
      // Masking wraps the probe index: with tableMask 7 and a smeared hash of 13, probing visits
      // slots 5, 6, 7, 0 and onward.
      i &= tableMask;

      var candidate = table[i];

      // A null slot is unused, so the probe stops only at a match or at a null slot.
      if (candidate == null) {
        return false;
      }

      if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public int copyIntoArray(int offset, Object[] dst) {
    // Copies the first size elements; offset 3 with size 4 fills dst[3] to dst[6] and returns 7,
    // the next free position.
    System.arraycopy(elements, 0, dst, offset, size);
    return offset + size;
  }

  @Override
  public Object[] internalArray() {
    return elements;
  }

  @Override
  public int hashCode() {
    return hash;
  }

  @Override
  public int internalLength() {
    return size;
  }

  @Override
  public Iterator iterator() {
    return asImmutableList().listIterator(0);
  }

  @Override
  public int internalArrayStart() {
    return 0;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public ImmutableList createAsList() {
    return ImmutableList.construct(size, elements);
  }

  @Override
  public int size() {
    return size;
  }
}
