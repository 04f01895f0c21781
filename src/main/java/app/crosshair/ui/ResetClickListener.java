package app.crosshair.ui;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.R;

/**
 * Mode 0 resets both offsets and both sliders; any other mode only hides the panel.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final CrosshairPlayground owner;

    public ResetClickListener(CrosshairPlayground playground, int mode) {
        this.mode = mode;
        this.owner = playground;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Both offsets are zeroed before moveOffset(0, 0) and showOffsets run.
                this.owner.offsetX = 0;
                this.owner.offsetY = 0;
                this.owner.moveOffset(0, 0);
                View panelView = this.owner.rootView;
                if (panelView != null) {
                    // Each slider is looked up by id and set back to 100. A missing view skips
                    // only that slider, and showOffsets still runs when panelView is null.
                    Slider slider = panelView.findViewById(R.id.slider_side);
                    if (slider != null) {
                        slider.setValue(100.0f);
                    }
                    if ((slider = panelView.findViewById(R.id.slider_angle)) != null) {
                        slider.setValue(100.0f);
                    }
                }
                this.owner.showOffsets();
                return;
            }
            default: {
                this.owner.hide();
                return;
            }
        }
    }
}
