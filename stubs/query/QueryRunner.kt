/* Mapping class: query.QueryRunner is Room's CoroutinesRoom.execute, for a write in a transaction or a read with a cancellation signal. */
package query

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object QueryRunner {
    suspend fun <R> executeWrite(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    suspend fun <R> executeQuery(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)
}
