package app.overlay2

import android.app.Activity
import app.launcher.coroutines.PermissionRequestAction

/**
 * Asks for one permission from the setup dialog: kind 0 overlay (settings screen), 1 storage,
 * 2 usage access (settings screen), 3 audio recording, 4 notifications, each with its request code.
 */
class PermissionAction(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val (mode, requestCode) = when (kind) {
            0 -> 4 to PermissionChecker.requestCodes[1]
            1 -> 1 to PermissionChecker.requestCodes[3]
            2 -> 3 to PermissionChecker.requestCodes[0]
            3 -> 0 to PermissionChecker.requestCodes[2]
            else -> 2 to PermissionChecker.requestCodes[4]
        }
        PermissionRequestAction(mode).h(activity, requestCode)
    }
}
