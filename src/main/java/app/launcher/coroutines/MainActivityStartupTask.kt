package app.launcher.coroutines

import com.ralbevio.launcher.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Startup task for MainActivity
 */
class MainActivityStartupTask(private val activity: MainActivity) {
    
    /**
     * Loads the games off the main thread, then sets the activity's flag
     */
    suspend fun run() {
        // Load games on the IO dispatcher
        withContext(Dispatchers.IO) {
            MainActivityLoadGamesTask(activity).run()
        }
        
        // MainActivityLoadGamesTask catches its own exceptions, so this flag is also set when
        // loading failed.
        activity.startupLoadDone = true
    }
}
