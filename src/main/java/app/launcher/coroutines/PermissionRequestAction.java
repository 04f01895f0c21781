/*
 * A two-argument action in which mode picks the permission request or settings screen to open for
 * an activity and request code. Modes 0 and any unlisted mode request audio recording, 1 requests
 * both storage permissions, and 7 requests write storage only. Modes 2 and 9 request notification
 * posting, 3 and 8 open usage access settings for a result, and 4 and 6 open the overlay
 * permission screen for this app. Mode 5 differs: it joins a string with an element and returns
 * that string instead of the unit value.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.overlay2.PermissionChecker;

public final class PermissionRequestAction implements V6.p_2 {

    public final int mode;


    public PermissionRequestAction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object h(Object o, Object o2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                Activity activity = (Activity) o;
                int i = (Integer) o2;
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, i);
                break;
            case 1:
                Activity activity2 = (Activity) o;
                int i2 = (Integer) o2;
                androidx.core.app.ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, i2);
                break;
            case 2:
                Activity activity3 = (Activity) o;
                int i3 = (Integer) o2;
                // Below API 33, notification posting is not a runtime permission, so nothing is
                // requested.
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity3, new String[]{"android.permission.POST_NOTIFICATIONS"}, i3);
                    break;
                }
                break;
            case 3:
                Activity activity4 = (Activity) o;
                int i4 = (Integer) o2;
                // Usage access is granted from a system settings screen, so that screen is opened
                // with startActivityForResult using the given code.
                activity4.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), i4);
                break;
            case 4:
                Activity activity5 = (Activity) o;
                int intValue = ((Integer) o2).intValue();
                // PermissionChecker's dialogShown flag is set before the overlay settings screen
                // is started.
                PermissionChecker.dialogShown = true;
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The package URI opens the overlay settings for this app's own package.
                intent.setData(Uri.parse("package:" + activity5.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity5.startActivity(intent);
                break;
            case 5:
                String joined = (String) o;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) o2;
                // Acts as a join step: an empty accumulator yields just the element, otherwise ",
                // " and the element are appended, so folding A, B, C gives "A, B, C".
                if (joined.length() == 0) {
                    return element.toString();
                }
                return joined + ", " + element;
            case 6:
                Activity activity6 = (Activity) o;
                int intValue2 = ((Integer) o2).intValue();
                PermissionChecker.dialogShown = true;
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent2.setData(Uri.parse("package:" + activity6.getPackageName()));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity6.startActivity(intent2);
                break;
            case 7:
                Activity activity7 = (Activity) o;
                int i5 = (Integer) o2;
                androidx.core.app.ActivityCompat.requestPermissions(activity7, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, i5);
                break;
            case 8:
                Activity activity8 = (Activity) o;
                int i6 = (Integer) o2;
                activity8.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), i6);
                break;
            case 9:
                Activity activity9 = (Activity) o;
                int i7 = (Integer) o2;
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity9, new String[]{"android.permission.POST_NOTIFICATIONS"}, i7);
                    break;
                }
                break;
            default:
                Activity activity10 = (Activity) o;
                int i8 = (Integer) o2;
                androidx.core.app.ActivityCompat.requestPermissions(activity10, new String[]{"android.permission.RECORD_AUDIO"}, i8);
                break;
        }
        return unit;
    }

}
