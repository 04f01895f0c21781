/* Stand-in: emoji2 MetadataItem flatbuffer table; only the members SettingsManager calls. */
package flatbuffer;

import java.nio.ByteBuffer;

public class GlyphTable {
    public ByteBuffer buffer;
    public int position;

    public int offset(int field) {
        return 0;
    }
}
