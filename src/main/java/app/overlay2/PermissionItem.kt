package app.overlay2

import app.launcher.coroutines.PermissionCheck

/** One row of the permission setup dialog: its texts, the action that asks for it and its check. */
class PermissionItem(
    val title: String,
    val message: String,
    val action: PermissionAction,
    val checker: PermissionCheck
) {
    fun check(): Boolean = checker.invoke(action.activity) as Boolean
}
