/*
 * Identifies a version to play on an Emby server by source, item and an optional media source id,
 * and is one of the PlaybackTarget types a MediaVersion can carry. Equality covers all three ids,
 * so two targets for the same item with different media sources are distinct.
 */
package app.media6;

import kotlin.jvm.internal.Intrinsics;

/** An Emby server version: exact item and (optional) media source to play. */
public final class EmbySource implements PlaybackTarget {

    public final String sourceId;

    public final String itemId;

    public final String mediaSourceId;

    public EmbySource(
        final String sourceId,
        final String itemId,
        final String mediaSourceId
    ) {
        // Only sourceId is checked for null here; itemId and mediaSourceId are stored as given.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");

        this.sourceId = sourceId;
        this.itemId = itemId;
        this.mediaSourceId = mediaSourceId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof EmbySource)) return false;

        EmbySource that = (EmbySource) other;

        if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) return false;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        if (!Intrinsics.areEqual(this.mediaSourceId, that.mediaSourceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.sourceId.hashCode();

        result = result * 31 + this.itemId.hashCode();
        // A missing mediaSourceId contributes 0, consistent with equals, where two null ids
        // compare equal.
        result = result * 31 + (this.mediaSourceId == null ? 0 : this.mediaSourceId.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Emby(" rather than the class name, so logs show the target kind
        // briefly.
        StringBuilder builder = new StringBuilder("Emby(sourceId=");

        builder.append(this.sourceId);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", mediaSourceId=");
        builder.append(this.mediaSourceId);
        builder.append(")");

        return builder.toString();
    }
}
