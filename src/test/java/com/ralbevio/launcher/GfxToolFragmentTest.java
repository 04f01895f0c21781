/*
 * Robolectric tests for the GFX page of MainActivity (tab 1, fragment tag f1). The page writes a
 * chosen config from the app's assets into a game's Active.sav through a folder granted with the
 * storage access picker, then offers to launch the game. Games are faked as launchable packages,
 * and writes to the content resolver are captured with registered output streams and compared byte
 * for byte with the asset files. Waits move the looper clock 10 ms per try, message checks only 1
 * ms, and tearDown closes the opened activities and resets the database.
 */
package com.ralbevio.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralbevio.launcher.database.AppDatabaseReset;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class GfxToolFragmentTest {
    /**
     * The two package names the tests use: the first is selected when the page opens, and the
     * second appears at index 1 of the game dropdown.
     */
    private static final String GAME = "com.tencent.ig";
    private static final String OTHER_VERSION = "com.pubg.krmobile";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Opened opened = new Opened();

    @After
    public void tearDown() {
        opened.close();
        AppDatabaseReset.INSTANCE.reset();
    }

    private void installGame() {
        installGame(GAME);
    }

    /**
     * Unlike the main-page tests, no label or ApplicationInfo is set: only the package and a
     * launcher activity <package>.Main are registered.
     */
    private void installGame(String packageName) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Opens MainActivity and its GFX tab (page 1). */
    private GfxToolFragment open() {
        MainActivity activity = opened.activity(Robolectric.buildActivity(MainActivity.class).setup()).get();
        activity.mainNavigation.getTabAt(1).select();
        // Waits until the page exists, has its binding and shows its root, so callers can use the
        // binding at once.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof GfxToolFragment fragment
                && fragment.binding != null && fragment.binding.root.isShown());
        return (GfxToolFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static void choose(AutoCompleteTextView dropdown, int position) {
        // setText with filter false puts the item's text in place without filtering or popping up
        // the list; since that fires no item click, the listener is called directly with the
        // position as both position and id.
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, position, position);
    }

    private static void await(BooleanSupplier condition) {
        Await.until(Duration.ofMillis(10), 10, condition);
    }

    /** Waits for a message; the looper's clock moves 1 ms a try, so a message once shown stays for its next check. */
    private static void awaitMessage(Activity activity, String text) {
        Await.until(Duration.ofMillis(1), 10, () -> shows(activity.getWindow().getDecorView(), text));
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; isShown also requires every ancestor to be visible, so text inside a
        // hidden container does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void applyWritesTheChosenConfigThroughStorageAccessThenLaunchesAndAChangeAppliesAgain() throws Exception {
        installGame();
        installGame(OTHER_VERSION);
        GfxToolFragment fragment = open();
        Activity activity = fragment.requireActivity();
        // The picks fps 3, quality 2 and style 4 are expected to select the asset
        // configs/90_FPS_HD_Movie.sav.
        choose(fragment.binding.fpsDropdown, 3);
        choose(fragment.binding.qualityDropdown, 2);
        choose(fragment.binding.styleDropdown, 4);
        Uri tree = folder(GAME);
        Uri save = activeSav(tree, GAME);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Anything the app writes to that document URI lands in written.
        shadowOf(app.getContentResolver()).registerOutputStream(save, written);

        fragment.binding.button.performClick();
        // The first Apply has no folder yet, so it starts the document-tree picker; answering it
        // with the game's tree grants the folder.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));

        // The button turning to Launch game marks the write as done.
        await(() -> "Launch game".contentEquals(fragment.binding.button.getText()));
        assertTrue(shows(activity.getWindow().getDecorView(), "GFX settings applied"));
        try (InputStream config = app.getAssets().open("configs/90_FPS_HD_Movie.sav")) {
            assertArrayEquals(config.readAllBytes(), written.toByteArray());
        }
        // A second tap on the same button now launches.
        fragment.binding.button.performClick();
        // the folder picker was started first; the game's launch intent follows
        awaitLaunch(activity);

        // another style after applying: Apply comes back and writes the new config
        choose(fragment.binding.styleDropdown, 1);
        assertEquals("Apply", fragment.binding.button.getText().toString());
        ByteArrayOutputStream rewritten = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(save, rewritten);
        // Style index 1 with the same fps and quality is expected to produce
        // 90_FPS_HD_Colorful.sav; the picker need not be asked again, which apply allows for.
        apply(fragment, tree);
        assertArrayEquals(config("configs/90_FPS_HD_Colorful.sav"), rewritten.toByteArray());

        // the other version: Apply comes back and writes that version's file
        choose(fragment.binding.gameDropdown, 1);
        assertEquals("Apply", fragment.binding.button.getText().toString());
        Uri otherTree = folder(OTHER_VERSION);
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        // The other version's save sits under its own folder, so a fresh tree and document URI are
        // registered for it.
        shadowOf(app.getContentResolver()).registerOutputStream(activeSav(otherTree, OTHER_VERSION), other);
        apply(fragment, otherTree);
        assertArrayEquals(config("configs/90_FPS_HD_Colorful.sav"), other.toByteArray());
    }

    /** The game version's data folder, as the folder picker hands it back. */
    private static Uri folder(String packageName) {
        // The authority is that of the external storage documents provider; the document id names
        // the package's data folder on the primary volume.
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/" + packageName);
    }

    /** The version's Active.sav inside its granted folder. */
    private static Uri activeSav(Uri tree, String packageName) {
        return DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Android/data/" + packageName
                + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav");
    }

    /** Taps Apply, answers the folder picker with the version's folder if it asks, and waits for "Launch game". */
    private void apply(GfxToolFragment fragment, Uri tree) {
        fragment.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no picker was started, in which case no answer is given and the wait runs
        // alone.
        ShadowActivity.IntentForResult picker = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        if (picker != null) {
            shadowOf(fragment.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        }
        await(() -> "Launch game".contentEquals(fragment.binding.button.getText()));
    }

    private byte[] config(String name) throws java.io.IOException {
        try (InputStream config = app.getAssets().open(name)) {
            return config.readAllBytes();
        }
    }

    /**
     * getNextStartedActivity removes each intent it returns, so each try discards one earlier
     * intent until the game's launch is reached.
     */
    private static void awaitLaunch(Activity activity) {
        await(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && started.getComponent() != null && GAME.equals(started.getComponent().getPackageName());
        });
    }

    @Test
    public void cancelledFolderPickerAsksForAccess() throws Exception {
        installGame();
        GfxToolFragment fragment = open();
        Activity activity = fragment.requireActivity();
        fragment.binding.button.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling returns no data, as the picker does.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        awaitMessage(activity, "Allow access to the game's folder to apply the settings");
    }

    @Test
    public void withoutShizukuTheSetupDialogOpensAndStorageStaysSelected() throws Exception {
        installGame();
        GfxToolFragment fragment = open();
        // Checking the Shizuku button is expected to show a dialog saying Shizuku is not installed
        // and to put the toggle back on storage.
        fragment.binding.modeToggleGroup.check(R.id.gfx_mode_shizuku_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), app.getString(R.string.shizuku_not_installed)));
        assertEquals(R.id.gfx_mode_storage_button, fragment.binding.modeToggleGroup.getCheckedButtonId());
        assertTrue(!fragment.useShizuku);
        // Shizuku hands its binder over through the provider that the app declares
        ProviderInfo shizuku = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".shizuku", 0);
        assertEquals("rikka.shizuku.ShizukuProvider", shizuku.name);
        assertTrue(shizuku.exported && shizuku.enabled && !shizuku.multiprocess);
        assertEquals("android.permission.INTERACT_ACROSS_USERS_FULL", shizuku.readPermission);
    }

    @Test
    public void withNoGameInstalledTheToolSaysSo() throws Exception {
        GfxToolFragment fragment = open();
        // With no game package installed, the dropdown shows this text in place of a game, and
        // Apply answers with a message.
        assertEquals("No supported game is installed", fragment.binding.gameDropdown.getText().toString());
        fragment.binding.button.performClick();
        awaitMessage(fragment.requireActivity(), "Select a game first");
    }

    @Test
    public void firstOpenShowsTheGfxModeTutorialOnce() {
        // Both runs in this one test share the preference files, so the second run sees the flag
        // the first one stored.
        for (int run = 0; run < 2; run++) {
            MainActivity activity = opened.activity(Robolectric.buildActivity(MainActivity.class).setup()).get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // the main page's own tutorial shows first (the launcher itself is listed with a Tune button)
            await(() -> content.getChildCount() == 2);
            activity.mainNavigation.getTabAt(1).select();
            if (run == 0) {
                // On the first run the GFX tutorial adds a third child to content; clicking it
                // removes that child and stores has_seen_gfx_tutorial.
                await(() -> content.getChildCount() == 3);
                content.getChildAt(2).performClick();
                assertEquals(2, content.getChildCount());
                assertTrue(app.getSharedPreferences("tutorial_prefs", 0).getBoolean("has_seen_gfx_tutorial", false));
            } else {
                await(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof GfxToolFragment fragment
                        && fragment.isResumed());
                // After the page is resumed, 200 ms more of looper time give the tutorial a chance
                // to appear before the assert that it did not.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                assertEquals(2, content.getChildCount());
            }
        }
    }
}
