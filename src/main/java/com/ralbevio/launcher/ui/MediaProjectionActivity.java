/*
 * Asks for screen-capture consent when instant replay is started from outside an activity (the
 * overlay panel, a game launch): shows the system capture dialog, hands the answer to
 * ReplayHelper.onRecordingResult with the game from the "packageName" extra, and closes.
 */
package com.ralbevio.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import app.settings.ReplayHelper;

public final class MediaProjectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);
        startActivityForResult(manager.createScreenCaptureIntent(), ReplayHelper.RECORDING_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReplayHelper.onRecordingResult(this, requestCode, resultCode, data, getIntent().getStringExtra("packageName"));
        finish();
    }
}
