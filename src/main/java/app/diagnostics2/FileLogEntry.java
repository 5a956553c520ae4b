/*
 * Immutable value for one log call: an Android priority, an optional tag, a required message and
 * an optional Throwable. equals, hashCode and toString cover all four fields.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

public final class FileLogEntry {
    public final int priority;
    public final String tag;
    public final String message;
    public final Throwable error;

    public FileLogEntry(int priority, String tag, String message, Throwable error) {
        // Only message is checked; tag and error may be null, and equals and hashCode treat a null
        // in either as equal to another null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileLogEntry)) {
            return false;
        }
        FileLogEntry logEntry2 = (FileLogEntry) obj;
        if (this.priority != logEntry2.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, logEntry2.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, logEntry2.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, logEntry2.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.priority) * 31;
        String str = this.tag;
        // Standard 31-multiplier hash with null tag or error counted as 0. For example, priority
        // 3, null tag, message hash 5 and no error give ((3*31+0)*31+5)*31+0 = 89528.
        int f = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.message.hashCode()) * 31;
        Throwable th = this.error;
        return f + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders as "Entry(priority=…, tag=…, message=…, error=…)", with a null tag or error
        // printed as the text null.
        StringBuilder n = new StringBuilder("Entry(priority=").append(this.priority).append(", tag=").append(this.tag).append(", message=");
        n.append(this.message);
        n.append(", error=");
        n.append(this.error);
        n.append(")");
        return n.toString();
    }
}
