package app.task;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * SaveOutcome that holds the existing source that matched. source is not null-checked here, but
 * hashCode dereferences it, so it must be non-null.
 */
public final class DuplicateFound2 extends SaveOutcome {
    public final MediaSourceEntity source;
    public DuplicateFound2(MediaSourceEntity mediaSourceEntity) {
        this.source = mediaSourceEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuplicateFound2)) {
            return false;
        }
        DuplicateFound2 duplicateFound2 = (DuplicateFound2) obj;
        return Intrinsics.areEqual(this.source, duplicateFound2.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "DuplicateFound(source=" + this.source + ")";
    }
}
