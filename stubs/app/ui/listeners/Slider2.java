/* Stand-in for Material BaseSlider (not public; its labels list is private): only the members the library-residue files call. */
package app.ui.listeners;

public abstract class Slider2 extends android.view.View {
    public final java.util.ArrayList labels = new java.util.ArrayList();

    public Slider2(android.content.Context context) {
        super(context);
    }
}
