/* Mapping class: flow.ReviewFlowManager is Play Review's ReviewManager; its calls hand on to the one ReviewClient holds. */
package flow

import android.app.Activity
import android.os.Handler
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import review.ReviewClient

class ReviewFlowManager {
    @JvmField
    var handler: Handler? = null

    @JvmField
    var client: ReviewClient? = null

    fun requestReviewFlow(): Task<ReviewInfo> = client!!.manager.requestReviewFlow()

    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> = client!!.manager.launchReviewFlow(activity, info)
}
