/*
 * A Runnable posted to the main thread. Kind 3 (owner a ReplayController) starts the next chunk
 * after a save has closed the current one while recording goes on.
 */
package app.support;

import app.recording.ReplayController;

public final class MainThreadAction implements Runnable {
    public final Object owner;
    public final int kind;

    public MainThreadAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            ((ReplayController) this.owner).recordingLifecycleManager.startRecording();
        }
    }
}
