package com.ralbevio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SettingsFragment fragment = new SettingsFragment();
            activity.showFragment(fragment, false);
            shadowOf(Looper.getMainLooper()).idle();
            fragment.requireView().findViewById(R.id.licensesButton).performClick();
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(LicensesActivity.class.getName(), opened.getComponent().getClassName());
        }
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
