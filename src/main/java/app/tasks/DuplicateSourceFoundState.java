/*
 * A SourceState variant carrying the MediaSourceEntity that was found as a duplicate, with value
 * equality on that entity.
 */
package app.tasks;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateSourceFoundState extends SourceState {
    public final MediaSourceEntity source;

    public DuplicateSourceFoundState(MediaSourceEntity mediaSourceEntity) {
        this.source = mediaSourceEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuplicateSourceFoundState) || !Intrinsics.areEqual(this.source, ((DuplicateSourceFoundState) obj).source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal states share the entity's hash, keeping hashCode consistent with equals.
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads DuplicateFound, the same label DuplicateSourceFound prints.
        return "DuplicateFound(source=" + this.source + ")";
    }
}
