/* Stand-in: emoji2 SpanFactory; only the members SettingsManager calls. */
package spans;

public class GlyphSpanFactory {
}
