/* Stand-in for Material TooltipDrawable: only the members the library-residue files call. */
package app.label;

public abstract class LabelDrawable extends android.graphics.drawable.Drawable {
}
