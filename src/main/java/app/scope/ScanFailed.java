/*
 * ScanResult variant for a failed source scan, holding the source id and an optional message, with
 * value equality over both.
 */
package app.scope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result emitted when a source scan fails.
 */
public final class ScanFailed extends ScanResult {

    public final String sourceId;

    public final String message;

    public ScanFailed(String sourceId, String message) {

        super();
        // A null sourceId fails here at construction, so equals and hashCode can dereference it
        // without checks.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        this.sourceId = sourceId;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanFailed)) {
            return false;
        }
        ScanFailed scanfailed = (ScanFailed)obj;
        if (!Intrinsics.areEqual(sourceId, scanfailed.sourceId)) {
            return false;
        }
        return Intrinsics.areEqual(message, scanfailed.message);
    }

    @Override
    public int hashCode() {
        // Equals sourceId.hashCode()*31 plus the message hash, or plus 0 when the message is null.
        return (message == null ? 0 : message.hashCode()) + sourceId.hashCode() * 31;
    }

    @Override
    public String toString() {
        // The printed name is Failed, not the class name.
        StringBuilder stringbuilder = new StringBuilder("Failed(sourceId=");
        stringbuilder.append(sourceId);
        stringbuilder.append(", message=");
        return stringbuilder.append(message).append(")").toString();
    }
}
