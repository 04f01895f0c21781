/*
 * Room's recording_settings DAO: the database and the upsert adapter that SettingsDaoCallable
 * kinds 2 (save) and 3 (read) run against.
 */
package app.settings;

import J0.t_2;

public final class RecordingSettingsDao {
    public final t_2 database;
    public final SettingsDao dao;

    public RecordingSettingsDao(t_2 database) {
        this.database = database;
        this.dao = new SettingsDao(database, 1);
    }
}
