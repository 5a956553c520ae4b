/*
 * Builds one log line: the redacted message capped at 8192 characters, an optional module tag
 * capped at 100, then the throwable with its suppressed and cause entries. Every step appends to
 * one builder, and one identity set is shared through the recursion, so a throwable met twice ends
 * the chain instead of repeating or looping.
 */
@file:JvmName("MediaUtilsKt")
@file:JvmMultifileClass

// The log-line formatter of the app's file log, crash log and logcat trees (redacted, truncated,
// with the throwable chain); one part of the MediaUtilsKt facade that Java callers name.
package app.media

import app.diagnostics2.LogRedactor
import java.util.Collections
import java.util.IdentityHashMap

fun formatLogMessage(
    priority: Int,
    message: String,
    tag: String?,
    t: Throwable?,
): String = buildString {
    var primaryMessage = message
    if (t != null) {
        // Stack text already printed into the message is cut at the first occurrence of the
        // throwable's class name, so it does not appear twice; for example "load
        // failed\njava.io.IOException: x" keeps "load failed".
        primaryMessage = if (message.startsWith(t.javaClass.name)) {
            ""
        } else {
            message.substringBefore("\n" + t.javaClass.name, message)
        }
    }

    val redactedMessage = LogRedactor.redact(primaryMessage)
    append(redactedMessage.take(8192))
    if (redactedMessage.length > 8192) {
        append(" [MESSAGE_TRUNCATED]")
    }

    if (!tag.isNullOrBlank()) {
        append(" module=")
        append(LogRedactor.redact(tag).take(100))
    }

    val visited = Collections.newSetFromMap<Throwable>(IdentityHashMap())
    t?.let { appendThrowableChain(visited, this, it, "exception", 0) }

    // Reached only when nothing was appended at all: an empty message with no tag and no throwable
    // still yields a line that names the priority.
    if (isEmpty()) {
        append("event=EMPTY_LOG priority=")
        append(priority)
    }
}

fun appendThrowableChain(
    visited: MutableSet<Throwable>,
    builder: StringBuilder,
    throwable: Throwable,
    label: String,
    depth: Int,
) {
    // The chain stops at depth 16, after 32 distinct throwables, or on one already added by
    // identity, which ends cycles.
    if (depth >= 16 || visited.size >= 32 || !visited.add(throwable)) {
        builder.append("\nexception=[CHAIN_TRUNCATED]")
        return
    }

    builder.append("\n").append(label).append('=').append(throwable.javaClass.name)
    throwable.message?.let { message ->
        builder.append(" message=")
        builder.append(LogRedactor.redact(message).take(2048))
    }

    throwable.stackTrace
        .take(64)
        .forEach { frame -> builder.append("\n\tat ").append(frame) }

    if (throwable.stackTrace.size > 64) {
        builder.append("\n\t[FRAMES_TRUNCATED]")
    }

    throwable.suppressed
        .take(4)
        .forEach { suppressed ->
            appendThrowableChain(
                visited = visited,
                builder = builder,
                throwable = suppressed,
                label = "suppressed",
                depth = depth + 1,
            )
        }

    throwable.cause?.let { cause ->
        appendThrowableChain(
            visited = visited,
            builder = builder,
            throwable = cause,
            label = "cause",
            depth = depth + 1,
        )
    }
}
