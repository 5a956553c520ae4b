/*
 * A log destination contract: a getter for a nullable LogLevel, plus a call that writes one entry.
 */
package app.core

interface LogSink {
    fun getLogger(): LogLevel?
    fun log(tag: String, level: LogLevel, message: String, throwable: Throwable?)
}
