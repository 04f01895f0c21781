/* Stand-in for core TypefaceCompatImpl: only the members the library-residue files call. */
package app.typeface;

public class TypefaceFactory {
    public static TypefaceFactory instance;

    public android.graphics.Typeface createTypeface(android.content.Context context, app.fonts.FontResult[] fonts, int style) {
        throw new UnsupportedOperationException("stand-in");
    }
}
