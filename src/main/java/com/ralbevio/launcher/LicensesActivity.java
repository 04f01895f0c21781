/*
 * The open-source licences screen: a back button and a button that opens the licences list
 * (LicensesClickListener modes 0 and 1).
 */
package com.ralbevio.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.coroutines.LicensesClickListener;

public final class LicensesActivity extends AppCompatActivity {
    public static int REQUEST_CODE;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_licenses);
        findViewById(R.id.backButton).setOnClickListener(new LicensesClickListener(this, 0));
        findViewById(R.id.openLicensesButton).setOnClickListener(new LicensesClickListener(this, 1));
    }
}
