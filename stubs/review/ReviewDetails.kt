/* Mapping: review.ReviewDetails is Play Review's ReviewInfo. */
package review

typealias ReviewDetails = com.google.android.play.core.review.ReviewInfo
