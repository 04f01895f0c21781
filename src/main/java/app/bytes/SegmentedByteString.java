package app.bytes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bytes held as several array slices instead of one array. directory has two halves: entries
 * 0..n-1 are running end offsets, entries n..2n-1 are where each slice starts inside its array.
 * Example: slice A starts at 2 and holds 3 bytes, slice B starts at 0 and holds 4 bytes, giving
 * directory [3, 7, 2, 0].
 */
public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;

    public final transient int[] directory;

    public SegmentedByteString(byte[][] bArr, int[] iArr) {
        // super receives EMPTY's array, but the content lives in segments and directory, which is
        // why each accessor here is overridden.
        super(ByteString.EMPTY.data);
        this.segments = bArr;
        this.directory = iArr;
    }

    @Override // app.bytes.ByteString
    public final String base64() {
        return new ByteString(internalBytes()).base64();
    }

    @Override // app.bytes.ByteString
    public final byte[] toByteArray() {
        return internalBytes();
    }

    @Override // app.bytes.ByteString
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            // Equality depends only on the bytes, so two instances split at different boundaries
            // still compare equal.
            if (byteString.size() == size() && startsWith(byteString, size())) {
                return true;
            }
        }
        return false;
    }

    @Override // app.bytes.ByteString
    public final byte getByte(int i2) {
        byte[][] bArr = this.segments;
        int length = bArr.length - 1;
        int[] iArr = this.directory;
        K5.l_2.m(iArr[length], i2, 1L);
        int iB = v7.b_2.b(this, i2);
        // Position within the slice is i2 minus the previous end offset, plus the slice's start.
        // With the example, byte 5 is in slice 1 at 5 - 3 + 0 = 2.
        return bArr[iB][(i2 - (iB == 0 ? 0 : iArr[iB - 1])) + iArr[bArr.length + iB]];
    }

    @Override // app.bytes.ByteString
    public final boolean rangeEquals(int i2, byte[] bArr, int i3, int i4) {
        Intrinsics.checkNotNullParameter(bArr, "other");
        // A range that does not fit on either side returns false rather than throwing.
        if (i2 < 0 || i2 > size() - i4 || i3 < 0 || i3 > bArr.length - i4) {
            return false;
        }
        int i5 = i4 + i2;
        int iB = v7.b_2.b(this, i2);
        while (i2 < i5) {
            int[] iArr = this.directory;
            int i6 = iB == 0 ? 0 : iArr[iB - 1];
            int i7 = iArr[iB] - i6;
            byte[][] bArr2 = this.segments;
            int i8 = iArr[bArr2.length + iB];
            // Compares at most the bytes left in the current slice, then moves to the next slice.
            int iMin = Math.min(i5, i7 + i6) - i2;
            if (!K5.l_2.j(bArr2[iB], (i2 - i6) + i8, bArr, i3, iMin)) {
                return false;
            }
            i3 += iMin;
            i2 += iMin;
            iB++;
        }
        return true;
    }

    @Override // app.bytes.ByteString
    public final int hashCode() {
        int iHash = this.hashCode;
        // Zero means not yet computed, so content whose hash is zero is recomputed on every call.
        if (iHash != 0) {
            return iHash;
        }
        byte[][] bArr = this.segments;
        int length = bArr.length;
        int i2 = 1;
        int i3 = 0;
        int i4 = 0;
        while (i3 < length) {
            int[] iArr = this.directory;
            int i5 = iArr[length + i3];
            int i6 = iArr[i3];
            byte[] bArr2 = bArr[i3];
            for (int i7 = (i6 - i4) + i5; i5 < i7; i7 = i7) {
                // Hash starts at 1 and folds each byte as h * 31 + b, walking the slices in order.
                i2 = (i2 * 31) + bArr2[i5];
                i5++;
            }
            i3++;
            i4 = i6;
        }
        this.hashCode = i2;
        return i2;
    }

    @Override // app.bytes.ByteString
    public final boolean startsWith(ByteString byteString, int i2) {
        Intrinsics.checkNotNullParameter(byteString, "other");
        // Fails early when this string is shorter than the prefix length asked for.
        if (size() - i2 < 0) {
            return false;
        }
        int iB = v7.b_2.b(this, 0);
        int i3 = 0;
        int i4 = 0;
        while (i3 < i2) {
            int[] iArr = this.directory;
            int i5 = iB == 0 ? 0 : iArr[iB - 1];
            int i6 = iArr[iB] - i5;
            byte[][] bArr = this.segments;
            int i7 = iArr[bArr.length + iB];
            int iMin = Math.min(i2, i6 + i5) - i3;
            if (!byteString.rangeEquals(i4, bArr[iB], (i3 - i5) + i7, iMin)) {
                return false;
            }
            i4 += iMin;
            i3 += iMin;
            iB++;
        }
        return true;
    }

    @Override // app.bytes.ByteString
    public final int size() {
        // Size is the last running end offset.
        return this.directory[this.segments.length - 1];
    }

    @Override // app.bytes.ByteString
    public final ByteString toAsciiLowercase() {
        return new ByteString(internalBytes()).toAsciiLowercase();
    }

    @Override // app.bytes.ByteString
    public final byte[] internalBytes() {
        // A new array is allocated on every call and filled slice by slice.
        byte[] bArr = new byte[size()];
        byte[][] bArr2 = this.segments;
        int length = bArr2.length;
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < length; i4++) {
            int[] iArr = this.directory;
            int i5 = iArr[length + i4];
            int i6 = iArr[i4];
            byte[] bArr3 = bArr2[i4];
            int i7 = i6 - i2;
            K6.j.B(bArr3, i3, bArr, i5, i5 + i7);
            i3 += i7;
            i2 = i6;
        }
        return bArr;
    }

    @Override // app.bytes.ByteString
    public final void write(Buffer buffer, int i2) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int i4 = 0;
        for (int iB = v7.b_2.b(this, 0); i4 < i2; iB++) {
            int[] iArr = this.directory;
            int i5 = iB == 0 ? 0 : iArr[iB - 1];
            int i6 = iArr[iB] - i5;
            byte[][] bArr = this.segments;
            int i7 = iArr[bArr.length + iB];
            int iMin = Math.min(i2, i6 + i5) - i4;
            int i8 = (i4 - i5) + i7;
            byte[] bArr2 = bArr[iB];
            // One Segment is appended per slice touched, referring to this slice's array and
            // bounds.
            Segment segment = new Segment(bArr2, i8, i8 + iMin, true);
            Segment head = buffer.head;
            if (head == null) {
                // An empty buffer gets a head whose prev and next point to itself.
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment prev = head.prev;
                Intrinsics.checkNotNull(prev);
                prev.push(segment);
            }
            i4 += iMin;
        }
        // The buffer size is raised once, by the full i2, after all segments are linked.
        buffer.size += i2;
    }

    @Override // app.bytes.ByteString
    public final String utf8() {
        throw null;
    }

    @Override // app.bytes.ByteString
    public final String toString() {
        return new ByteString(internalBytes()).toString();
    }
}
