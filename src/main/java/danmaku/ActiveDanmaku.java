/*
 * Holds one danmaku comment that is currently on screen: its item, the line it was placed on, its
 * starting and current horizontal positions, a fixed vertical position, its creation time and its
 * measured text width. Only currentX can change, so a caller can move the comment in place while
 * the other fields stay as built. equals, hashCode and toString cover all seven fields.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;
public final class ActiveDanmaku {
    public final DanmakuItem item;
    public final int line;
    public final float startX;
    /**
     * The only non-final field. equals and hashCode both read it, so moving an instance changes
     * its hash; it must not be moved while it is a key in a hash-based set or map.
     */
    public float currentX;
    public final float y;
    public final long createdAt;
    public final float textWidth;

    public ActiveDanmaku(DanmakuItem item, int line, float startX, float currentX, float y, long createdAt, float textWidth) {
        this.item = item;
        this.line = line;
        this.startX = startX;
        this.currentX = currentX;
        this.y = y;
        this.createdAt = createdAt;
        this.textWidth = textWidth;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveDanmaku)) {
            return false;
        }
        ActiveDanmaku other = (ActiveDanmaku) obj;
        if (!Intrinsics.areEqual(this.item, other.item)) {
            return false;
        }
        if (this.line != other.line) {
            return false;
        }
        if (Float.compare(this.startX, other.startX) != 0) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, which == does
        // not.
        if (Float.compare(this.currentX, other.currentX) != 0) {
            return false;
        }
        if (Float.compare(this.y, other.y) != 0) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        return Float.compare(this.textWidth, other.textWidth) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step is h = (h + fieldHash) * 31, in constructor order. item is dereferenced
        // directly, so hashing needs a non-null item, while equals accepts a null item through
        // Intrinsics.areEqual.
        int result = this.item.hashCode() * 31;
        result = (result + Integer.hashCode(this.line)) * 31;
        result = (result + Float.hashCode(this.startX)) * 31;
        result = (result + Float.hashCode(this.currentX)) * 31;
        result = ((result + Float.hashCode(this.y)) * 31 + Long.hashCode(this.createdAt)) * 31;
        return Float.hashCode(this.textWidth) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActiveDanmaku(item=" + this.item + ", line=" + this.line + ", startX=" + this.startX + ", currentX="
                + this.currentX + ", y=" + this.y + ", createdAt=" + this.createdAt + ", textWidth=" + this.textWidth + ")";
    }
}
