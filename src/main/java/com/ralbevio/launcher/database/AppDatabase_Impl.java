/*
 * Opening the database goes through the helper built in createOpenHelper. A new file gets both
 * tables and the master row from createAllTables, while an older file first runs AppDatabase's
 * SettingsMigration steps and then must pass onValidateSchema. Each open hands the connection to
 * the invalidation tracker, which watches the two tables. The CREATE statements and the validation
 * maps describe the same schema column by column, so changing one without the other makes upgraded
 * databases fail validation. The DAO getters and clearAllTables work on this shared instance; each
 * getter builds its DAO once and then reuses it.
 */
package com.ralbevio.launcher.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.settings.RecordingSettingsDao;
import app.settings.SettingsManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room generates for AppDatabase: the open helper that creates schema version 5 and checks
 * it after migrations, the invalidation tracker, and the DAO getters.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created and compared with the stored
     * value on each open; it is passed as both the identity hash and the legacy hash, so a schema
     * change that keeps version 5 but alters this value makes Room reject existing files.
     */
    private static final String IDENTITY_HASH = "5c7e0f2b1a9d4e3f8b6a2c1d0e9f8a7b";

    /**
     * Volatile so the unlocked first check in appSettingsDao sees a fully built instance once
     * another thread has set it.
     */
    private volatile SettingsManager _settingsManager;

    /**
     * Volatile for the same double-checked read as _settingsManager, here in recordingSettingsDao.
     */
    private volatile RecordingSettingsDao _recordingSettingsDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 5 must match the version AppDatabase migrates to: a version 4 file runs the 4 to 5
        // step and is then validated against the maps below.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only enableInstantReplay and enableGameTurboOverlay carry a DEFAULT, and the
                // validation map repeats that "0", so a migration that adds them must declare
                // DEFAULT 0 exactly or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`packageName` TEXT NOT NULL, `brightness` INTEGER NOT NULL, `mediaVolume` INTEGER NOT NULL, `phoneVolume` INTEGER NOT NULL, `enableBrightness` INTEGER NOT NULL, `enableMediaVolume` INTEGER NOT NULL, `enablePhoneVolume` INTEGER NOT NULL, `alternativeBrightness` INTEGER NOT NULL, `powerMode` TEXT NOT NULL, `enableCrosshair` INTEGER NOT NULL, `crosshairStyle` TEXT NOT NULL, `crosshairColor` INTEGER NOT NULL, `crosshairSize` REAL NOT NULL, `crosshairAlpha` INTEGER NOT NULL, `crosshairOffsetX` INTEGER NOT NULL, `crosshairOffsetY` INTEGER NOT NULL, `enableInstantReplay` INTEGER NOT NULL DEFAULT 0, `enableGameTurboOverlay` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`))");
                // A row inserted with only an id gets clipLength 30, resolution '1080p', quality
                // 15, fps 30 and isEnabled 1 from these defaults.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recording_settings` (`id` INTEGER NOT NULL, `clipLength` INTEGER NOT NULL DEFAULT 30, `resolution` TEXT NOT NULL DEFAULT '1080p', `quality` INTEGER NOT NULL DEFAULT 15, `fps` INTEGER NOT NULL DEFAULT 30, `isEnabled` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so creating the tables again
                // overwrites the stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // room_master_table is not dropped here; when createAllTables runs again its row
                // is replaced.
                db.execSQL("DROP TABLE IF EXISTS `app_settings`");
                db.execSQL("DROP TABLE IF EXISTS `recording_settings`");
            }

            // Nothing is seeded, so recording_settings starts empty and its defaults apply only
            // once a row is inserted.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the connection for the base class and starts change tracking on it, so
                // observers of either table are notified from this open onward.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before every migration step; the schema shown here has no FTS tables, so
                // there are no sync triggers for it to find.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // The capacity of 18 equals the number of app_settings columns put below.
                final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(18);
                // Column arguments are the name, the type, the not-null flag, the primary-key
                // position (1 for the key, 0 for other columns) and the default as SQL text, or
                // null when there is none.
                _columnsAppSettings.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("mediaVolume", new TableInfo.Column("mediaVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("phoneVolume", new TableInfo.Column("phoneVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enableBrightness", new TableInfo.Column("enableBrightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enableMediaVolume", new TableInfo.Column("enableMediaVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enablePhoneVolume", new TableInfo.Column("enablePhoneVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("alternativeBrightness", new TableInfo.Column("alternativeBrightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("powerMode", new TableInfo.Column("powerMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enableCrosshair", new TableInfo.Column("enableCrosshair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairStyle", new TableInfo.Column("crosshairStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairColor", new TableInfo.Column("crosshairColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairSize", new TableInfo.Column("crosshairSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairAlpha", new TableInfo.Column("crosshairAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairOffsetX", new TableInfo.Column("crosshairOffsetX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("crosshairOffsetY", new TableInfo.Column("crosshairOffsetY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enableInstantReplay", new TableInfo.Column("enableInstantReplay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("enableGameTurboOverlay", new TableInfo.Column("enableGameTurboOverlay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it actually exists in the file; a missing table yields info
                // with no columns, which fails the comparison.
                final TableInfo _existingAppSettings = TableInfo.read(db, "app_settings");
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    // The message names the entity class and prints the expected and found
                    // schemas; Room fails the open with it.
                    return new RoomOpenHelper.ValidationResult(false, "app_settings(app.settings.AppSettings).\n Expected:\n" + _infoAppSettings + "\n Found:\n" + _existingAppSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsRecordingSettings = new HashMap<String, TableInfo.Column>(6);
                _columnsRecordingSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Defaults are compared as SQL text, so the number is written bare ("30") while
                // the string default further down keeps its quotes ("'1080p'").
                _columnsRecordingSettings.put("clipLength", new TableInfo.Column("clipLength", "INTEGER", true, 0, "30", TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordingSettings.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, "'1080p'", TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordingSettings.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, "15", TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordingSettings.put("fps", new TableInfo.Column("fps", "INTEGER", true, 0, "30", TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordingSettings.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRecordingSettings = new TableInfo("recording_settings", _columnsRecordingSettings, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRecordingSettings = TableInfo.read(db, "recording_settings");
                if (!_infoRecordingSettings.equals(_existingRecordingSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "recording_settings(app.settings.RecordingSettings).\n Expected:\n" + _infoRecordingSettings + "\n Found:\n" + _existingRecordingSettings);
                }
                // Both tables match, so the open proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and context come from the builder's configuration; the configured factory
        // makes the actual SQLite helper around this callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables or views; the tracker
        // observes exactly the two named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings", "recording_settings");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the builder in AppDatabase does not allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or neither
            // changes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app_settings`");
            _db.execSQL("DELETE FROM `recording_settings`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run in finally, even when a delete failed; VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses it inside
            // one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SettingsManager.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecordingSettingsDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist, so the manual SettingsMigration steps are the only upgrade
        // path.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public SettingsManager appSettingsDao() {
        // The fast path returns without taking the lock once the DAO exists.
        if (_settingsManager != null) {
            return _settingsManager;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing first calls get the same instance.
            if (_settingsManager == null) {
                _settingsManager = new SettingsManager(this);
            }
            return _settingsManager;
        }
    }

    @Override
    public RecordingSettingsDao recordingSettingsDao() {
        // Same double-checked creation as appSettingsDao, here for the recording_settings DAO.
        if (_recordingSettingsDao != null) {
            return _recordingSettingsDao;
        }
        synchronized (this) {
            if (_recordingSettingsDao == null) {
                _recordingSettingsDao = new RecordingSettingsDao(this);
            }
            return _recordingSettingsDao;
        }
    }
}
