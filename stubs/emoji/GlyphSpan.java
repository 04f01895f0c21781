/* Stand-in: emoji2 EmojiSpan; only the members SettingsManager calls. */
package emoji;

public class GlyphSpan {
}
