/* Stand-in for core FontsContractCompat.FontInfo: only the members the library-residue files call. */
package app.fonts;

public class FontResult {
    public int resultCode;
    public android.net.Uri uri;
}
