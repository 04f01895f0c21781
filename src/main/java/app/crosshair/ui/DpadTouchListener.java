package app.crosshair.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DpadTouchListener implements View.OnTouchListener {
    public final OverlayPanel owner;

    public DpadTouchListener(OverlayPanel overlayPanel) {
        this.owner = overlayPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Offsets change once per
        // press, never on move or release.
        switch (motionEvent.getAction()) {
            case 0: {
                // Each of the four ids moves one offset by 10, up or down. Any other id only shows
                // the pressed state.
                switch (view.getId()) {
                    case 2131362520: {
                        this.owner.moveOffset(0, 10);
                        break;
                    }
                    case 2131362521: {
                        this.owner.moveOffset(-10, 0);
                        break;
                    }
                    case 2131362522: {
                        this.owner.moveOffset(10, 0);
                        break;
                    }
                    case 2131362523: {
                        this.owner.moveOffset(0, -10);
                        break;
                    }
                }
                view.setPressed(true);
                break;
            }
            case 1: 
            case 3: {
                view.setPressed(false);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // including the up or cancel that clears the pressed state.
        return true;
    }
}
