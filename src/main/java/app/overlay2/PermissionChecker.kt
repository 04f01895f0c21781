/*
 * Decides whether the app holds the notification, overlay, usage-stats, audio and related
 * permissions, and lists any that are missing in a non-cancelable dialog.
 * showPermissionSetupDialog checks each item, answers the callback at once when nothing is
 * missing, and otherwise stores the missing list, adapter, dialog and callback in this object's
 * shared fields. onRequestPermissionsResult reads those fields after a system permission prompt
 * returns, refreshes the rows, and, once every stored item passes, closes the dialog, reports true
 * and clears the fields. Only one setup dialog is tracked at a time, because a second call
 * overwrites the fields.
 */
package app.overlay2

import androidx.core.app.NotificationManagerCompat
import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.CompatUtils
import app.launcher.coroutines.ConfirmListener
import app.launcher.coroutines.PermissionCheck
import app.launcher.coroutines.ShowSettingsListener
import app.storage.StorageUtils
import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import androidx.appcompat.app.AlertDialog as AppDialog

object PermissionChecker {

    @JvmField
    val requestCodes = arrayOf(
        104, 101, 102, 103, 100
    )

    /**
     * The next four fields are set together by showPermissionSetupDialog when something is
     * missing, and cleared together by onRequestPermissionsResult once every item passes; while
     * they are null, a permission result only updates storage.
     */
    var adapter: PermissionAdapter? = null
    var pendingItems: ArrayList<PermissionItem>? = null
    var dialog: AppDialog? = null
    var resultCallback: ((Boolean) -> Unit)? = null
    @JvmField
    var dialogShown = false

    // --- Permission Checks ---

    fun hasAllPermissions(context: Context): Boolean {
        // Usage stats count only when c("show_usage_stats_permission") returns true; otherwise
        // they are treated as granted, so the result rests on notifications and overlay alone.
        val prefs = t5.a_2.e()
        val showUsageStatsPerm = prefs.c("show_usage_stats_permission")

        // From Android 13 (TIRAMISU), notifications need the POST_NOTIFICATIONS runtime
        // permission; before that, only the user's notification switch for the app is read.
        val hasNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        val hasOverlay = Settings.canDrawOverlays(context)
        val hasUsageStats = if (showUsageStatsPerm) hasUsageStatsPermission(context) else true

        return hasNotification && hasOverlay && hasUsageStats
    }

    /**
     * Unlike hasAllPermissions, this one needs RECORD_AUDIO and ignores usage stats.
     */
    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean {
        val hasNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        val hasOverlay = Settings.canDrawOverlays(context)
        val hasAudio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        return hasNotification && hasOverlay && hasAudio
    }

