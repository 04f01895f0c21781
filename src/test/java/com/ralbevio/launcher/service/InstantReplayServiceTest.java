/*
 * Tests the instant-replay recording service under Robolectric, from the consent request through
 * the running service, chunk rotation, saving, stopping and revoked capture. Each test gets
 * consent from MainActivity or from MediaProjectionActivity and answers it with the fake
 * projection token built by consent(). runStartedService then builds the service from the start
 * intent the app queued. The recorder writes nothing here, so writeCurrentChunk fills the current
 * output file and registers a video track for it, and rotate advances the main looper by one clip
 * length. tearDown resets ReplayHelper.recording and the database.
 */
package com.ralbevio.launcher.service;

import com.ralbevio.launcher.Await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.Looper;

import app.recording.ReplayPipeline;
import app.settings.ReplayHelper;
import app.settings.SettingsManager;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.Opened;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.database.AppDatabaseReset;
import com.ralbevio.launcher.ui.MediaProjectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Instant replay under Robolectric: MediaRecorder writes nothing, so the test writes each chunk. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstantReplayServiceTest.CompletingScanner.class)
public class InstantReplayServiceTest {
    /**
     * The installed game's label, "Arena", becomes the name of the folder that saved replays go
     * to.
     */
    private static final String GAME = "com.game.arena";
    /**
     * Broadcast action for a change in recording state; the tests read its "is_recording" extra
     * from the most recent such broadcast.
     */
    private static final String STATE_CHANGED = "com.ralbevio.launcher.RECORDING_STATE_CHANGED";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<InstantReplayService> controller;
    private final Opened opened = new Opened();
    /**
     * Static because the proxy made in the static consent() sets it when the projection's start
     * call passes the callback; revokedCaptureStopsRecording calls onStop on it to end capture as
     * the system would.
     */
    private static IMediaProjectionCallback projectionCallback;

