/*
 * Stand-in: emoji2 MetadataItem flatbuffer table; only the members SettingsManager calls. The field
 * offsets come from the served emoji2 flatbuffer Table reading this table's vtable.
 */
package flatbuffer;

import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;

public class GlyphTable extends Table {
    public ByteBuffer buffer;
    public int position;

    /** The field's offset in the table at position of buffer, or 0 when the table lacks it. */
    public int offset(int field) {
        __reset(position, buffer);
        return __offset(field);
    }
}
