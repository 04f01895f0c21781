/*
 * Shows the steps one after another over the host's content: a dimmed layer with the step's title
 * and description placed under its target, the target outlined; a tap goes on to the next step.
 * After the last one the listener runs.
 */
package tutorial

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.util.LinkedList

class TutorialSequence(@JvmField val host: Activity) {
    /**
     * Used as a queue: start() polls each step off, so every step is shown once and the list is
     * empty at the end.
     */
    @JvmField val steps: LinkedList<TutorialStep> = LinkedList()
    @JvmField var listener: Runnable? = null
    @JvmField var started = false
    @JvmField var layer: FrameLayout? = null

    fun start() {
        // Null once every step has been taken.
        val step = steps.poll()
        val content = host.requireViewById<ViewGroup>(android.R.id.content)
        // The previous step's layer is removed first, so only one layer sits over the content at a
        // time.
        layer?.let { content.removeView(it) }
        if (step == null) {
            layer = null
            // Also runs when start() is called with no steps queued.
            listener?.run()
            return
        }
        val at = IntArray(2).also { step.target.getLocationInWindow(it) }
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        // Position relative to the content view: a target at window (100, 400) over content at (0,
        // 80) gives left 100 and top 320.
        val left = at[0] - origin[0]
        val top = at[1] - origin[1]
        val layer = FrameLayout(host)
        // An alpha of 160 out of 255 dims the screen while leaving it visible.
        if (step.dimBackground) layer.setBackgroundColor(Color.argb(160, 0, 0, 0))
        val ring = View(host)
        ring.background = GradientDrawable().apply {
            // targetRadius is in dp: 8 at density 2 gives a 16 px corner.
            cornerRadius = step.targetRadius * host.resources.displayMetrics.density
            // The 6 px stroke is not scaled by density.
            setStroke(6, step.targetCircleColor)
        }
        layer.addView(ring, FrameLayout.LayoutParams(step.target.width, step.target.height).apply {
            leftMargin = left
            topMargin = top
        })
        val card = LinearLayout(host)
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(step.outerCircleColor)
        card.setPadding(32, 24, 32, 24)
        for ((text, size) in listOf(step.title to 20f, step.description to 14f)) {
            card.addView(TextView(host).apply {
                this.text = text
                textSize = size
                setTextColor(step.textColor)
            })
        }
        layer.addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP).apply {
            // Places the card directly under the target's bottom edge.
            topMargin = top + step.target.height
        })
        // A tap anywhere on the layer moves on, and because the layer is clickable, taps do not
        // reach the views beneath it.
        layer.setOnClickListener { start() }
        this.layer = layer
        // Added last, so it draws over the content's other children.
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
