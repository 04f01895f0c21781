package app.overlay2

import java.io.BufferedReader
import java.io.InputStreamReader
import android.content.pm.PackageManager
import java.lang.reflect.Method
import kotlin.concurrent.thread
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuRemoteProcess

class ShellExecutor private constructor() {

    companion object {
        var shizukuReady = false
        @JvmField
        val instance = ShellExecutor()

        // Reflective handle to Shizuku's non-public process-spawning method
        val newProcessMethod: Method? = try {
            Shizuku::class.java.getDeclaredMethod("newProcess", Array<String>::class.java, Array<String>::class.java, String::class.java).apply { isAccessible = true }
        } catch (_: Exception) { null }

        /**
         * If the method lookup failed, the null result fails the cast and throws. Both run methods
         * catch that and report failure.
         */
        fun startProcess(ex: ShellExecutor, cmd: Array<String>): ShizukuRemoteProcess {
            return newProcessMethod?.invoke(null, cmd, null, null) as ShizukuRemoteProcess
        }

        /**
         * Shizuku caches a granted result, so the binder is asked only until it returns true.
         * A binder that has not been received yields false.
         */
        @JvmStatic
        fun hasShizukuPermission(): Boolean {
            return try {
                Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
            } catch (_: Exception) { false }
        }

        /** Asks the Shizuku server for permission; the answer comes back with request code 9000. */
        @JvmStatic
        fun requestPermission() {
            Shizuku.requestPermission(9000)
        }

        @JvmStatic
        fun isBinderAlive(): Boolean {
            return try { Shizuku.pingBinder() } catch (_: Exception) { false }
        }

        @JvmStatic
        fun stopShizukuServer() {
            try {
                Shizuku.exit()
            } catch (_: Exception) { }
        }
    }

    /**
     * stderr is read, on its own thread so that a full error pipe cannot stall the command, and
     * dropped. Any exception returns "", which looks the same as empty output.
     */
    fun runCommand(command: String): String {
        return try {
            val p = startProcess(this, arrayOf("sh", "-c", command))
            val errThread = thread { try { p.errorStream.bufferedReader().use { it.readText() } } catch (_: Exception) { } }
            val out = p.inputStream.bufferedReader().use { it.readText() }
            errThread.join()
            p.waitFor()
            p.destroy()
            out
        } catch (e: Exception) { "" }
    }

    /**
     * stdout and stderr are read at the same time, stderr on its own thread, so that neither pipe
     * can fill and stall the command. Exit 0 returns (true, stdout), and any other exit code
     * returns (false, stderr). Every line keeps a trailing "\n".
     */
    fun runCommandWithResult(command: String): Pair<Boolean, String> {
        return try {
            val p = startProcess(this, arrayOf("sh", "-c", command))
            val errReader = BufferedReader(InputStreamReader(p.errorStream))
            val err = StringBuilder()
            // A read error ends the thread with what was read so far.
            val errThread = thread {
                try {
                    while (true) {
                        val line = errReader.readLine() ?: break
                        err.append(line)
                        err.append("\n")
                    }
                } catch (_: Exception) { }
            }
            val reader = BufferedReader(InputStreamReader(p.inputStream))
            val out = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                out.append(line)
                out.append("\n")
            }
            errThread.join()
            val exit = p.waitFor()
            reader.close()
            errReader.close()
            p.destroy()

            if (exit != 0) Pair(false, err.toString()) else Pair(true, out.toString())
        } catch (e: Exception) {
            Pair(false, e.message ?: "Unknown error")
        }
    }

    fun fileExists(path: String): Boolean {
        return try {
            // Single-quote the path so the shell takes it literally
            val quoted = "'" + path.replace("'", "'\\''") + "'"
            val result = runCommandWithResult("ls -la $quoted 2>/dev/null")
            // A path counts as existing only if ls exits with 0 and prints something. Its error
            // output is discarded.
            result.first && result.second.isNotEmpty()
        } catch (e: Exception) { false }
    }
}
