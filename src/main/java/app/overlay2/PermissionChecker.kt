/*
 * Stand-in written by the instant-replay issue for the first commit's PermissionChecker
 * (pending/src/main/java/app/overlay2/PermissionChecker.kt, the permission setup job of the main
 * screen issue) with only the members ReplayHelper calls; that file replaces this one.
 */
package app.overlay2

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object PermissionChecker {

    fun hasRequiredPermissions(context: Context): Boolean {
        val hasNotification = if (Build.VERSION.SDK_INT >= 33) {
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        val hasAudio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        return hasNotification && Settings.canDrawOverlays(context) && hasAudio
    }

    fun showPermissionSetupDialog(
        activity: Activity,
        topDialogTitle: String,
        showNotificationPerm: Boolean,
        showUsageStatsPerm: Boolean,
        callback: (Boolean) -> Unit
    ) {
        if (hasRequiredPermissions(activity)) {
            callback(true)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(topDialogTitle)
            .setMessage("Allow audio recording, notifications and drawing over other apps.")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val runtime = mutableListOf(Manifest.permission.RECORD_AUDIO)
                if (showNotificationPerm && Build.VERSION.SDK_INT >= 33) runtime.add(Manifest.permission.POST_NOTIFICATIONS)
                activity.requestPermissions(runtime.toTypedArray(), 103)
                if (!Settings.canDrawOverlays(activity)) {
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
