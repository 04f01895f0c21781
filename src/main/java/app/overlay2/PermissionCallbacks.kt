package app.overlay2

import android.app.Activity

/** A row's Grant button in the setup dialog: runs that item's request. */
class PermissionCallbacks(
    val items: List<PermissionItem>,
    val activity: Activity,
    val videoItem: PermissionItem,
    val notificationItem: PermissionItem,
    val storageItem: PermissionItem,
    val overlayItem: PermissionItem
) : (PermissionItem) -> Unit {
    override fun invoke(item: PermissionItem) {
        item.action()
    }
}
