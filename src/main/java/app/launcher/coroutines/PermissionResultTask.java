/*
 * The Tune button's premium-check result, on the UI thread: the row's button is restored and the
 * launch goes on through the adapter's permission step (the rewarded-ad gate there checks premium
 * itself, so a premium user sees no ad).
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PermissionResultTask implements Runnable {
    public final DetectedGameAdapter adapter;
    public final boolean premium;
    public final ApplicationInfo appInfo;
    public final ViewHolder holder;

    public PermissionResultTask(DetectedGameAdapter adapter, boolean premium, ApplicationInfo appInfo, ViewHolder holder) {
        this.adapter = adapter;
        this.premium = premium;
        this.appInfo = appInfo;
        this.holder = holder;
    }

    @Override
    public void run() {
        ((ButtonViewHolder) this.holder).enableButton(this.adapter.context);
        this.adapter.requestOverlayPermission(this.appInfo);
    }
}
