/*
 * Runs one of four database jobs chosen by kind, casting owner and argument to what that kind
 * expects. Kinds 0 and 2 upsert an entity between the database's c and j calls. Kinds 1 and 3 run
 * the query in argument and map its first row to AppSettings or RecordingSettings, or return null
 * when no row comes back. A kind paired with the wrong owner or argument type throws
 * ClassCastException at the casts.
 */
package app.settings;

import J0.t_2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import com.ralbevio.launcher.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class SettingsDaoCallable implements Callable<Object> {

    /**
     * Kinds 0 and 1 expect a SettingsManager owner; 2 and every other value expect a
     * RecordingSettingsDao.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SettingsDaoCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                SettingsManager manager = (SettingsManager) owner;
                // manager.primary is held as db for c, while the later o and j calls cast primary
                // again instead of reusing db.
                t_2 db = (AppDatabase_Impl) manager.primary;
                // db.c runs first, o only after upsert returns normally, and j always runs in
                // finally, so a throwing upsert skips o but still reaches j.
                db.c();
                try {
                    ((SettingsDao) manager.secondary).upsert((AppSettings) argument);
                    ((t_2) manager.primary).o();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ((t_2) manager.primary).j();
                }
            }
            case 1: {
                SettingsManager manager = (SettingsManager) owner;
                t_2 db = (AppDatabase_Impl) manager.primary;
                RoomSQLiteQuery requestedSettings = (RoomSQLiteQuery) argument;
                // Each column index is fetched by name with CursorUtil.getColumnIndexOrThrow before any row is read.
                Cursor cursor = db.m(requestedSettings);
                try {
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int brightnessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brightness");
                    int mediaVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaVolume");
                    int phoneVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneVolume");
                    int enableBrightnessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableBrightness");
                    int enableMediaVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableMediaVolume");
                    int enablePhoneVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enablePhoneVolume");
                    int alternativeBrightnessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternativeBrightness");
                    int powerModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "powerMode");
                    int enableCrosshairIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableCrosshair");
                    int crosshairStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairStyle");
                    int crosshairColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairColor");
                    int crosshairSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairSize");
                    int crosshairAlphaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairAlpha");
                    int crosshairOffsetXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairOffsetX");
                    int crosshairOffsetYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crosshairOffsetY");
                    int enableInstantReplayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableInstantReplay");
                    int enableGameTurboOverlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableGameTurboOverlay");
                    AppSettings appSettings = null;
                    // Only the first row is read; an empty result leaves appSettings null, and any
                    // further rows are ignored.
                    if (cursor.moveToFirst()) {
                        // Integer columns become booleans through != 0, so any nonzero stored
                        // value reads as true.
                        appSettings = new AppSettings(cursor.getString(packageNameIndex), cursor.getInt(brightnessIndex), cursor.getInt(mediaVolumeIndex), cursor.getInt(phoneVolumeIndex), cursor.getInt(enableBrightnessIndex) != 0, cursor.getInt(enableMediaVolumeIndex) != 0, cursor.getInt(enablePhoneVolumeIndex) != 0, cursor.getInt(alternativeBrightnessIndex) != 0, cursor.getString(powerModeIndex), cursor.getInt(enableCrosshairIndex) != 0, cursor.getString(crosshairStyleIndex), cursor.getInt(crosshairColorIndex), cursor.getFloat(crosshairSizeIndex), cursor.getInt(crosshairAlphaIndex), cursor.getInt(crosshairOffsetXIndex), cursor.getInt(crosshairOffsetYIndex), cursor.getInt(enableInstantReplayIndex) != 0, cursor.getInt(enableGameTurboOverlayIndex) != 0);
                    }
                    return appSettings;
                } finally {
                    // The cursor is closed before requestedSettings.release, and both run even when
                    // reading throws.
                    cursor.close();
                    requestedSettings.release();
                }
            }
            case 2: {
                RecordingSettingsDao dao = (RecordingSettingsDao) owner;
                t_2 db = (AppDatabase_Impl) dao.database;
                db.c();
                try {
                    ((SettingsDao) dao.dao).upsert((RecordingSettings) argument);
                    ((t_2) dao.database).o();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ((t_2) dao.database).j();
                }
            }
            default: {
                RecordingSettingsDao dao = (RecordingSettingsDao) owner;
                t_2 db = (AppDatabase_Impl) dao.database;
                RoomSQLiteQuery requestedSettings = (RoomSQLiteQuery) argument;
                Cursor cursor = db.m(requestedSettings);
                try {
                    // Follows the same lookup-then-first-row pattern as kind 1, over the six
                    // recording_settings columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int clipLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clipLength");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                    int fpsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fps");
                    int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
                    RecordingSettings recordingSettings = null;
                    if (cursor.moveToFirst()) {
                        // The constructor gets resolution first and fps last, unlike the column
                        // order above.
                        recordingSettings = new RecordingSettings(cursor.getString(resolutionIndex), cursor.getInt(idIndex), cursor.getInt(clipLengthIndex), cursor.getInt(qualityIndex), cursor.getInt(isEnabledIndex) != 0, cursor.getInt(fpsIndex));
                    }
                    return recordingSettings;
                } finally {
                    cursor.close();
                    requestedSettings.release();
                }
            }
        }
    }
}
