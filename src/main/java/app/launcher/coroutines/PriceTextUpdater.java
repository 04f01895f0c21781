/*
 * Writes one price string into one of UpgradeActivity's three price labels, chosen by index at
 * construction, so each label can be updated by its own Runnable.
 */
package app.launcher.coroutines;

import android.widget.TextView;

import com.ralbevio.launcher.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PriceTextUpdater implements Runnable {
    public final UpgradeActivity activity;
    public final int index;
    public final String text;

    public PriceTextUpdater(UpgradeActivity upgradeActivity, String str, int i) {
        this.index = i;
        this.activity = upgradeActivity;
        this.text = str;
    }

    /**
     * run calls TextView.setText, so it must execute on the UI thread.
     */
    @Override // java.lang.Runnable
    public final void run() {
        UpgradeActivity upgradeActivity = this.activity;
        String str = this.text;
        // Index 0 targets the weekly label and 1 the monthly one. Every other value, negatives
        // included, goes to the yearly label.
        switch (this.index) {
            case 0:
                TextView weeklyText = upgradeActivity.priceWeeklyText;
                // If the activity has not assigned the label yet, run throws
                // UninitializedPropertyAccessException instead of setting any text.
                if (weeklyText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priceWeeklyText");
                    weeklyText = null;
                }
                weeklyText.setText(str);
                break;
            case 1:
                TextView monthlyText = upgradeActivity.priceMonthlyText;
                if (monthlyText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priceMonthlyText");
                    monthlyText = null;
                }
                monthlyText.setText(str);
                break;
            default:
                TextView yearlyText = upgradeActivity.priceYearlyText;
                if (yearlyText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priceYearlyText");
                    yearlyText = null;
                }
                yearlyText.setText(str);
                break;
        }
    }
}
