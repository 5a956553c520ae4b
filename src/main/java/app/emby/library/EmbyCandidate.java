/*
 * Immutable pair of a source id and a media item, with value equality over both fields.
 */
package app.emby.library;

import emby.EmbyItem;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyCandidate {
    public final EmbyItem item;
    public final String sourceId;

    /**
     * Both arguments are rejected when null, so equals and hashCode never need to guard against a
     * null field.
     */
    public EmbyCandidate(String sourceId, EmbyItem embyItem) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(embyItem, "item");
        this.sourceId = sourceId;
        this.item = embyItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyCandidate)) {
            return false;
        }
        EmbyCandidate embyCandidate = (EmbyCandidate) obj;
        if (!Intrinsics.areEqual(this.sourceId, embyCandidate.sourceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, embyCandidate.item);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * sourceId.hashCode() + item.hashCode(), which stays
        // consistent with equals because both compare the same two fields.
        return this.item.hashCode() + (this.sourceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EmbyCandidate(sourceId=" + this.sourceId + ", item=" + this.item + ")";
    }
}
