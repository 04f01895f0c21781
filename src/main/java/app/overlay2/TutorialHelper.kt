/*
 * Shows a one-step highlight over the GFX tab area the first time, unless "has_seen_gfx_tutorial"
 * in "tutorial_prefs" is already true. serviceHandle holds SharedPreferences when built from a
 * Context but an ActivityManager when built from TurboOverlayService. showGfxTutorial casts it to
 * SharedPreferences, so it works only on an instance made with the Context constructor.
 * createTutorialStep builds each step with theme colors, and showGfxTutorial then sets the step's
 * outer radius.
 */
package app.overlay2

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import com.google.android.material.color.MaterialColors
import tutorial.GfxTutorialSeenMarker
import com.google.android.material.tabs.TabLayout
import com.ralbevio.launcher.R
import com.ralbevio.launcher.service.TurboOverlayService
import tutorial.TutorialStep
import tutorial.TutorialAnchor
import tutorial.TutorialSequence
import android.app.Activity
import java.util.LinkedList

class TutorialHelper {
    val context: Context
    @JvmField
    val serviceHandle: Any

    constructor(context: Context) {
        this.context = context
        this.serviceHandle = context.getSharedPreferences("tutorial_prefs", Context.MODE_PRIVATE)
    }

    constructor(service: TurboOverlayService) {
        this.context = service
        this.serviceHandle = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    fun showGfxTutorial(host: Activity, anchor: TutorialAnchor?, layout: TabLayout, scope: Any?) {
        // The step points at the anchor's container when the anchor has one, and at the tab layout
        // otherwise.
        var target: ViewGroup = layout
        val prefs = serviceHandle as SharedPreferences
        if (!prefs.getBoolean("has_seen_gfx_tutorial", false)) {
            val sequence = TutorialSequence(host)
            if (anchor != null) {
                val container = anchor.container
                if (container != null) target = container
            }

            val steps = sequence.steps as LinkedList<TutorialStep>
            val step = createTutorialStep(
                target,
                context.getString(R.string.tutorial_gfx_mode_title),
                context.getString(R.string.tutorial_gfx_mode_description)
            )
            // Overrides the 60 set by createTutorialStep.
            step.outerRadius = 50
            steps.addAll(listOf(step))

            sequence.listener = GfxTutorialSeenMarker().also { it.owner = this@TutorialHelper }

            // The started flag keeps a sequence that is already running from being started twice.
            if (!steps.isEmpty() && !sequence.started) {
                sequence.started = true
                sequence.start()
            }
        }
    }

    companion object {
        /**
         * Colors are read from the view's theme, so the view must carry a theme that defines
         * colorPrimary, colorOnPrimary and colorSecondary.
         */
        fun createTutorialStep(view: View, title: String, description: String): TutorialStep {
            val step = TutorialStep(view, title, description)
            step.primaryColor = MaterialColors.getColor(view, R.attr.colorPrimary)
            step.textColor = MaterialColors.getColor(view, R.attr.colorOnPrimary)
            step.outerCircleColor = MaterialColors.getColor(view, R.attr.colorSecondary)
            step.targetCircleColor = MaterialColors.getColor(view, R.attr.colorSecondary)
            step.targetRadius = 16
            step.cancelable = false
            step.tintTarget = true
            step.outerRadius = 60
            step.dimBackground = true
            return step
        }
    }
}
