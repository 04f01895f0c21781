/*
 * Starts the overlay's frame counting and its two background loops from one start call. start
 * posts a FrameTicker for the next frame, then launches FpsSampler on the main dispatcher and
 * PingPoller on the IO dispatcher, and keeps both Jobs in fields.
 */
package app.crosshair.ui;

import android.view.Choreographer;

import app.overlay.OverlayTextUpdater;

import kotlinx.coroutines.Job;

public final class OverlayController {
    /**
     * This is public mutable state that FrameTicker, FpsSampler and PingPoller can reach, since
     * each is given this controller.
     */
    public int frameCount;
    public long lastFrameTime;
    public Job fpsJob;
    public Job pingJob;
    public OverlayTextUpdater fpsListener;
    public OverlayTextUpdater pingListener;

    /**
     * Registers a frame callback, then starts two jobs. fpsJob runs FpsSampler and
     * pingJob runs PingPoller (the ping), each on its own dispatcher.
     */
    public final void start() {
        Choreographer.getInstance().postFrameCallback(new FrameTicker(this, 0));
        this.fpsJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FpsSampler(this).run(scope, continuation));
        this.pingJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PingPoller(this).run(scope, continuation));
    }
}
