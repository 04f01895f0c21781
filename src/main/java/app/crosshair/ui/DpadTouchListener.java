package app.crosshair.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ralbevio.launcher.R;

public final class DpadTouchListener implements View.OnTouchListener {
    public final CrosshairPlayground owner;

    public DpadTouchListener(CrosshairPlayground playground) {
        this.owner = playground;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Offsets change once per press, never on move or release.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each of the four ids moves one offset by 10, up or down. Any other id only shows
                // the pressed state.
                switch (view.getId()) {
                    case R.id.mb_down: {
                        this.owner.moveOffset(0, 10);
                        break;
                    }
                    case R.id.mb_left: {
                        this.owner.moveOffset(-10, 0);
                        break;
                    }
                    case R.id.mb_right: {
                        this.owner.moveOffset(10, 0);
                        break;
                    }
                    case R.id.mb_up: {
                        this.owner.moveOffset(0, -10);
                        break;
                    }
                }
                view.setPressed(true);
                break;
            }
            case MotionEvent.ACTION_UP: 
            case MotionEvent.ACTION_CANCEL: {
                view.setPressed(false);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // including the up or cancel that clears the pressed state.
        return true;
    }
}
