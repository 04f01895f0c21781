/* One permission of the onboarding list: its label and the action that asks for it (activity, request code). */
package com.ralbevio.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

public final class PermissionItem {
    public final String label;
    public final Function2<? super Activity, ? super Integer, ?> action;

    public PermissionItem(String label, Function2<? super Activity, ? super Integer, ?> action) {
        this.label = label;
        this.action = action;
    }
}
