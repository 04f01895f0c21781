/*
 * Gathers shared static helpers, chiefly the instant-replay recording flow.
 * requestRecordingPermission checks permissions and then asks for screen capture,
 * onRecordingResult starts InstantReplayService on approval, and stopRecording stops it.
 * saveRecordingState keeps the shared recording and packageName fields in step and broadcasts each
 * change. Calls must come in the order permission request, capture result, then stop;
 * stopRecording does nothing until onRecordingResult has set recording. Alongside these sit
 * saturating counter arithmetic, null and index checks, version-dependent platform shims and a
 * WorkManager database move.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import androidx.work.Logger
import app.overlay2.FloatingToast
import app.overlay2.PermissionChecker
import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.R
import com.ralbevio.launcher.service.InstantReplayService
import com.ralbevio.launcher.ui.MediaProjectionActivity
import java.io.File
import java.util.concurrent.atomic.AtomicLong

abstract class ReplayHelper {

    abstract fun findViewById(id: Int): View?

    abstract fun canRecord(): Boolean

    companion object {

        /**
         * Links the capture request in requestRecordingPermission to the result check in
         * onRecordingResult; both rely on this one value.
         */
        const val RECORDING_REQUEST_CODE = 1001

        @JvmStatic
        fun saturatedAdd(a: Long, b: Long): Long {
            val sum = a + b
            return if (sum < 0) Long.MAX_VALUE else sum
        }

        @JvmStatic
        fun AtomicLong.produced(n: Long) {
            while (true) {
                val current = this.get()
                if (current == Long.MAX_VALUE) return
                var update = current - n
                if (update < 0) {
                    K6.l_2.r(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
                if (this.compareAndSet(current, update)) return
            }
        }

        @JvmStatic
        fun AtomicLong.addSaturating(n: Long): Long {
            while (true) {
                val current = this.get()
                if (current == Long.MAX_VALUE) return Long.MAX_VALUE
                val update = saturatedAdd(current, n)
                if (this.compareAndSet(current, update)) return current
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun saveRecordingState(context: Context, result: Boolean) {
            recording = result
            if (!result) {
                packageName = null
            }

            val stateIntent = Intent("com.ralbevio.launcher.RECORDING_STATE_CHANGED").apply {
                putExtra("is_recording", result)
            }
            context.sendBroadcast(stateIntent)
        }

        /**
         * Package of the game being recorded; it is set when capture is requested and cleared to
         * null when recording ends.
         */
        @JvmField
        var packageName: String? = "default"

        /**
         * True from an approved capture result until stopRecording or a denied result;
         * stopRecording acts only while this is set.
         */
        @JvmField
        var recording: Boolean = false

        @JvmStatic
        fun String.firebaseConsoleUrl(appPackage: String): String {
            return "https://console.firebase.google.com/project/$this/performance/app/android:$appPackage"
        }

        @JvmStatic
        fun requestRecordingPermission(context: Context, gamePackage: String?) {
            if (!PermissionChecker.hasRequiredPermissions(context)) {
                if (context is Activity) {
                    // The dialog callback calls this method again, so granting the permissions
                    // carries straight on into the capture request.
                    PermissionChecker.showPermissionSetupDialog(
                        activity = context,
                        topDialogTitle = "Instant Replay Permissions",
                        showNotificationPerm = true,
                        showUsageStatsPerm = false,
                        callback = { requestRecordingPermission(context, gamePackage) }
                    )
                } else {
                    // A non-activity context cannot show the dialog, so MainActivity is opened in
                    // a new task with an action built from this app's package, carrying
                    // gamePackage along.
                    val permissionsIntent = Intent(context, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        action = "${context.packageName}.LAUNCH_PERMISSIONS"
                        putExtra("packageName", gamePackage)
                    }
                    context.startActivity(permissionsIntent)
                    FloatingToast.showWithIcon(context, "Recording permissions required", 3, R.drawable.ic_replay)
                }
            } else {
                // Stored before capture is requested, so the package is already known while the
                // user decides.
                packageName = gamePackage

                if (context is Activity) {
                    val projectionManager = context.getSystemService("media_projection") as MediaProjectionManager
                    val captureIntent = projectionManager.createScreenCaptureIntent()
                    // The outcome arrives at the activity's result callback; onRecordingResult
                    // acts only on this request code.
                    context.startActivityForResult(captureIntent, RECORDING_REQUEST_CODE)
                } else {
                    // Without an activity, the capture request is delegated to
                    // MediaProjectionActivity in a new task.
                    val projectionIntent = Intent(context, MediaProjectionActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("packageName", gamePackage)
                    }
                    context.startActivity(projectionIntent)
                }
            }
        }

        @JvmStatic
        fun stopRecording(context: Context) {
            try {
                // Does nothing when not recording. An exception while stopping is caught and shown
                // as a toast; if it comes from stopService, the recording state is left unchanged.
                if (recording) {
                    val intent = Intent(context, InstantReplayService::class.java).apply {
                        action = "STOP"
                    }
                    context.stopService(intent)

                    saveRecordingState(context, false)

                    FloatingToast.showWithIcon(context, "Recording stopped", 4, R.drawable.ic_replay)
                }
            } catch (e: Exception) {
                FloatingToast.showWithIcon(context, "Failed to stop recording", 3, R.drawable.ic_replay)
            }
        }

        @JvmStatic
        fun createLogger(type: Int): G3.b_2 {
            // Type 1 selects y3.e_2; 0 and every other value fall back to y3.n_2.
            return when (type) {
                0 -> y3.n_2()
                1 -> y3.e_2()
                else -> y3.n_2()
            }
        }

        @JvmStatic
        fun Window.setStatusBarIconsDark(enabled: Boolean) {
            // Picks the implementation by platform level, splitting at Android 11 (API 30).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this, enabled)
            } else {
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this, enabled)
            }
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<IntArray?> {
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                // The set is only usable when every element is an int array
                @Suppress("UNCHECKED_CAST")
                (method.invoke(null) as? Set<*>)?.takeIf {
                    it.all { element -> element is IntArray }
                } as Set<IntArray?>? ?: emptySet()
            } catch (e: Throwable) {
                emptySet()
            }
        }

        @JvmStatic
        fun View.setOverlayTag(owner: M0.f_2?) {
            // Stores owner in the view's tag under R.id.overlay_tag_id; a null owner clears that
            // entry.
            setTag(R.id.overlay_tag_id, owner)
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun Bundle.getParcelableCompat(key: String): Any? {
            // From API 34 the type-checked lookup is used. Older levels read the value untyped and
            // return null when it is missing or is not an f.a_2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return androidx.core.os.BundleCompat.getParcelable(this, key, androidx.activity.result.ActivityResult::class.java)
            }
            val parcelable = getParcelable<Parcelable>(key)
            return if (androidx.activity.result.ActivityResult::class.java.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun onRecordingResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?, gamePackage: String?) {
            // Only an approved result that carries data starts recording. A result under this
            // request code that lacks approval or data turns recording off, and other request
            // codes are ignored.
            if (requestCode == RECORDING_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                // The service receives its own copy of the capture result data in the extras.
                val resultData = Intent(data)
                val serviceIntent = Intent(activity, InstantReplayService::class.java).apply {
                    action = "START"
                    putExtra("data", resultData)
                    putExtra("resultCode", resultCode)
                    putExtra("packageName", gamePackage)
                }
                // From API 26 the service is started through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(serviceIntent)
                } else {
                    activity.startService(serviceIntent)
                }

                // Recording is marked as started as soon as the service is asked to start.
                saveRecordingState(activity, true)

                FloatingToast.showWithIcon(activity, "Recording started", 1, R.drawable.ic_replay)
            } else if (requestCode == RECORDING_REQUEST_CODE) {
                FloatingToast.showWithIcon(activity, "Permission denied. Instant Replay Disabled", 3, R.drawable.ic_replay)
                saveRecordingState(activity, false)
            }
        }

        /**
         * Moves the WorkManager database and its companion files from the default database
         * directory to the new location, when the old database still exists.
         */
        @JvmStatic
        fun Context.migrateWorkDatabase() {
            // There is nothing to move when the old database is absent, so calls made after the
            // move has happened return here.
            val legacyDb = getDatabasePath("androidx.work.workdb")
            if (!legacyDb.exists()) return

            val logger = Logger.get()
            val tag = d1.n_2.a
            logger.javaClass

            val targetDir = d1.a_2.a.a(this)
            val targetDb = File(targetDir, "androidx.work.workdb")

            // Companion files are paired by suffix: the old path plus a suffix moves to the new
            // path plus the same suffix.
            val suffixes = d1.n_2.a()
            val fileMovePairs = suffixes.associate { suffix ->
                val legacySibling = File(legacyDb.path + suffix)
                val targetSibling = File(targetDb.path + suffix)
                legacySibling to targetSibling
            }

            // Insertion order is kept, so the companion files are moved before the main database
            // file.
            val migrationFiles: Map<File, File> = fileMovePairs + (legacyDb to targetDb)

            for ((sourceFile, targetFile) in migrationFiles) {
                // Files missing from the old location are skipped. A failed rename leaves that
                // file in place, and the loop goes on to the next pair.
                if (!sourceFile.exists()) continue

                if (targetFile.exists()) {
                    val warnLogger = Logger.get()
                    val warnTag = d1.n_2.a
                    targetFile.toString()
                    warnLogger.javaClass
                }

                if (sourceFile.renameTo(targetFile)) {
                    sourceFile.toString()
                    targetFile.toString()
                } else {
                    sourceFile.toString()
                    targetFile.toString()
                }

                val infoLogger = Logger.get()
                val infoTag = d1.n_2.a
                infoLogger.javaClass
            }
        }

        @JvmStatic
        fun View.updateElevation(ev: y3.k) {
            // Stops when ev.x.c is null or its a flag is false.
            val es = ev.x.c ?: return
            if (!es.a) return

            var totalElevation = 0f
            // Sums the elevation of every View ancestor; for example, parents at 4 and 2 give 6.
            var current = this.parent
            while (current is View) {
                totalElevation += current.elevation
                current = current.parent
            }

            // ev.x.m is written and ev.y() is called only when the sum has changed, so repeated
            // calls on an unchanged hierarchy do nothing further.
            if (ev.x.m == totalElevation) return

            ev.x.m = totalElevation
            ev.y()
        }
    }
}
