/*
 * One regional version of the game the GFX tool writes to: its id (saved as selected_version), its
 * package, its label in the game dropdown, and whether it is installed. Its graphics settings live in
 * Active.sav under the package's data folder.
 */
package app.overlay2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GameVersion {
    public static final String SAVE_DIR = "files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames";
    public static final String SAVE_FILE = "Active.sav";

    public final String id;
    public final String packageName;
    public final String label;
    public boolean installed;

    public GameVersion(String id, String packageName, String label) {
        this.id = id;
        this.packageName = packageName;
        this.label = label;
    }

    /** Throws NameNotFoundException when the version is not installed, so nothing is written for it. */
    public void prepare(Context context) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(packageName, 0);
        installed = true;
    }

    /** Path of the game's data folder below the primary external storage, e.g. Android/data/com.tencent.ig. */
    public String dataPath() {
        return "Android/data/" + packageName;
    }

    @Override
    public String toString() {
        return label;
    }
}
