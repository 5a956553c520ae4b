/*
 * Failed is the ScanResult outcome that carries only an error message, with equality, hash and
 * text form all based on that message.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends ScanResult {
    public final String message;

    public Failed(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super();
        this.message = message;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof Failed && Intrinsics.areEqual(this.message, ((Failed) o).message));
    }

    @Override
    public int hashCode() {
        // Equal instances share a message, so the message hash alone keeps hashCode consistent
        // with equals.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Failed(message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
