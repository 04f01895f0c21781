/* Stand-in for emoji2 MetadataRepo: only the members the library-residue files call. */
package app.emoji;

public class MetadataRepository {
    public final android.graphics.Typeface typeface;
    public final Object metadataList;

    public MetadataRepository(android.graphics.Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
