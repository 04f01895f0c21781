/*
 * Handles a click on a game row's action button. It locks the adapter with overlayPending,
 * disables the button and sets its text. It then either goes straight to the overlay permission
 * request when the remote flag use_direct_game_launch is on, or first opens a billing connection.
 * In the billing case, the boolean result is handled by a DeferredUiAction of kind 0.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.ralbevio.launcher.R;

public final class GameLaunchClickListener implements View.OnClickListener {
    public final DetectedGameAdapter owner;
    public final ViewHolder holder;
    public final ApplicationInfo appInfo;

    public GameLaunchClickListener(ViewHolder viewHolder, DetectedGameAdapter gameAdapter, ApplicationInfo applicationInfo) {
        this.owner = gameAdapter;
        this.holder = viewHolder;
        this.appInfo = applicationInfo;
    }

    @Override
    public final void onClick(View view) {
        DetectedGameAdapter owner = this.owner;
        ViewHolder viewHolder = this.holder;
        ApplicationInfo applicationInfo = this.appInfo;
        // Clicks are ignored while prompts are disabled or a launch is in progress; the flag is
        // set before any work, so a quick second tap is dropped.
        if (!owner.promptEnabled || owner.overlayPending) {
            return;
        }
        owner.overlayPending = true;
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) viewHolder;
        buttonViewHolder.actionButton.setEnabled(false);
        buttonViewHolder.actionButton.setText(owner.context.getString(R.string.launching_game));
        try {
            t5.a_2 remoteConfig = t5.a_2.e();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            if (remoteConfig.c("use_direct_game_launch")) {
                owner.requestOverlayPermission(applicationInfo);
                return;
            }
            Context context = owner.context;
            DeferredUiAction consumer = new DeferredUiAction(owner, applicationInfo, viewHolder, 0);
            Intrinsics.checkNotNullParameter(context, "context");
            h4.b_2 billingBuilder = new h4.b_2(context);
            billingBuilder.b();
            billingBuilder.c = new D3.J_2(6);
            q1.b_2 build = billingBuilder.a();
            // The connection callback gets the consumer, and overlayPending stays true until a
            // later step in that flow clears it.
            build.g(new l1.k(build, consumer));
        } catch (Exception e) {
            e.getMessage();
            owner.overlayPending = false;
            ((ButtonViewHolder) viewHolder).enableButton(owner.context);
        }
    }
}
