/* The GFX tutorial's end: records in the owner's tutorial_prefs that it was seen. */
package tutorial

import android.content.SharedPreferences
import app.overlay2.TutorialHelper

class GfxTutorialSeenMarker : Runnable {
    @JvmField var owner: TutorialHelper? = null

    override fun run() {
        (owner!!.serviceHandle as SharedPreferences).edit().putBoolean("has_seen_gfx_tutorial", true).apply()
    }
}
