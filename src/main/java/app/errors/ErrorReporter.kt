package app.errors

import org.acra.ACRA

/** Hands an error that was caught and handled to the crash reporter, without stopping the app. */
object ErrorReporter {
    fun report(e: Throwable) {
        ACRA.errorReporter.handleSilentException(e)
    }

    fun record(e: Throwable) = report(e)
}

/** The scraper's short form of [ErrorReporter.report]. */
fun reportError(e: Throwable) = ErrorReporter.report(e)
