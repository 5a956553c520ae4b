/*
 * Value object for one queued log call, holding a priority, an optional tag, a required message
 * and an optional error, with field-by-field equality.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {

    public final int priority;
    public final String tag;
    public final String message;
    public final Throwable error;

    public LogEntry(final int priority, final String tag, final String message, final Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        this.error = error;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogEntry)) {
            return false;
        }
        final LogEntry logEntry = (LogEntry)o;
        // Tag and error are compared null-safely, so two entries with null tags are equal when the
        // other fields match.
        return this.priority == logEntry.priority && Intrinsics.areEqual(this.tag, logEntry.tag) && Intrinsics.areEqual(this.message, logEntry.message) && Intrinsics.areEqual(this.error, logEntry.error);
    }

    @Override
    public final int hashCode() {
        final int hashCode = Integer.hashCode(this.priority);
        final String tag = this.tag;
        int tagHash;
        if (tag == null) {
            tagHash = 0;
        }
        else {
            tagHash = tag.hashCode();
        }
        // Uses the usual 31-multiplier scheme, with null fields hashing to 0; priority 4, null
        // tag, message "a" and no error give ((4*31+0)*31+97)*31+0 = 122171.
        final int combined = ((hashCode * 31 + tagHash) * 31 + this.message.hashCode()) * 31;
        final Throwable error = this.error;
        int errorHash;
        if (error == null) {
            errorHash = 0;
        }
        else {
            errorHash = error.hashCode();
        }
        return combined + errorHash;
    }

    @Override
    public final String toString() {
        // The text starts with "Entry(" and prints a missing tag or error as null.
        final StringBuilder builder = new StringBuilder("Entry(priority=").append(this.priority).append(", tag=").append(this.tag).append(", message=");
        builder.append(this.message);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
