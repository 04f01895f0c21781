/*
 * Drives the onboarding and language screens through Robolectric. The first test checks that only
 * the first MainActivity start launches onboarding, and that the onboarding rows ask for their
 * permissions. The second test picks a language from the settings screen and checks that the
 * choice is stored and the activity recreated. Both tests find list rows by their visible text
 * through row, which matches permission titles and language names alike, so one helper serves the
 * onboarding list and the language dialog. findList digs the dialog's RecyclerView out of its
 * window.
 */
package com.ralbevio.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingLanguageTest {
    /**
     * Scans only the RecyclerView's attached children, so a row that is not laid out is never
     * found. A row matches when either its permission title or its language name equals text,
     * compared by content so styled text still matches. No match fails the test with the missing
     * text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.permission_title);
            TextView name = (TextView) row.findViewById(R.id.language_name);
            if ((title != null && text.contentEquals(title.getText())) || (name != null && text.contentEquals(name.getText()))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void firstStartOpensOnboardingOnceWhoseRowsRequestTheirPermissions() {
        Intent onboarding;
        // On the first start MainActivity launches OnboardingActivity; that intent is kept and
        // replayed below to build the onboarding screen from what MainActivity actually sent.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            onboarding = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        }
        // A second start must launch nothing, which is how the test sees that onboarding opens
        // only once.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        }
        try (ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup()) {
            OnboardingActivity activity = controller.get();
            // Lets the list bind its rows before row looks them up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.permissionList);
            row(list, "Record Audio").findViewById(R.id.permission_grant_button).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The Record Audio row requests exactly that one permission, with request code 102.
            assertEquals(102, request.requestCode);
            assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO"}, request.requestedPermissions);
            // The App Usage Access row does not request a permission; it opens the usage access
            // settings screen for a result with code 104.
            row(list, "App Usage Access").findViewById(R.id.permission_grant_button).performClick();
            ShadowActivity.IntentForResult usage = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("android.settings.USAGE_ACCESS_SETTINGS", usage.intent.getAction());
            assertEquals(104, usage.requestCode);
        }
    }

    @Test
    public void pickingALanguageSavesItAndRecreates() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            shadowOf(Looper.getMainLooper()).idle();
            // The settings menu item puts the settings fragment into overlayContainer; its
            // language button opens a dialog, taken below as the latest shown dialog.
            activity.getSupportFragmentManager().findFragmentById(R.id.overlayContainer).requireView().findViewById(R.id.languageButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = findList(dialog.getWindow().getDecorView());
            row(list, "Español").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The choice is stored as "es" under app_language in the app_settings preferences,
            // mode 0 being MODE_PRIVATE.
            assertEquals("es", activity.getSharedPreferences("app_settings", 0).getString("app_language", ""));
            // controller.get() now returns a different instance, which is how the test sees that
            // the activity was recreated after the choice.
            assertNotSame(activity, controller.get());
            // the settings screen comes back in view
            assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.overlayContainer) instanceof SettingsFragment);
            assertEquals(View.VISIBLE, controller.get().overlayContainer.getVisibility());
        }
    }

    /**
     * Depth-first search from the dialog's decor view that returns the first RecyclerView met in
     * child order, or null when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
