package com.ralbevio.launcher.database

/** Closes the shared AppDatabase and forgets it, so the next test's getInstance opens its own. */
object AppDatabaseReset {
    fun reset() {
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
