/* Stand-in: emoji2 MetadataRepo.Node; only the members SettingsManager calls. */
package emoji;

import android.util.SparseArray;

public class GlyphNode {
    public SparseArray<GlyphNode> children;
    public GlyphMetadata metadata;
}
