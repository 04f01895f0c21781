/* Stand-in: emoji2 TypefaceEmojiRasterizer; only the members SettingsManager calls. */
package emoji;

import flatbuffer.GlyphTable;

public class GlyphMetadata {
    public int flags;
    private final GlyphTable table = new GlyphTable();

    public GlyphTable getTable() {
        return table;
    }
}
