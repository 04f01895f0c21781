/* Opens the landscape game launcher from the main screen. */
package app.tools;

import android.content.Intent;

import com.ralbevio.launcher.LandscapeLauncherActivity;
import com.ralbevio.launcher.MainActivity;

public final class ToolLauncher {
    public final MainActivity activity;

    public ToolLauncher(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * An explicit intent from the main activity, so the landscape launcher opens on top of the
     * main screen in the same task.
     */
    public final void launch() {
        activity.startActivity(new Intent(activity, LandscapeLauncherActivity.class));
    }
}
