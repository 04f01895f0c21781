package app.crosshair.ui;

import g7.G_2;

public final class SliderChangeListener implements A3.a_2 {
    public final int mode;
    public final OverlayPanel owner;

    public SliderChangeListener(OverlayPanel overlayPanel, int mode) {
        this.mode = mode;
        this.owner = overlayPanel;
    }

    @Override
    public final void a(A3.k slider, float value, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // Only user drags are acted on. Calls to setValue, such as the reset to 100,
                // arrive with fromUser false and launch nothing.
                if (!fromUser) break;
                // The slider value becomes a fraction: 100 gives 1.0 and 50 gives 0.5.
                g7.z_2.l(g7.z_2.a(G_2.b), null, new ApplyScale(this.owner, value / 100.0f, null), 3);
                return;
            }
            default: {
                if (!fromUser) break;
                // Opacity takes the value truncated to int: 37.8 gives 37.
                g7.z_2.l(g7.z_2.a(G_2.b), null, new ApplyOpacity(this.owner, (int)value, null), 3);
                return;
            }
        }
    }
}
