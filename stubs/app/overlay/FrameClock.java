/* Stand-in for Material ViewOverlayApi18: only the members the library-residue files call. */
package app.overlay;

public class FrameClock {
    public final Object overlay;

    public FrameClock(android.view.ViewGroup view) {
        this.overlay = view.getOverlay();
    }
}
