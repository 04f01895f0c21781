/*
 * Runnable posted to the main looper to start a new chunk in ReplayPipeline. Mode 0 always starts
 * one. Any other mode, which the failed-start retry uses, does nothing if recording is already
 * true.
 */
package app.recording;

public final class DelayedStartTask implements Runnable {
    public final int mode;
    public final ReplayPipeline owner;

    public DelayedStartTask(ReplayPipeline replayPipeline, int mode) {
        this.mode = mode;
        this.owner = replayPipeline;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.startRecording();
                return;
            default:
                ReplayPipeline replayPipeline = this.owner;
                if (replayPipeline.recording) {
                    return;
                }
                replayPipeline.startRecording();
                return;
        }
    }
}
