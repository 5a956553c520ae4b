/*
 * Value type pairing a group index with an optional data offset. Two instances are equal when both
 * fields match, and two null offsets count as equal.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation {

    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        return this.group == objectLocation.group && Intrinsics.areEqual(this.dataOffset, objectLocation.dataOffset);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: group 3 with offset 7 hashes to 3*31+7 = 100, while a null offset adds 0 and
        // gives 93.
        int iHashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
