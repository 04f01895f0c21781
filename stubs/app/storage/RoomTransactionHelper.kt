/* Mapping class: app.storage.RoomTransactionHelper.perform is Room's CoroutinesRoom.execute in a transaction. */
package app.storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object RoomTransactionHelper {
    suspend fun <R> perform(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
