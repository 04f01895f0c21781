/* Stand-in for emoji2 FontRequestMetadataLoader: only the members the library-residue files call. */
package app.fontload;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public app.loader.LoadCallback callback;
    public android.content.Context context;

    public app.fonts.FontResult fetchFont() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void cleanUp() {
        throw new UnsupportedOperationException("stand-in");
    }
}
