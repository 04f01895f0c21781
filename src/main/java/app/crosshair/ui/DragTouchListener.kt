/*
 * Moves an overlay window with the finger. A down event records the window's position and the raw
 * touch point in the panel; each move sets the window to that position plus the finger's offset.
 */
package app.crosshair.ui

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

internal class DragTouchListener(private val panel: CrosshairPlayground, private val windowView: View) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                panel.lastX = (windowView.layoutParams as WindowManager.LayoutParams).x
                panel.lastY = (windowView.layoutParams as WindowManager.LayoutParams).y
                panel.touchDownX = event.rawX
                panel.touchDownY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val lp = windowView.layoutParams as WindowManager.LayoutParams
                // Raw screen coordinates keep the offset correct while the window moves: a start x
                // of 100, a down at 500 and the finger at 540 give x 140.
                lp.x = panel.lastX + (event.rawX - panel.touchDownX).toInt()
                lp.y = panel.lastY + (event.rawY - panel.touchDownY).toInt()
                try {
                    panel.windowManager.updateViewLayout(windowView, lp)
                } catch (e: Exception) {
                }
                return true
            }
        }
        // Other actions, including up, are not consumed.
        return false
    }
}
