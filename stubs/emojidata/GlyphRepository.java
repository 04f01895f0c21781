/* Stand-in: emoji2 MetadataRepo; only the members SettingsManager calls. */
package emojidata;

import emoji.GlyphNode;

public class GlyphRepository {
    public GlyphNode root = new GlyphNode();
}
