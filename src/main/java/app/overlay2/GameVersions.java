/* The versions of the game that the GFX tool knows, by id, and which of them are installed. */
package app.overlay2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GameVersions {
    public static final Map<String, GameVersion> byId = new LinkedHashMap<>();

    static {
        add(new GameVersion("global", "com.tencent.ig", "PUBG Mobile (Global)"));
        add(new GameVersion("kr", "com.pubg.krmobile", "PUBG Mobile (Korea)"));
        add(new GameVersion("vn", "com.vng.pubgmobile", "PUBG Mobile (Vietnam)"));
        add(new GameVersion("tw", "com.rekoo.pubgm", "PUBG Mobile (Taiwan)"));
        add(new GameVersion("bgmi", "com.pubg.imobile", "Battlegrounds Mobile India"));
    }

    private GameVersions() {
    }

    private static void add(GameVersion version) {
        byId.put(version.id, version);
    }

    /** Every known version, each marked installed or not on this device. */
    public static ArrayList<GameVersion> findAll(Context context) {
        ArrayList<GameVersion> versions = new ArrayList<>();
        for (GameVersion version : byId.values()) {
            try {
                version.prepare(context);
            } catch (PackageManager.NameNotFoundException e) {
                version.installed = false;
            }
            versions.add(version);
        }
        return versions;
    }
}
