/* Stand-in for okio Segment: only the members the library-residue files call. */
package app.bytes;

/**
 * Unlike okio's Segment, this keeps no owner flag.
 */
public class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment prev;
    public Segment next;

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }

    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
