/* Stand-in for okio SegmentedByteString segment lookup: only the members the library-residue files call. */
package v7;

public final class b_2 {
    public static int b(app.bytes.SegmentedByteString bytes, int pos) {
        int i = java.util.Arrays.binarySearch(bytes.directory, 0, bytes.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
