package com.ralbevio.launcher.database

import android.content.Context
import androidx.room.Room
import app.settings.RecordingSettingsDao
import app.settings.SettingsManager
import app.settings.SettingsMigration

/**
 * The app's Room database, schema version 5: each game's settings (app_settings) and the
 * recording settings (recording_settings). Versions 1 to 4 are brought up by SettingsMigration
 * steps 0 to 3. getInstance opens one shared instance.
 */
abstract class AppDatabase : J0.t_2() {
    /** The app_settings DAO: a SettingsManager of tag 0. */
    abstract fun appSettingsDao(): SettingsManager

    abstract fun recordingSettingsDao(): RecordingSettingsDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .addMigrations(
                        SettingsMigration(1, 2, 0),
                        SettingsMigration(2, 3, 1),
                        SettingsMigration(3, 4, 2),
                        SettingsMigration(4, 5, 3)
                    )
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
