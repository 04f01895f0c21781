/* Mapping class: J0.e_2 is Room's CoroutinesRoom; b = execute a read with a cancellation signal, c = execute in a transaction. */
package J0

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object e_2 {
    @JvmStatic
    suspend fun <R> b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
