/*
 * Starts whatever activity the package manager's launch intent names, after registering disk
 * figures for the data directory, then walks the decor view and prints the text of every shown
 * TextView that has any. When the screenshot property names a file, it lays the window out at a
 * fixed 1080 by 2340 pixels, draws it into an ARGB bitmap and writes that bitmap to the file as a
 * PNG.
 */
package com.ralbevio.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Not part of the test suite (surefire's name patterns skip it): starts the app as the launcher
 * does and prints the visible texts of the screen; with -Dscreenshot=FILE.png it also draws the
 * screen into that file (real pixels need -Drobolectric.graphicsMode=NATIVE). See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: the data partition reports this machine's disk figures, as a device's does.
        File data = context.getFilesDir();
        // ShadowStatFs takes block counts, so each byte figure of the host's files directory is
        // divided by BLOCK_SIZE into whole blocks and any remainder is dropped.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (data.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (data.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (data.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded from the name in the launch intent, so the same code follows
        // whichever activity the manifest makes the launcher entry.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()) {
            View root = controller.get().getWindow().getDecorView();
            System.out.println("Screen of " + type.getName() + ":");
            print(root);
            String file = System.getProperty("screenshot");
            if (file != null && !file.isEmpty()) {
                // EXACTLY specs plus a layout at the origin give the root exactly the bitmap's
                // size before it draws.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 2340);
                Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: " + file);
            }
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; each printed line sits indented two spaces under the heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
