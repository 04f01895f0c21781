/*
 * Lazily yields the view itself, then all its descendants when it is a ViewGroup; a plain View
 * gives one element.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeSequence(private val view: View) {
    fun sequence(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
