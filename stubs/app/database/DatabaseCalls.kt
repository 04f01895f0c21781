/* Mapping class: app.database.DatabaseCalls.execute is Room's CoroutinesRoom.execute in a transaction. */
package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object DatabaseCalls {
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
