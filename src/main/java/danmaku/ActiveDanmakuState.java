/*
 * A SearchState that pairs a DanmakuMatch with a danmaku count. It is an immutable value whose
 * equality and hash cover both fields.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;
public final class ActiveDanmakuState extends SearchState {
    public final int danmakuCount;
    public final DanmakuMatch match;

    public ActiveDanmakuState(DanmakuMatch danmakuMatch, int danmakuCount) {
        this.match = danmakuMatch;
        this.danmakuCount = danmakuCount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveDanmakuState)) {
            return false;
        }
        ActiveDanmakuState activeDanmakuState = (ActiveDanmakuState) obj;
        return Intrinsics.areEqual(this.match, activeDanmakuState.match) && this.danmakuCount == activeDanmakuState.danmakuCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 * match.hashCode() + danmakuCount. match is dereferenced here, so hashing
        // needs a non-null match, while equals accepts null.
        return Integer.hashCode(this.danmakuCount) + (this.match.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints with the short prefix Active, not the class name.
        return "Active(match=" + this.match + ", danmakuCount=" + this.danmakuCount + ")";
    }
}
