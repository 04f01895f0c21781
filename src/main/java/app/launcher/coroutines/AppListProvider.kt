package app.launcher.coroutines

import android.content.Context

/** Gives the installed-apps loader (LoadInstalledAppsCoroutine) the Context whose package manager it asks. */
class AppListProvider(@JvmField val context: Context)
