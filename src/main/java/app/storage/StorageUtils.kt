package app.storage

import android.content.pm.PackageManager

/** Permission results of the setup dialog. */
object StorageUtils {
    /** Whether every permission of a request result was granted. */
    @JvmStatic
    fun handleResult(grantResults: IntArray): Boolean = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
