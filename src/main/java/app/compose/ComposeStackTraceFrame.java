/*
 * Value type for one frame of a composition stack trace, made of a group key and an optional
 * offset. The sourceInformation constructor argument is not stored, so equality, hashing and the
 * text form depend only on groupKey and groupOffset, and sourceInfo always prints as null.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;

import util.MathUtils;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, MathUtils sourceInformation, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame composeStackTraceFrame)) {
            return false;
        }
        return this.groupKey == composeStackTraceFrame.groupKey && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        // Example: groupKey 5 with a null offset gives (5*31+0)*31 = 4805, plus 0 for the offset.
        int iHashCode = ((Integer.hashCode(this.groupKey) * 31) + 0) * 31;
        Integer num = this.groupOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
