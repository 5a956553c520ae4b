package app.diagnostics2

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Logging helpers with an explicit tag and priority
 */
object LogHelper {
    
    /**
     * Sanitize a value before logging.
     * reason = null → "none"
     * reason of at most 96 characters made only of digits, spaces and the characters
     * '*', '/', ',' and '-', optionally prefixed by "bytes=" or "bytes " → keep as-is
     * Everything else (potential error/exception text) → "redacted"
     */
    @JvmStatic
    fun sanitize(reason: String?): String {
        // Null becomes "none". "bytes=0-1023/4096" is kept, "IOException: reset" becomes
        // "redacted", and so do an empty string and anything longer than 96 characters.
        if (reason == null) return "none"
        // Allow only pure numeric fields or "bytes=..." values.
        // Block error/exception text.
        return if (reason.length <= 96 && Regex("""(?:bytes[= ])?[0-9 */,-]+""").matches(reason)) reason else "redacted"
    }
    
    /** Logs [message] at DEBUG priority under [tag] */
    @JvmStatic
    fun d(tag: String, message: String) {
        // Timber's tag applies only to the next log call on this thread, so these two calls must
        // stay paired and in this order.
        Timber.tag(tag)
        Timber.log(Log.DEBUG, null as Throwable?, message)
    }
    
    /** Logs [message] at INFO priority under [tag] */
    @JvmStatic
    fun i(tag: String, message: String) {
        Timber.tag(tag)
        Timber.log(Log.INFO, null as Throwable?, message)
    }
    
    /** Logs [message] at WARN priority under [tag] */
    @JvmStatic
    fun w(tag: String, message: String) {
        Timber.tag(tag)
        Timber.log(Log.WARN, null as Throwable?, message)
    }

    /** Logs [message] at ERROR priority under [tag] */
    @JvmStatic
    fun e(tag: String, message: String) {
        Timber.tag(tag)
        Timber.log(Log.ERROR, null as Throwable?, message)
    }
    
    /**
     * Returns true when no [FileLogTree] is installed; otherwise waits up to 5 s for it to
     * flush and returns the outcome, false on timeout or error
     */
    suspend fun isAvailable(): Boolean {
        return try {
            // With no file tree installed there is nothing to flush, so logging counts as
            // available.
            val tree = FileLogTree.instance ?: return true
            withTimeoutOrNull(5_000L) { tree.flush() } ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
