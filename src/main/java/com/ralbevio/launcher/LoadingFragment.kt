package com.ralbevio.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.coroutines.DelayedLoadingRedirect
import app.launcher.coroutines.SetLoadingTextCoroutine
import app.launcher.coroutines.StartLoadingSequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The screen shown while a game is launched (arguments `package_name`, `use_alternative_brightness`):
 * status texts, the rewarded-ad gate, the game's settings applied, then the game's launch intent;
 * DelayedLoadingRedirect launches anyway after 5 s.
 */
class LoadingFragment : androidx.fragment.app.Fragment() {
    @JvmField
    var gamePackageName: String? = null

    @JvmField
    var loadingText: TextView? = null

    /** Set while a loading run is under way (from the start of the sequence until the launch). */
    @JvmField
    var hasStartedLoading = false

    @JvmField
    var launchStarted = false

    @JvmField
    val loadingScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val isFragmentActive: Boolean
        get() = isAdded && !isRemoving && !isDetached

    val isStillLoading: Boolean
        get() = !launchStarted

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gamePackageName = arguments?.getString("package_name")
        loadingText = view.findViewById(R.id.loadingText)
        loadingScope.launch { StartLoadingSequence(this@LoadingFragment)() }
        loadingScope.launch { DelayedLoadingRedirect(this@LoadingFragment)() }
    }

    override fun onDestroy() {
        loadingScope.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun setLoadingText(fragment: LoadingFragment, text: String) {
            app.coroutine.scope.CoroutineLauncher.launch(fragment.loadingScope, Dispatchers.Main, SetLoadingTextCoroutine(fragment, text, null), 2)
        }
    }
}
