/*
 * Play Review flow results for the in-app review (SettingsManager tag 15): kind 0 keeps the
 * requested ReviewInfo in tertiary, kind 1 launches the flow with it.
 */
package app.settings;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ralbevio.launcher.MainActivity;

import flow.ReviewFlowManager;

public final class ReviewListener implements OnCompleteListener<ReviewInfo> {
    public final SettingsManager manager;
    public final int kind;

    public ReviewListener(SettingsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (!task.isSuccessful()) {
            return;
        }
        if (kind == 0) {
            manager.tertiary = task.getResult();
        } else {
            ((ReviewFlowManager) manager.secondary).launchReviewFlow((MainActivity) manager.primary, task.getResult());
        }
    }
}
