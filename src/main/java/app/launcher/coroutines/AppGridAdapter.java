package app.launcher.coroutines;

import android.content.Context;

/**
 * Minimal version (issue 14) with only the member TaskRunnable kind 0 reads: the main screen's game
 * grid adapter that launches a game. It is ReplayAdapter (waiting in pending/ for the main-screen
 * issue): once ReplayAdapter compiles, TaskRunnable kind 0 casts to it and this file goes.
 */
public class AppGridAdapter {
    public Context context;
}
