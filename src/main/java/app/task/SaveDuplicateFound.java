/*
 * Holds the already-stored MediaSourceEntity that a save matched, as a SaveOutcome, so the caller
 * can show the existing source rather than add a second one. Equality, hash code and text form all
 * come from that one source.
 */
package app.task;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class SaveDuplicateFound extends SaveOutcome {
    public final MediaSourceEntity source;
    public SaveDuplicateFound(MediaSourceEntity mediaSourceEntity) {
        this.source = mediaSourceEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveDuplicateFound)) {
            return false;
        }
        SaveDuplicateFound duplicateFound2 = (SaveDuplicateFound) obj;
        // Uses Kotlin's null-tolerant equality, so two instances match when both sources are equal
        // or both are null.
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
