/*
 * The launcher activity: the main screen with its toolbar, the page pager with the mainNavigation
 * tabs, the warning banner, the ad banner container and the overlay container. Tasks and callbacks
 * reach these views through the public fields.
 */
package com.ralbevio.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.settings.ReplayHelper;

public final class MainActivity extends AppCompatActivity {
    public static int DEFAULT_VALUE;

    public MaterialToolbar topAppBar;
    public ViewPager2 viewPager;
    public TabLayout mainNavigation;
    public FrameLayout bannerContainer;
    public View overlayContainer;
    public View warningBanner;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.topAppBar = (MaterialToolbar) findViewById(R.id.topAppBar);
        setSupportActionBar(this.topAppBar);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager);
        this.mainNavigation = (TabLayout) findViewById(R.id.mainNavigation);
        this.bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        this.overlayContainer = findViewById(R.id.overlayContainer);
        this.warningBanner = findViewById(R.id.warningBanner);
    }

    // Screen-capture consent for instant replay (request code 1001) comes back here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReplayHelper.onRecordingResult(this, requestCode, resultCode, data, ReplayHelper.packageName);
    }
}
