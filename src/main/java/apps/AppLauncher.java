/* Brings an installed app to the front through its launch intent. */
package apps;

import android.content.Context;
import android.content.Intent;

public final class AppLauncher {
    private AppLauncher() {
    }

    public static void launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
