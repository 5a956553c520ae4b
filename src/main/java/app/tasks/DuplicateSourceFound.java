/*
 * A SourceResult variant carrying the MediaSourceEntity that was found as a duplicate, with value
 * equality on that entity.
 */
package app.tasks;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateSourceFound extends SourceResult {
    public final MediaSourceEntity source;

    public DuplicateSourceFound(MediaSourceEntity mediaSourceEntity) {
        this.source = mediaSourceEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuplicateSourceFound) || !Intrinsics.areEqual(this.source, ((DuplicateSourceFound) obj).source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal results share the entity's hash, keeping hashCode consistent with equals.
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads DuplicateFound, the same label DuplicateSourceFoundState prints.
        return "DuplicateFound(source=" + this.source + ")";
    }
}
