/* Where a tutorial step points: a container that replaces the default target when set. */
package tutorial

import android.view.ViewGroup

class TutorialAnchor(@JvmField var container: ViewGroup?)
