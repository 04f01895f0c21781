/*
 * Runs one database schema change, picked by step, for the version pair handed to the superclass.
 * Each step sends its SQL through db.h.
 */
package app.settings;

public final class SettingsMigration extends K0.a_2 {
    // Selects which schema change this migration applies.
    public final int step;

    public SettingsMigration(int fromVersion, int toVersion, int step) {
        super(fromVersion, toVersion);
        this.step = step;
    }

    @Override
    public void a(O0.c_2 db) {
        switch (step) {
            case 0:
                // Existing rows get isPremium 1 from the column default.
                db.h("ALTER TABLE user_preferences ADD COLUMN isPremium INTEGER NOT NULL DEFAULT 1");
                break;
            case 1:
                db.h("\n                    CREATE TABLE IF NOT EXISTS recording_settings (\n                        id INTEGER PRIMARY KEY NOT NULL,\n                        clipLength INTEGER NOT NULL DEFAULT 30,\n                        resolution TEXT NOT NULL DEFAULT '1080p',\n                        quality INTEGER NOT NULL DEFAULT 15,\n                        fps INTEGER NOT NULL DEFAULT 30,\n                        isEnabled INTEGER NOT NULL DEFAULT 1\n                    )\n                ");
                // INSERT OR IGNORE makes sure a row with id 1 exists with every column at its
                // default, and leaves an existing row untouched if run again.
                db.h("\n                    INSERT OR IGNORE INTO recording_settings (id) VALUES (1)\n                ");
                break;
            case 2:
                db.h("ALTER TABLE app_settings ADD COLUMN enableInstantReplay INTEGER NOT NULL DEFAULT 0");
                break;
            // Any step other than 0, 1 or 2 adds the enableGameTurboOverlay column.
            default:
                db.h("ALTER TABLE app_settings ADD COLUMN enableGameTurboOverlay INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
