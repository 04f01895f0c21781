/* Stand-in: emoji2 EmojiProcessor.ProcessorSm; only the members SettingsManager calls. */
package emoji;

public final class ProcessorState {
    public final GlyphNode root;
    public GlyphNode currentNode;
    public GlyphNode flushNode;
    public int state = 1;
    public int currentDepth;
    public int lastCodePoint;

    /**
     * Takes only the root node, while emoji2's ProcessorSm also takes its default-style settings.
     */
    public ProcessorState(GlyphNode root) {
        this.root = root;
        this.currentNode = root;
    }

    public void reset() {
        state = 1;
        currentNode = root;
        currentDepth = 0;
    }

    public boolean isEmojiStyle() {
        return lastCodePoint == 0xFE0F;
    }
}
