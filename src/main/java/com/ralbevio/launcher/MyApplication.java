/*
 * The application: keeps itself in the static instance that adapters and tasks read for a
 * Context.
 */
package com.ralbevio.launcher;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Remote config's in-app defaults: the ad unit ids (Google's sample test units) and the
        // setup dialog's usage-access row, that hold until a fetched config replaces them.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("admob_banner_ad_unit_id", "ca-app-pub-3940256099942544/6300978111");
        defaults.put("admob_interstitial_ad_unit_id", "ca-app-pub-3940256099942544/1033173712");
        defaults.put("admob_rewarded_interstitial_ad_unit_id", "ca-app-pub-3940256099942544/5354046379");
        defaults.put("admob_ads_open_id", "ca-app-pub-3940256099942544/9257395921");
        defaults.put("show_usage_stats_permission", true);
        t5.a_2.e().setDefaultsAsync(defaults);
    }
}
