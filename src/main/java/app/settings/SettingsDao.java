/*
 * Room's upsert adapter: inserts the entity's row, and when its key is already taken updates that
 * row instead. Kind 0 writes AppSettings to app_settings, kind 1 RecordingSettings to
 * recording_settings.
 */
package app.settings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The kind given at construction picks both the SQL and the binding. Upsert inserts first and
 * falls back to the update statement when the key already exists.
 */
public final class SettingsDao {
    public final EntityUpsertionAdapter<Object> adapter;

    public SettingsDao(J0.t_2 database, int kind) {
        EntityInsertionAdapter<Object> insert = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                // Placeholder order must match the bind indexes below: 1 to 18 for app_settings, 1
                // to 6 for recording_settings.
                return kind == 0
                        ? "INSERT INTO `app_settings` (`packageName`,`brightness`,`mediaVolume`,`phoneVolume`,`enableBrightness`,`enableMediaVolume`,`enablePhoneVolume`,`alternativeBrightness`,`powerMode`,`enableCrosshair`,`crosshairStyle`,`crosshairColor`,`crosshairSize`,`crosshairAlpha`,`crosshairOffsetX`,`crosshairOffsetY`,`enableInstantReplay`,`enableGameTurboOverlay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        : "INSERT INTO `recording_settings` (`id`,`clipLength`,`resolution`,`quality`,`fps`,`isEnabled`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                if (kind == 0) {
                    bindAppSettings(statement, (AppSettings) entity);
                } else {
                    // Recording settings are bound through the same helper the update adapter
                    // uses, so insert and update fill columns identically.
                    bindRecordingSettings(new O0.j(statement), (RecordingSettings) entity);
                }
            }
        };
        // Kind 0 uses AppSettingsUpdateAdapter; every other kind uses the inline
        // recording_settings update.
        J0.h_2 update = kind == 0 ? new AppSettingsUpdateAdapter(database) : new J0.h_2(database) {
            @Override
            public String e() {
                return "UPDATE OR ABORT `recording_settings` SET `id` = ?,`clipLength` = ?,`resolution` = ?,`quality` = ?,`fps` = ?,`isEnabled` = ? WHERE `id` = ?";
            }

            @Override
            public void g(O0.j statement, Object entity) {
                bindRecordingSettings(statement, (RecordingSettings) entity);
                // Placeholder 7 is the WHERE key, bound to the same id as column 1, so the
                // existing row is overwritten in place.
                statement.j(7, ((RecordingSettings) entity).id);
            }
        };
        this.adapter = new EntityUpsertionAdapter<>(insert, update);
    }

    /**
     * The entity must match the kind, since bind casts it and a mismatch throws
     * ClassCastException.
     */
    public void upsert(Object entity) {
        adapter.upsert(entity);
    }

    static void bindAppSettings(SupportSQLiteStatement statement, AppSettings settings) {
        statement.bindString(1, settings.packageName);
        statement.bindLong(2, settings.brightness);
        statement.bindLong(3, settings.mediaVolume);
        statement.bindLong(4, settings.phoneVolume);
        // Booleans are stored as 1 or 0 in integer columns.
        statement.bindLong(5, settings.enableBrightness ? 1L : 0L);
        statement.bindLong(6, settings.enableMediaVolume ? 1L : 0L);
        statement.bindLong(7, settings.enablePhoneVolume ? 1L : 0L);
        statement.bindLong(8, settings.alternativeBrightness ? 1L : 0L);
        statement.bindString(9, settings.powerMode);
        statement.bindLong(10, settings.enableCrosshair ? 1L : 0L);
        statement.bindString(11, settings.crosshairStyle);
        statement.bindLong(12, settings.crosshairColor);
        // crosshairSize is the only column bound as a floating-point value.
        statement.bindDouble(13, settings.crosshairSize);
        statement.bindLong(14, settings.crosshairAlpha);
        statement.bindLong(15, settings.crosshairOffsetX);
        statement.bindLong(16, settings.crosshairOffsetY);
        statement.bindLong(17, settings.enableInstantReplay ? 1L : 0L);
        statement.bindLong(18, settings.enableGameTurboOverlay ? 1L : 0L);
    }

    static void bindRecordingSettings(O0.j statement, RecordingSettings settings) {
        // Indexes 1 to 6 follow the column order of both the INSERT and the UPDATE SET list.
        statement.j(1, settings.id);
        statement.j(2, settings.clipLength);
        statement.d(3, settings.resolution);
        statement.j(4, settings.quality);
        statement.j(5, settings.fps);
        statement.j(6, settings.isEnabled ? 1L : 0L);
    }
}
