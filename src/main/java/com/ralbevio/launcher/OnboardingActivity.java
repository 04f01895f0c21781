package com.ralbevio.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import builders.PermissionList;

/** The onboarding screen: only its layout and permission list so far; the onboarding issue builds the screen. */
public class OnboardingActivity extends AppCompatActivity {
    public PermissionList permissions = new PermissionList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
    }
}
