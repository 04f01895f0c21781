/*
 * MediaProjection calls onStop when screen capture ends. This callback then clears the pipeline's
 * hasProjection flag and invokes the ReplayComponentFactory given at construction.
 */
package app.recording;

import android.media.projection.MediaProjection;

import app.overlay.ReplayComponentFactory;

public final class ProjectionCallback extends MediaProjection.Callback {
    public final ReplayPipeline owner;
    public final ReplayComponentFactory stopListener;

    public ProjectionCallback(ReplayPipeline replayPipeline, ReplayComponentFactory replayComponentFactory) {
        this.owner = replayPipeline;
        this.stopListener = replayComponentFactory;
    }

    @Override
    public final void onStop() {
        this.owner.hasProjection = false;
        this.stopListener.invoke();
    }
}
