/* Stand-in for okio Buffer: only the members the library-residue files call. */
package app.bytes;

public class Buffer {
    public Segment head;
    public long size;
}
