package app.launcher.coroutines;

import android.content.Context;

/**
 * Minimal version (issue 14) with only the member TaskRunnable kind 0 reads: the main screen's game
 * grid adapter (ReplayAdapter, waiting in pending/ for the main-screen issue) that launches a game.
 */
public class AppGridAdapter {
    public Context context;
}
