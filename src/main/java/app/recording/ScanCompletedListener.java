/*
 * MediaScannerConnection calls this once the merged replay has been scanned. It broadcasts a
 * "RECORDING_SAVED" intent through the controller's context, with the file path in the "path"
 * extra, so receivers learn that the replay is ready.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ReplayController controller;

    public ScanCompletedListener(ReplayController replayController) {
        this.controller = replayController;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Context context = this.controller.context;
        Intent intent = new Intent("RECORDING_SAVED");
        intent.putExtra("path", path);
        context.sendBroadcast(intent);
    }
}
