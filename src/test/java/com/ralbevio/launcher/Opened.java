package com.ralbevio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The activities and services that a test opened, closed by its @After (the latest first) with the
 * dialogs still showing, so no window of theirs outlives the test into Robolectric's set-up of the
 * next one.
 */
public final class Opened {
    private final Deque<Runnable> closers = new ArrayDeque<>();

    public <T extends Activity> ActivityController<T> activity(ActivityController<T> controller) {
        closers.push(controller::close);
        return controller;
    }

    public <T extends Service> ServiceController<T> service(ServiceController<T> controller) {
        closers.push(controller::destroy);
        return controller;
    }

    public void close() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        while (!closers.isEmpty()) {
            closers.pop().run();
        }
        // A window removed with removeView goes when the main looper runs its removal, which waits
        // behind a layout pass that the next frame runs.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }
}
