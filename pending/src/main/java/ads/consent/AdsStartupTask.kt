package ads.consent

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsStartupTask(private val appContext: Context) {
    suspend fun run() {
        // The whole initializer runs on the main dispatcher, whatever thread calls run.
        withContext(Dispatchers.Main) {
            AdsInitializer(appContext).initialize()
        }
    }
}
