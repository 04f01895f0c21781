/* Stand-in for okio ByteString: only the members the library-residue files call. */
package app.bytes;

public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String base64() {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && java.util.Arrays.equals(data, offset, offset + byteCount, other, otherOffset, otherOffset + byteCount);
    }

    public boolean startsWith(ByteString prefix, int byteCount) {
        return prefix.rangeEquals(0, data, 0, byteCount);
    }

    public int size() {
        return data.length;
    }

    /**
     * Always copies here, whereas okio returns this same instance when no byte is uppercase.
     */
    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] += 32;
            }
        }
        return new ByteString(lower);
    }

    public byte[] internalBytes() {
        return data;
    }

    /**
     * Throws here, where okio copies byteCount bytes into the buffer.
     */
    public void write(Buffer buffer, int byteCount) {
        throw new UnsupportedOperationException("stand-in");
    }

    public String utf8() {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }
}
