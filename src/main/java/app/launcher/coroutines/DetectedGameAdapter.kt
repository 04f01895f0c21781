/*
 * Shows detected games as rows with an icon, a label and an action button. If loading the icon or
 * label throws, the row falls back to the package name and a default icon.
 * requestOverlayPermission only goes on while prompts are enabled and the context is a live
 * Activity. With usage-stats and overlay permission already granted, it runs the ad-consent gate
 * before LaunchAction. Otherwise it opens the permission setup dialog, with a callback for the
 * same app.
 */
package app.launcher.coroutines

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.overlay2.PermissionChecker
import ads.consent.AdsManager
import ads.consent.ConsentGateCallback
import com.ralbevio.launcher.R

class DetectedGameAdapter(
    val onItemClick: (ApplicationInfo) -> Any?,
    val onItemLongClick: () -> Any?,
    @JvmField val context: Context
) : ListAdapter<ApplicationInfo, RecyclerView.ViewHolder>(ItemCallback(0) as DiffUtil.ItemCallback<ApplicationInfo>) {

    /**
     * Reset to false on every early return of requestOverlayPermission.
     */
    @JvmField
    var overlayPending = false
    /**
     * When false, requestOverlayPermission only clears overlayPending and returns.
     */
    @JvmField
    var promptEnabled = true
    /**
     * When set, each launch from a row is recorded in recentApps and onRecentsChanged runs.
     */
    @JvmField
    var trackRecents = false
    @JvmField
    val recentApps = RecentApps(context)
    @JvmField
    var onRecentsChanged: (() -> Unit)? = null

    /**
     * There is a single view type, so every row is a ButtonViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detected_game, parent, false)
        return ButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ButtonViewHolder) {
            val game = getItem(position)
            try {
                holder.iconView.setImageDrawable(game.loadIcon(holder.itemView.context.packageManager))
                holder.titleView.text = game.loadLabel(holder.itemView.context.packageManager)
                holder.enableButton(context)
                holder.actionButton.setOnClickListener(GameLaunchClickListener(holder, this, game))
            } catch (e: Exception) {
                // The fallback path shows the package name and default icon; the button launches
                // this row's game, not a recycled row's.
                holder.titleView.text = game.packageName
                holder.iconView.setImageResource(R.drawable.baseline_android_24)
                holder.enableButton(context)
                holder.actionButton.setOnClickListener(GameLaunchClickListener(holder, this, game))
            }
        }
    }

    fun requestOverlayPermission(info: ApplicationInfo) {
        if (!promptEnabled) { overlayPending = false; return }
        // Any context that is not an Activity drops the request.
        val host = context as? Activity ?: run { overlayPending = false; return }
        if (host.isFinishing) { overlayPending = false; return }

        // Both permissions must already be granted to skip the setup dialog.
        if (PermissionChecker.hasUsageStatsPermission(host) && Settings.canDrawOverlays(host)) {
            val proceed = LaunchTask(this, 0, info)

            AdsManager.checkAdsAllowed(host, ConsentGateCallback(proceed, host, 1))
            return
        }

        PermissionChecker.showPermissionSetupDialog(
            host,
            host.getString(R.string.multi_overlay_permission_prompt),
            showNotificationPerm = false,
            showUsageStatsPerm = true
        ) { UiActionCallback(this, 0, info).accept(it) }
    }
}
