package com.ralbevio.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The landscape D-pad launcher: only its layout so far; the landscape launcher issue builds the screen. */
public class LandscapeLauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landscape_launcher);
    }
}
