// app.coroutine.RoomTransactionHelper: androidx.room.CoroutinesRoom; withTransaction = execute(db, inTransaction = true, callable).
package app.coroutine

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object RoomTransactionHelper {
    @JvmStatic
    suspend fun <R> withTransaction(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)
}
