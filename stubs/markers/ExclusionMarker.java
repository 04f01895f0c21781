/* Stand-in: emoji2 EmojiProcessor.MarkExclusionCallback; only the members SettingsManager calls. */
package markers;

import emoji.GlyphMetadata;
import emoji.ProcessCallback;

public final class ExclusionMarker implements ProcessCallback {
    public final String text;

    public ExclusionMarker(String text, int kind) {
        this.text = text;
    }

    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, GlyphMetadata metadata) {
        if (start == 0 && end == this.text.length()) {
            metadata.flags |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
