package app.httplog

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import pw.c_2

/** Tagged logging helpers and the flush gate for the file log tree. */
object LogUtil {

    /**
     * Returns short byte-range values (such as `bytes=0-99`) unchanged; anything else is
     * replaced wholesale.
     */
    fun redact(text: String?): String = when {
        text == null -> "none"
        // Only text of at most 96 characters made of digits, spaces, '*', '/', ',' and '-' passes,
        // with an optional "bytes=" or "bytes " prefix. For example, "bytes=0-99" is kept.
        text.length <= 96 && text.matches(Regex("(?:bytes[= ])?[0-9 */,-]+")) -> text
        else -> "redacted"
    }

    fun warn(tag: String, message: String) {
        val log = c_2.a
        log.q(tag)
        log.k(Log.WARN, null, message)
    }

    fun debug(tag: String, message: String) {
        val log = c_2.a
        log.q(tag)
        log.k(Log.DEBUG, null, message)
    }

    fun info(tag: String, message: String) {
        val log = c_2.a
        log.q(tag)
        log.k(Log.INFO, null, message)
    }

    /**
     * Waits up to 5 seconds for the file log tree to flush. Returns true when there is no tree,
     * false on timeout or failure.
     */
    suspend fun awaitFlush(): Boolean {
        val tree = FileLogTree.instance ?: return true
        return try {
            // A timeout yields null, which becomes false. Otherwise the flush's own result is
            // returned.
            withTimeoutOrNull(5_000) { tree.flush() } ?: false
        } catch (cancel: CancellationException) {
            // Propagate cancellation so this coroutine still participates in structured cancellation.
            throw cancel
        } catch (e: Exception) {
            // Any other failure counts as not flushed.
            false
        }
    }
}
