/*
 * The application: keeps itself in the static instance that adapters and tasks read for a
 * Context.
 */
package com.ralbevio.launcher;

import android.app.Application;

public final class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
