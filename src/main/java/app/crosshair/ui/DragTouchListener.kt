/*
 * Moves an overlay window with the finger. A down event records the window's position and the raw
 * touch point in the panel; each move sets the window to that position plus the finger's offset.
 */
package app.crosshair.ui

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

internal class DragTouchListener(private val initialPackageName: OverlayPanel, private val config: View) : View.OnTouchListener {
    override fun onTouch(user: View?, keyName: MotionEvent): Boolean {
        when (keyName.action) {
            MotionEvent.ACTION_DOWN -> {
                initialPackageName.lastX = (config.layoutParams as WindowManager.LayoutParams).x
                initialPackageName.lastY = (config.layoutParams as WindowManager.LayoutParams).y
                initialPackageName.touchDownX = keyName.rawX
                initialPackageName.touchDownY = keyName.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val lp = config.layoutParams as WindowManager.LayoutParams
                // Raw screen coordinates keep the offset correct while the window moves: a start x
                // of 100, a down at 500 and the finger at 540 give x 140.
                lp.x = initialPackageName.lastX + (keyName.rawX - initialPackageName.touchDownX).toInt()
                lp.y = initialPackageName.lastY + (keyName.rawY - initialPackageName.touchDownY).toInt()
                try {
                    initialPackageName.windowManager.updateViewLayout(config, lp)
                } catch (e: Exception) {
                }
                return true
            }
        }
        // Other actions, including up, are not consumed.
        return false
    }
}
