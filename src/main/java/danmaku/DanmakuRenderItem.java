/*
 * An immutable description of one danmaku comment ready to draw: its text, position, int colour,
 * size scale, DisplayMode and measured text width. Instances compare and hash by value over all
 * seven fields, so two render passes with the same items at the same coordinates hold equal items.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;
public final class DanmakuRenderItem {
    public final String text;
    public final float x;
    public final float y;
    public final int color;
    public final float sizeScale;
    public final DisplayMode type;
    public final float textWidth;

    public DanmakuRenderItem(String text, float x, float y, int color, float sizeScale, DisplayMode type, float textWidth) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.color = color;
        this.sizeScale = sizeScale;
        this.type = type;
        this.textWidth = textWidth;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuRenderItem)) {
            return false;
        }
        DanmakuRenderItem other = (DanmakuRenderItem) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        // Float.compare keeps 0.0f and -0.0f apart, so an item at x = -0.0f is not equal to one at
        // x = 0.0f, and two NaN positions count as equal.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, other.y) != 0) {
            return false;
        }
        if (this.color != other.color) {
            return false;
        }
        if (Float.compare(this.sizeScale, other.sizeScale) != 0) {
            return false;
        }
        // DisplayMode is an enum, so a reference comparison is exact.
        if (this.type != other.type) {
            return false;
        }
        return Float.compare(this.textWidth, other.textWidth) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // text and type are dereferenced with no null checks, so hashing needs both to be set.
        // Each step is h = (h + fieldHash) * 31.
        int result = this.text.hashCode() * 31;
        result = (result + Float.hashCode(this.x)) * 31;
        result = (result + Float.hashCode(this.y)) * 31;
        result = (result + Integer.hashCode(this.color)) * 31;
        result = (result + Float.hashCode(this.sizeScale)) * 31;
        result = (this.type.hashCode() + result) * 31;
        return Float.hashCode(this.textWidth) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DanmakuRenderItem(text=" + this.text + ", x=" + this.x + ", y=" + this.y + ", color=" + this.color
                + ", sizeScale=" + this.sizeScale + ", type=" + this.type + ", textWidth=" + this.textWidth + ")";
    }
}
