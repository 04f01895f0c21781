package app.overlay2

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import r7.d_2
import y7.e_2
import y7.g_2

class ShellExecutor private constructor() {

    companion object {
        var shizukuReady = false
        val instance = ShellExecutor()

        // Reflective handle to Shizuku's non-public process-spawning method
        val newProcessMethod: Method? = try {
            e_2::class.java.getDeclaredMethod("c", Array<String>::class.java, Array<String>::class.java, String::class.java).apply { isAccessible = true }
        } catch (_: Exception) { null }

        /**
         * If the method lookup failed, the null result fails the cast and throws. Both run methods
         * catch that and report failure.
         */
        fun startProcess(ex: ShellExecutor, cmd: Array<String>): g_2 {
            return newProcessMethod?.invoke(null, cmd, null, null) as g_2
        }

        /**
         * A granted result is cached in e_2.c, so the binder is asked only until it returns true.
         * A binder that has not been received yields false.
         */
        fun hasShizukuPermission(): Boolean {
            return try {
                if (!e_2.c) {
                    val service = e_2.b ?: throw IllegalStateException("binder haven't been received")
                    e_2.c = (service as d_2).j()
                    if (!e_2.c) return false
                }
                true
            } catch (_: Exception) { false }
        }

        fun isBinderAlive(): Boolean {
            return try { e_2.a?.pingBinder() == true } catch (_: Exception) { false }
        }

        fun stopShizukuServer() {
            try {
                ((e_2.b ?: throw IllegalStateException("binder haven't been received")) as d_2).B()
            } catch (_: Exception) { }
        }
    }

    /**
     * stderr is read and dropped. Any exception returns "", which looks the same as empty output.
     */
    fun runCommand(command: String): String {
        return try {
            val p = startProcess(this, arrayOf("sh", "-c", command))
            val out = p.inputStream.bufferedReader().readText()
            p.errorStream.bufferedReader().readText()
            out
        } catch (e: Exception) { "" }
    }

    /**
     * All of stdout is read before stderr. Exit 0 returns (true, stdout), and any other exit code
     * returns (false, stderr). Every line keeps a trailing "\n".
     */
    fun runCommandWithResult(command: String): Pair<Boolean, String> {
        return try {
            val p = startProcess(this, arrayOf("sh", "-c", command))
            val reader = BufferedReader(InputStreamReader(p.inputStream))
            val out = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                out.append(line)
                out.append("\n")
            }
            val errReader = BufferedReader(InputStreamReader(p.errorStream))
            val err = StringBuilder()
            while (true) {
                val line = errReader.readLine() ?: break
                err.append(line)
                err.append("\n")
            }
            val exit = p.waitFor()
            reader.close()
            errReader.close()
            p.destroy()

            if (exit != 0) Pair(false, err.toString()) else Pair(true, out.toString())
        } catch (e: Exception) {
            e.message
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
