/*
 * Checks the path from the settings screen to the licences. The settings fragment's licences
 * button starts LicensesActivity, and the toolbar's navigation icon closes the settings overlay.
 * LicensesActivity, rebuilt from the captured intent, opens the open-source licences list and
 * finishes on its back button.
 */
package com.ralbevio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void licencesButtonOpensTheLicencesScreenAndItsList() {
        Intent opened;
        // Stored before MainActivity is built so that the next started activity read below is the
        // one the licences button opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
            fragment.requireView().findViewById(R.id.licensesButton).performClick();
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(LicensesActivity.class.getName(), opened.getComponent().getClassName());
            // the toolbar's back icon closes the settings screen
            for (int i = 0; i < activity.topAppBar.getChildCount(); i++) {
                // Toolbar gives no direct handle on its navigation button, so the loop clicks the
                // ImageButton child whose drawable is the navigation icon.
                if (activity.topAppBar.getChildAt(i) instanceof ImageButton icon && icon.getDrawable() == activity.topAppBar.getNavigationIcon()) {
                    icon.performClick();
                }
            }
            // Runs the posted fragment removal so the checks below see the settings fragment gone
            // and its container hidden.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.overlayContainer));
            assertEquals(View.GONE, activity.overlayContainer.getVisibility());
        }
        // The intent captured from MainActivity starts the licences screen in its own controller,
        // after the main activity is closed.
        try (ActivityController<LicensesActivity> controller = Robolectric.buildActivity(LicensesActivity.class, opened).setup()) {
            LicensesActivity licences = controller.get();
            licences.findViewById(R.id.openLicensesButton).performClick();
            assertEquals(OssLicensesMenuActivity.class.getName(),
                    shadowOf(licences).getNextStartedActivity().getComponent().getClassName());
            licences.findViewById(R.id.backButton).performClick();
            assertTrue(licences.isFinishing());
        }
    }
}
