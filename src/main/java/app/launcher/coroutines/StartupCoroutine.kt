/*
 * Collects AdsManager's ad flow state into a kind-0 handler for the activity.
 */
package app.launcher.coroutines

import ads.consent.AdsManager
import com.ralbevio.launcher.MainActivity

internal suspend fun startupCoroutine(activity: MainActivity) {
        AdsManager.adFlowState.collect(FlowValueCollector(activity, 0))
    }
