/*
 * Builds a version-1 database file by hand at the app_database path that getInstance is expected
 * to open. It then opens the file through getInstance and checks that the upgrade keeps the old
 * rows, fills the new columns and adds a recording settings row. readRecording and saveRecording
 * reach recording_settings through CoroutinesRoom.execute and SettingsDaoCallable, reading outside
 * a transaction and writing inside one. readRecording flattens the row with id 1 into a list, or
 * returns null when there is none.
 */
package com.ralbevio.launcher.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.settings.AppSettings
import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = AppDatabaseReset.reset()

    private fun readRecording(db: AppDatabase): List<Any>? = runBlocking {
        val dao = db.recordingSettingsDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recording_settings WHERE id = 1", 0)
        val row = androidx.room.CoroutinesRoom.execute(dao.database, false, CancellationSignal(), SettingsDaoCallable(dao, 3, query)) as RecordingSettings?
        row?.let { listOf(it.id, it.clipLength, it.resolution, it.quality, it.fps, it.isEnabled) }
    }

    private fun saveRecording(db: AppDatabase, settings: RecordingSettings) = runBlocking {
        val dao = db.recordingSettingsDao()
        androidx.room.CoroutinesRoom.execute(dao.database, true, SettingsDaoCallable(dao, 2, settings))
    }

    @Test
    fun versionOneDatabaseIsUpgradedAndKeepsItsRows() {
        val file = context.getDatabasePath("app_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE user_preferences (id INTEGER PRIMARY KEY NOT NULL)")
            old.execSQL("INSERT INTO user_preferences (id) VALUES (7)")
            // The old app_settings table has sixteen columns, with its flags stored as 0 or 1;
            // user_preferences holds nothing but its id.
            old.execSQL("CREATE TABLE `app_settings` (`packageName` TEXT NOT NULL, `brightness` INTEGER NOT NULL, `mediaVolume` INTEGER NOT NULL, `phoneVolume` INTEGER NOT NULL, `enableBrightness` INTEGER NOT NULL, `enableMediaVolume` INTEGER NOT NULL, `enablePhoneVolume` INTEGER NOT NULL, `alternativeBrightness` INTEGER NOT NULL, `powerMode` TEXT NOT NULL, `enableCrosshair` INTEGER NOT NULL, `crosshairStyle` TEXT NOT NULL, `crosshairColor` INTEGER NOT NULL, `crosshairSize` REAL NOT NULL, `crosshairAlpha` INTEGER NOT NULL, `crosshairOffsetX` INTEGER NOT NULL, `crosshairOffsetY` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
            old.execSQL("INSERT INTO app_settings VALUES ('com.old.game', 80, 40, 30, 1, 0, 1, 0, 'default', 1, '2', -65536, 1.5, 200, 3, -4)")
            // The file is stamped version 1 before it closes, so opening it with the current
            // schema must run the upgrade.
            old.version = 1
        }

        val db = AppDatabase.getInstance(context)
        // The upgraded row reads its 1 and 0 columns back as true and false, and gains two
        // trailing fields that are both false.
        val expected = AppSettings("com.old.game", 80, 40, 30, true, false, true, false, "default", true, "2", -65536, 1.5f, 200, 3, -4, false, false)
        assertEquals(expected, runBlocking { db.appSettingsDao().queryAppSettings("com.old.game") })
        // No recording settings row existed before the upgrade; afterwards one has id 1, clip
        // length 30, 1080p, quality 15, 30 fps and enabled.
        assertEquals(listOf(1, 30, "1080p", 15, 30, true), readRecording(db))
        db.openHelper.readableDatabase.query("SELECT id, isPremium FROM user_preferences").use {
            it.moveToFirst()
            // The old user_preferences row 7 keeps its id and now reads 1 in the new isPremium
            // column.
            assertEquals(listOf(7, 1), listOf(it.getInt(0), it.getInt(1)))
        }
        // A save and a read back show the row with id 1 replaced: clip length 15, 360p, quality 5,
        // 30 fps and enabled.
        saveRecording(db, RecordingSettings("360p", 1, 15, 5, true, 30))
        assertEquals(listOf(1, 15, "360p", 5, 30, true), readRecording(db))
    }
}
