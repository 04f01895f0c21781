/* One tutorial step: the target view and its title and description, with the look the callers set. */
package tutorial

import android.view.View

class TutorialStep(@JvmField val target: View, @JvmField val title: String, @JvmField val description: String) {
    @JvmField var primaryColor = 0
    @JvmField var textColor = 0
    @JvmField var outerCircleColor = 0
    @JvmField var targetCircleColor = 0
    @JvmField var targetRadius = 0
    @JvmField var cancelable = true
    @JvmField var tintTarget = false
    @JvmField var outerRadius = 0
    @JvmField var dimBackground = false
}
