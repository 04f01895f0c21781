/*
 * Exercises UpgradeActivity's plan cards, its restore and purchase buttons, and the upsell dialog
 * that leads to it. Tests read the activity's fields and the latest toast after idling the main
 * looper. q1.b_2.testPaid is set to true only by the paid test and put back to false after every
 * test, so no later test starts with it on.
 */
package com.ralbevio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import premium.PremiumUpgradeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    @After
    public void unpaid() {
        q1.b_2.testPaid = false;
    }

    private static ActivityController<UpgradeActivity> start() {
        ActivityController<UpgradeActivity> controller = Robolectric.buildActivity(UpgradeActivity.class).setup();
        // Setup alone leaves posted work pending; idling here runs it so prices and card states
        // are in place before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void showsThePlansWithPricesAndDiscountsAndSelectsOne() {
        try (ActivityController<UpgradeActivity> controller = start()) {
            UpgradeActivity activity = controller.get();
            assertEquals("$1.99", activity.priceWeeklyText.getText().toString());
            assertEquals("$4.99", activity.priceMonthlyText.getText().toString());
            assertEquals("$29.99", activity.priceYearlyText.getText().toString());
            // 4 x 1.99 against 4.99 saves 37%; 52 x 1.99 against 29.99 saves 71%.
            assertEquals("Save 37%", activity.discountMonthlyText.getText().toString());
            assertEquals("Save 71%", activity.discountYearlyText.getText().toString());
            assertEquals(View.VISIBLE, activity.discountYearlyText.getVisibility());
            // The yearly card starts selected, and picking monthly moves the selection, so the two
            // cards are never checked together.
            assertTrue(activity.yearlyPlanCard.isChecked());
            activity.monthlyPlanCard.performClick();
            assertTrue(activity.monthlyPlanCard.isChecked());
            assertFalse(activity.yearlyPlanCard.isChecked());
        }
    }

    @Test
    public void restoreWithoutPurchaseSaysSoAndPurchaseCannotCompleteUnpaid() {
        try (ActivityController<UpgradeActivity> controller = start()) {
            UpgradeActivity activity = controller.get();
            // Restore with nothing bought shows the restore_no_purchases string as a toast. The
            // purchase that follows fails, leaving premium off and the status text hidden.
            activity.findViewById(R.id.restoreButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.restore_no_purchases), ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.purchaseButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
            assertFalse(activity.premium);
            assertEquals(View.GONE, activity.findViewById(R.id.premiumStatusText).getVisibility());
        }
    }

    @Test
    public void paidPurchaseTurnsPremiumOn() {
        try (ActivityController<UpgradeActivity> controller = start()) {
            UpgradeActivity activity = controller.get();
            // Set only after the activity is up, so that just the purchase that follows runs with
            // it on.
            q1.b_2.testPaid = true;
            activity.findViewById(R.id.purchaseButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.premium);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumStatusText).getVisibility());
            // A completed purchase hides the plan cards; the yearly card stands for them here.
            assertEquals(View.GONE, activity.yearlyPlanCard.getVisibility());
        }
    }

    @Test
    public void upsellDialogLeadsToTheUpgradeScreen() {
        // Stored before MainActivity is built so that the next started activity read at the end is
        // the one the dialog's button opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            activity.showPremiumUpgradeDialog();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is found by its fragment tag; its positive button is what sends the user
            // on to UpgradeActivity.
            PremiumUpgradeDialog dialog = (PremiumUpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog");
            ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
