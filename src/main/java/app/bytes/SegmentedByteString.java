/*
 * Presents bytes spread over several arrays as one ByteString without joining them. segments holds
 * the arrays and directory says which slice of each belongs to the content, so reads, comparisons,
 * hashing and writes walk the slices in order and map each logical position into a segment.
 * Operations that need one contiguous array, such as base64, toString and toAsciiLowercase, first
 * flatten the slices with internalBytes and then delegate to a plain ByteString built from that
 * copy. The superclass is given the empty data, so every content access has to go through these
 * overrides.
 */
package app.bytes;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentedByteString extends ByteString {
    /**
     * Arrays holding the content; only the slice that the directory names in each one counts.
     */
    public final transient byte[][] segments;

    /**
     * Has twice as many entries as segments: entry i is the cumulative logical offset where slice
     * i ends, and entry segments.length + i is where that slice starts inside segments[i]. For
     * slices of 3 and 4 bytes that both start at 0, the directory is {3, 7, 0, 0} and the size is
     * 7.
     */
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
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
            // Equal sizes plus a prefix match over the whole length mean every byte matches,
            // whatever the other string's concrete type.
            if (byteString.size() == size() && startsWith(byteString, size())) {
                return true;
            }
        }
        return false;
    }

    @Override // app.bytes.ByteString
    public final byte getByte(int pos) {
        byte[][] segments = this.segments;
        int length = segments.length - 1;
        int[] directory = this.directory;
        K5.l_2.m(directory[length], pos, 1L);
        int segmentIndex = v7.b_2.b(this, pos);
        // Position within the slice is pos minus the previous end offset, plus the slice's start.
        // With the example, byte 5 is in slice 1 at 5 - 3 + 0 = 2.
        return segments[segmentIndex][(pos - (segmentIndex == 0 ? 0 : directory[segmentIndex - 1])) + directory[segments.length + segmentIndex]];
    }

    @Override // app.bytes.ByteString
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Out-of-range offsets or counts give false instead of an exception.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = byteCount + offset;
        int segmentIndex = v7.b_2.b(this, offset);
        while (offset < endOffset) {
            int[] directory = this.directory;
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segmentIndex];
            // count is the part of the range that lies in the current slice; for offset 2 and
            // byteCount 3 with directory {3, 7, 0, 0}, the first pass compares min(5, 3) - 2 = 1
            // byte and the next compares min(5, 7) - 3 = 2.
            int count = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            if (!K5.l_2.j(segments[segmentIndex], (offset - segmentOffset) + segmentPos, other, otherOffset, count)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segmentIndex++;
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
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int result = 1;
        int segmentIndex = 0;
        int pos = 0;
        while (segmentIndex < segmentCount) {
            int[] directory = this.directory;
            int i = directory[segmentCount + segmentIndex];
            int nextSegmentOffset = directory[segmentIndex];
            byte[] data = segments[segmentIndex];
            for (int limit = (nextSegmentOffset - pos) + i; i < limit; limit = limit) {
                // Bytes are folded in logical order across the slices, so the result depends only
                // on the content, not on how it is split.
                result = (result * 31) + data[i];
                i++;
            }
            segmentIndex++;
            pos = nextSegmentOffset;
        }
        this.hashCode = result;
        return result;
    }

    @Override // app.bytes.ByteString
    public final boolean startsWith(ByteString byteString, int byteCount) {
        Intrinsics.checkNotNullParameter(byteString, "other");
        // Only this string's length is checked here; bounds on the other string are left to its
        // rangeEquals.
        if (size() - byteCount < 0) {
            return false;
        }
        int segmentIndex = v7.b_2.b(this, 0);
        int pos = 0;
        int otherOffset = 0;
        while (pos < byteCount) {
            int[] directory = this.directory;
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segmentIndex];
            int count = Math.min(byteCount, segmentSize + segmentOffset) - pos;
            // Each slice is handed to the other string's rangeEquals as the array side, which also
            // covers the case where that string is itself segmented.
            if (!byteString.rangeEquals(otherOffset, segments[segmentIndex], (pos - segmentOffset) + segmentPos, count)) {
                return false;
            }
            otherOffset += count;
            pos += count;
            segmentIndex++;
        }
        return true;
    }

    @Override // app.bytes.ByteString
    public final int size() {
        // The last cumulative end offset is the total length.
        return this.directory[this.segments.length - 1];
    }

    @Override // app.bytes.ByteString
    public final ByteString toAsciiLowercase() {
        return new ByteString(internalBytes()).toAsciiLowercase();
    }

    @Override // app.bytes.ByteString
    public final byte[] internalBytes() {
        // A new array is filled on each call, so toByteArray hands out a fresh array every time.
        byte[] result = new byte[size()];
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int segmentOffset = 0;
        int resultPos = 0;
        for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
            int[] directory = this.directory;
            int segmentPos = directory[segmentCount + segmentIndex];
            int nextSegmentOffset = directory[segmentIndex];
            byte[] data = segments[segmentIndex];
            int byteCount = nextSegmentOffset - segmentOffset;
            // Copies the slice [segmentPos, segmentPos + byteCount) of this segment to resultPos
            // in the result.
            kotlin.collections.ArraysKt.copyInto(data, result, resultPos, segmentPos, segmentPos + byteCount);
            resultPos += byteCount;
            segmentOffset = nextSegmentOffset;
        }
        return result;
    }

    @Override // app.bytes.ByteString
    public final void write(Buffer buffer, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int pos = 0;
        for (int segmentIndex = v7.b_2.b(this, 0); pos < byteCount; segmentIndex++) {
            int[] directory = this.directory;
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segmentIndex];
            int count = Math.min(byteCount, segmentSize + segmentOffset) - pos;
            int start = (pos - segmentOffset) + segmentPos;
            byte[] data = segments[segmentIndex];
            // Each slice becomes its own Segment, built from data with the bounds start and start
            // + count.
            Segment segment = new Segment(data, start, start + count, true);
            Segment head = buffer.head;
            // An empty buffer gets a one-node circular list with the segment linked to itself;
            // otherwise the segment is pushed onto the tail, head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment prev = head.prev;
                Intrinsics.checkNotNull(prev);
                prev.push(segment);
            }
            pos += count;
        }
        // The buffer size is raised once, by the full byteCount, after all segments are linked.
        buffer.size += byteCount;
    }

    @Override // app.bytes.ByteString
    public final String utf8() {
        throw null;
    }

    @Override // app.bytes.ByteString
    public final String toString() {
        // Renders from the flattened copy, so it costs a full copy of the content.
        return new ByteString(internalBytes()).toString();
    }
}
