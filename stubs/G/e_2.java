/* Mapping: G.e_2 is AndroidX core's ActivityCompat; g = requestPermissions. */
package G;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class e_2 {
    private e_2() {
    }

    public static void g(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
