/* Stand-in: emoji2 EmojiProcessor.EmojiProcessCallback; only the members SettingsManager calls. */
package emoji;

public interface ProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, GlyphMetadata metadata);

    Object getResult();
}
