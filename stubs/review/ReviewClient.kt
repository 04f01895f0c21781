/* Mapping class: review.ReviewClient holds Play Review's real ReviewManager for the context. */
package review

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewClient(context: Context) {
    @JvmField
    val manager: ReviewManager = ReviewManagerFactory.create(context)
}
