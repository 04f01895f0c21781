/* Mapping: tasks.PendingTask is the Play services Task of a review flow request. */
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<com.google.android.play.core.review.ReviewInfo>
