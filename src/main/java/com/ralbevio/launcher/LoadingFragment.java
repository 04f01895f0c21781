/*
 * The loading screen before a game launch: only what DeferredTask kind 3 uses so far; the
 * loading-screen issue builds the screen.
 */
package com.ralbevio.launcher;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class LoadingFragment extends Fragment {
    public String launchTarget;

    public Context getHostContext() {
        return requireContext();
    }
}
