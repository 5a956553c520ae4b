/*
 * Snapshot of a focus position on the home screen: an optional row header id with a row index, and
 * an optional item key with an item index. Value equality over all four fields lets two snapshots
 * be compared directly.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFocusState {
    public final Long rowHeaderId;
    public final int rowIndex;
    public final String itemKey;
    public final int itemIndex;

    public HomeFocusState(Long l, int i, String str, int i2) {
        this.rowHeaderId = l;
        this.rowIndex = i;
        this.itemKey = str;
        this.itemIndex = i2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeFocusState)) {
                return false;
            }
            HomeFocusState homeFocusState = (HomeFocusState) obj;
            if (!Intrinsics.areEqual(this.rowHeaderId, homeFocusState.rowHeaderId) || this.rowIndex != homeFocusState.rowIndex || !Intrinsics.areEqual(this.itemKey, homeFocusState.itemKey) || this.itemIndex != homeFocusState.itemIndex) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Null fields add 0; e.g. rowHeaderId null, rowIndex 2, itemKey null, itemIndex 1 give
        // ((0*31+2)*31+0)*31+1 = 1923.
        Long l = this.rowHeaderId;
        int iHashCode = (l == null ? 0 : l.hashCode()) * 31;
        int withRow = (Integer.hashCode(this.rowIndex) + iHashCode) * 31;
        String str = this.itemKey;
        return Integer.hashCode(this.itemIndex) + ((withRow + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "HomeFocusState(rowHeaderId=" + this.rowHeaderId + ", rowIndex=" + this.rowIndex + ", itemKey=" + this.itemKey + ", itemIndex=" + this.itemIndex + ")";
    }
}
