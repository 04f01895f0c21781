/* One choice of a GFX tool dropdown (an FPS, quality or style label); the dropdown shows its label. */
package app.overlay2;

public final class GfxOption {
    public final String label;

    public GfxOption(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