    /** The platform's scanner reports each scanned file back; Robolectric's records it only. */
    @Implements(MediaScannerConnection.class)
    public static class CompletingScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls the callback synchronously for each path with a file Uri, so code that waits
            // for the scan result can go on.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    @Before
    public void grantPermissionsAndInstallGame() {
        // With audio and notifications already granted, a recording request goes straight to the
        // capture consent; the audio-denied test revokes RECORD_AUDIO itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.nonLocalizedLabel = "Arena";
        // Installing the package makes its label resolvable through the package manager.
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    @After
    public void tearDown() {
        // Null when a test never started the service, or when the stop test has already destroyed
        // it and cleared the field.
        if (controller != null) {
            controller.destroy();
        }
        opened.close();
        // The flag is static and outlives the test instance, so it is cleared here to keep it out
        // of the next test.
        ReplayHelper.recording = false;
        AppDatabaseReset.INSTANCE.reset();
    }

    /** The capture dialog's answer: a projection token the platform's MediaProjection accepts. */
    private static Intent consent() {
        // queryLocalInterface hands back a dynamic proxy implementing IMediaProjection, so
        // platform code that turns this binder into a projection talks to the proxy.
        Binder token = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                        (proxy, method, args) -> {
                            // Keeps the callback passed to start so a test can later signal that
                            // capture ended.
                            if (method.getName().equals("start")) {
                                projectionCallback = (IMediaProjectionCallback) args[0];
                            }
                            // Boolean methods answer true and int methods 0; in the lambda, this
                            // is the enclosing Binder, so asBinder returns the token itself. Every
                            // other method returns null.
                            return method.getReturnType() == boolean.class ? Boolean.TRUE
                                    : method.getReturnType() == int.class ? 0 : method.getName().equals("asBinder") ? this : null;
                        });
            }
        };
        Bundle extras = new Bundle();
        // The key under which the consent result carries the projection binder.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    private static void idleUntil(Supplier<Boolean> condition) throws InterruptedException {
        Await.until(Duration.ZERO, 10, condition::get);
    }

    private Intent lastBroadcast(String action) {
        Intent found = null;
        // Walks every broadcast in order and keeps overwriting, so the result is the latest match,
        // or null if none was sent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    /** Runs the service the way the system does for the intent ReplayHelper started it with. */
    private InstantReplayService runStartedService() throws InterruptedException {
        // Taking the next started service consumes it from the shadow's queue, so each start
        // intent is read once.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(InstantReplayService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first start.
        controller = Robolectric.buildService(InstantReplayService.class, started).create().startCommand(0, 1);
        // Waits for the service's static flag so the returned service already has a recorder
        // running.
        idleUntil(() -> InstantReplayService.isRecording);
        return controller.get();
    }

    private InstantReplayService startFromMainActivity() throws InterruptedException {
        MainActivity activity = opened.activity(Robolectric.buildActivity(MainActivity.class).setup()).get();
        ReplayHelper.requestRecordingPermission(activity, GAME);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // 1001 is the request code the consent request is expected to use.
        assertEquals(1001, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, consent());
        return runStartedService();
    }

    /** Stands in for the recorder: writes the current chunk and registers its video track. */
    private String writeCurrentChunk(InstantReplayService service, String content) throws Exception {
        // The file the shadow recorder was told to write to is the current chunk.
        String path = shadowOf(service.screenRecorder().mediaRecorder).getOutputPath();
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        Files.write(new File(path).toPath(), bytes);
        // Registers a 1920x1080 AVC track whose sample data is the written bytes. A save that
        // extracts and merges chunks then reads back this content, as in the "first-" + "second"
        // check.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 1920, 1080), bytes);
        return path;
    }

    private void rotate(InstantReplayService service) {
        // Advancing by a whole clip length in seconds lets the chunk timer fire once, closing this
        // chunk and starting the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(service.recordingSettings.clipLength));
    }

    private int stopRecordingActions() {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        int count = 0;
        // A notification without actions has a null array; each action titled "Stop recording"
        // adds one to the count.
        for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
            count += "Stop recording".contentEquals(action.title) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void consentFromOutsideAnActivityStartsTheServiceInTheForeground() throws Exception {
        // Called with the application, not an activity, so the request opens
        // MediaProjectionActivity, which asks for consent itself.
        ReplayHelper.requestRecordingPermission(app, GAME);
        Intent consentScreen = shadowOf(app).getNextStartedActivity();
        ActivityController<MediaProjectionActivity> screen = opened.activity(Robolectric.buildActivity(MediaProjectionActivity.class, consentScreen).setup());
        ShadowActivity.IntentForResult request = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        shadowOf(screen.get()).receiveResult(request.intent, Activity.RESULT_OK, consent());
        // The consent screen finishes once it has passed the result on.
        assertTrue(screen.get().isFinishing());

        InstantReplayService service = runStartedService();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(ReplayHelper.recording);
        assertTrue(lastBroadcast(STATE_CHANGED).getBooleanExtra("is_recording", false));
        // Chunks are named chunk_<digits>.mp4.
        assertTrue(new File(service.screenRecorder().mediaRecordingManager.outputPath).getName().matches("chunk_\\d+\\.mp4"));
    }

    @Test
    public void withoutAudioTheRequestFromOutsideAnActivityOpensTheSetupDialogWhoseAnswerCarriesOnIntoConsent() {
        // Without audio permission, the request launches MainActivity with the LAUNCH_PERMISSIONS
        // action instead of asking for consent.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ReplayHelper.requestRecordingPermission(app, GAME);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".LAUNCH_PERMISSIONS", launch.getAction());
        MainActivity activity = opened.activity(Robolectric.buildActivity(MainActivity.class, launch).setup()).get();
        // Idling runs the posted work that shows the setup dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.permission_grant_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Reporting the grant closes the dialog and moves on to the consent request with code
        // 1001.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(dialog.isShowing());
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void deniedConsentStartsNothing() {
        MainActivity activity = opened.activity(Robolectric.buildActivity(MainActivity.class).setup()).get();
        ReplayHelper.requestRecordingPermission(activity, GAME);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no data must not start the service and must broadcast
        // is_recording as false.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(ReplayHelper.recording);
        assertFalse(lastBroadcast(STATE_CHANGED).getBooleanExtra("is_recording", true));
        assertEquals("Permission denied. Instant Replay Disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chunkTimerKeepsTheLastTwoChunks() throws Exception {
        InstantReplayService service = startFromMainActivity();
        List<String> written = new ArrayList<>();
        // Four chunks with a rotation after each. Only the newest two, written[2] and written[3],
        // should remain; chunk0 and chunk1 should be deleted.
        for (int i = 0; i < 4; i++) {
            written.add(writeCurrentChunk(service, "chunk" + i));
            Thread.sleep(2); // chunk names carry the wall-clock millisecond
            rotate(service);
        }
        List<String> left = new ArrayList<>();
        // Chunks live in the app's external files directory.
        for (File file : app.getExternalFilesDir(null).listFiles()) {
            left.add(file.getAbsolutePath());
        }
        // Names carry the millisecond, so sorting them by name puts them in write order, which
        // matches the order of written.
        left.sort(null);
        assertEquals(written.subList(2, 4), left);
        assertTrue(service.screenRecorder().recording);
    }

    @Test
    public void saveMergesTheLastChunksIntoTheReplayFolder() throws Exception {
        InstantReplayService service = startFromMainActivity();
        writeCurrentChunk(service, "first-");
        rotate(service);
        writeCurrentChunk(service, "second");

        // SAVE goes to the same running service with start id 2.
        controller.withIntent(new Intent(app, InstantReplayService.class).setAction("SAVE")).startCommand(0, 2);
        idleUntil(() -> lastBroadcast("RECORDING_SAVED") != null);

        File replay = new File(lastBroadcast("RECORDING_SAVED").getStringExtra("path"));
        // Replays go under the public Movies directory, in a subfolder named after the game's
        // label.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SKUZA Replays/Arena");
        assertEquals(folder, replay.getParentFile());
        assertEquals(1, folder.listFiles().length);
        // The merge joins the chunks' samples oldest first, giving "first-second".
        assertArrayEquals("first-second".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(replay.toPath()));
        // Recording resumes after the save.
        idleUntil(() -> service.screenRecorder().recording);
    }

    @Test
    public void stopEndsTheServiceAndBroadcastsTheState() throws Exception {
        InstantReplayService service = startFromMainActivity();
        // Starting the overlay posts notification 1, which carries a Stop recording action while
        // recording is on.
        SettingsManager overlayNotification = new SettingsManager(11);
        overlayNotification.primary = opened.service(Robolectric.buildService(TurboOverlayService.class).create()).get();
        overlayNotification.tertiary = new ArrayList<>();
        overlayNotification.startOverlayService();
        assertEquals(1, stopRecordingActions());

        ReplayHelper.stopRecording(app);
        shadowOf(Looper.getMainLooper()).idle();
        // After stopping and idling, the notification no longer offers the action.
        assertEquals(0, stopRecordingActions());

        // The shadow only records the stop request, so the test destroys the service itself on the
        // next lines.
        assertEquals(InstantReplayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        controller = null;
        assertFalse(InstantReplayService.isRecording);
        assertFalse(ReplayHelper.recording);
        assertFalse(lastBroadcast(STATE_CHANGED).getBooleanExtra("is_recording", true));
        ReplayPipeline pipeline = service.screenRecorder();
        assertNull(pipeline.mediaRecorder);
        assertFalse(pipeline.hasProjection);
        // A minute of looper time shows that no pending timer brings the recorder back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNull(pipeline.mediaRecorder);
    }

    @Test
    public void revokedCaptureStopsRecording() throws Exception {
        InstantReplayService service = startFromMainActivity();
        // The system ending the projection must release it, clear the recording flag and stop the
        // service.
        projectionCallback.onStop();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.screenRecorder().hasProjection);
        assertFalse(ReplayHelper.recording);
        assertEquals(InstantReplayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