    @JvmStatic
    fun requestOverlayPermission(context: Context, callback: (Boolean) -> Unit) {
        // A granted overlay answers true without a dialog; a non-Activity context cannot host one,
        // so it answers false.
        if (Settings.canDrawOverlays(context)) {
            callback(true)
        } else if (context is Activity) {
            val title = context.getString(R.string.setup_overlay)
            // The dialog also lists any other missing items it checks, such as video, storage
            // before Android 10 or usage stats, so the callback waits for all of them and not only
            // the overlay.
            showPermissionSetupDialog(context, title, false, true, callback)
        } else {
            callback(false)
        }
    }

    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Either of two routes is enough: the usage-stats app op is in MODE_ALLOWED, or
        // PACKAGE_USAGE_STATS is both declared in the manifest and granted by the package manager.
        val opStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CompatUtils.checkUsageStatsOp(appOps, Process.myUid(), context.packageName)
        } else {
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }

        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val packages = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions

        // A package that declares no permissions gives a null array, which counts as not granted.
        val permGranted = if (packages != null) {
            packages.any { pkg ->
                pkg == Manifest.permission.PACKAGE_USAGE_STATS &&
                        pm.checkPermission(pkg, context.packageName) == PackageManager.PERMISSION_GRANTED
            }
        } else false

        return opStatus == AppOpsManager.MODE_ALLOWED || permGranted
    }

    // --- Permission Setup Dialog ---

    @JvmStatic
    fun showPermissionSetupDialog(
        activity: Activity,
        topDialogTitle: String,
        showNotificationPerm: Boolean,
        showUsageStatsPerm: Boolean,
        callback: (Boolean) -> Unit
    ) {
        val builder = MaterialDialogBuilder(activity).apply {
            setTitle(topDialogTitle)
            // Not cancelable, so tapping outside or pressing back cannot close it; only the Done
            // button or onRequestPermissionsResult closes it.
            setCancelable(false)
        }

        val permissions = ArrayList<PermissionItem>()
        val usageStatsItem = PermissionItem(
            activity.getString(R.string.usagestats_required),
            activity.getString(R.string.usage_stats_message),
            PermissionAction(activity, 2),
            PermissionCheck(8)
        )
        val videoItem = PermissionItem(
            activity.getString(R.string.video_dialog_title),
            activity.getString(R.string.video_dialog_message),
            PermissionAction(activity, 3),
            PermissionCheck(9)
        )
        val notificationItem = PermissionItem(
            activity.getString(R.string.require_notification_title),
            activity.getString(R.string.require_notification_message),
            PermissionAction(activity, 4),
            PermissionCheck(10)
        )
        val overlayItem = PermissionItem(
            activity.getString(R.string.overlay_permission_title),
            activity.getString(R.string.overlay_permission_message),
            PermissionAction(activity, 0),
            PermissionCheck(6)
        )
        val storageItem = PermissionItem(
            activity.getString(R.string.storage_permission_title),
            activity.getString(R.string.storage_permission_message),
            PermissionAction(activity, 1),
            PermissionCheck(7)
        )

        // Collect needed permissions
        if (showUsageStatsPerm && !usageStatsItem.check() && t5.a_2.e()
                .c("show_usage_stats_permission")
        ) {
            permissions.add(usageStatsItem)
        }
        if (!overlayItem.check()) permissions.add(overlayItem)
        if (!videoItem.check()) permissions.add(videoItem)
        if (showNotificationPerm && !notificationItem.check()) permissions.add(notificationItem)
        // Storage is asked only below Android 10 (Q); from Q on it is never listed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !storageItem.check()) permissions.add(storageItem)

        // When nothing is missing, the callback gets true at once and the shared fields keep their
        // earlier values.
        if (permissions.isEmpty()) {
            callback(true)
            return
        }

        // Kept so that onRequestPermissionsResult can recheck these same items and answer the same
        // callback after a system prompt.
        pendingItems = permissions
        resultCallback = callback

        val confirm = ConfirmListener(permissions, 2, callback)

        val pa = PermissionAdapter(
            permissions,
            PermissionCallbacks(permissions, activity, videoItem, notificationItem, storageItem, overlayItem)
        )
        adapter = pa

        val view = RecyclerView(activity, null).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = pa
            // space_small padding on the left, top and right, with none at the bottom, above the
            // button row.
            setPadding(
                activity.resources.getDimensionPixelSize(R.dimen.space_small),
                activity.resources.getDimensionPixelSize(R.dimen.space_small),
                activity.resources.getDimensionPixelSize(R.dimen.space_small),
                0
            )
        }
        builder.setView(view)
        builder.setPositiveButton(activity.getString(R.string.done), confirm)

        val dlg = builder.create()
        dialog = dlg
        dlg.show()
    }

    // --- onRequestPermissionsResult ---

    fun onRequestPermissionsResult(grantResults: IntArray) {
        // Storage results are passed on before the rows are checked, so the rows can read the new
        // state.
        StorageUtils.handleResult(grantResults)
        adapter?.recheckRows()
        val items = pendingItems
        // Closing needs every stored item to pass; if any is still missing, the dialog and fields
        // stay as they are and a later result checks again.
        if (items != null && items.all { it.check() }) {
            dialog?.let { d ->
                if (d.isShowing) {
                    val decor = d.window?.decorView
                    // Dismissing a dialog whose window is no longer attached can throw
                    // IllegalArgumentException, so it is dismissed only while attached, and that
                    // exception is ignored.
                    if (decor != null && decor.isAttachedToWindow) {
                        try {
                            d.dismiss()
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                }
            }
            // The fields are cleared after the callback, so a later result does nothing more until
            // a new dialog is shown.
            resultCallback?.invoke(true)
            adapter = null
            pendingItems = null
            resultCallback = null
            dialog = null
        }
    }

    fun showNotificationDialog(activity: MainActivity, message: String) {
        val builder = MaterialDialogBuilder(activity)
        builder.setTitle(activity.getString(R.string.permission_required))
        builder.setMessage(message)
        builder.setPositiveButton(
            activity.getString(R.string.ok),
            ShowSettingsListener(activity, 2)
        )
        // A null listener still closes the dialog, with no further action.
        builder.setNegativeButton(activity.getString(R.string.cancel), null)
        builder.show()
    }
}
