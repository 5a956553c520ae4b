/*
 * Immutable value holder for one danmaku comment: playback time in milliseconds, text, display
 * mode, color, font size and id. Equality, hashing and the string form all cover the same six
 * fields, so two items are equal only when every field matches.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuItem {
    public final long timeMs;
    public final String text;
    public final DisplayMode type;
    public final int color;
    public final float fontSize;
    public final String id;

    /**
     * Only id is null-checked at construction; the other reference fields are stored as given.
     */
    public DanmakuItem(long timeMs, String text, DisplayMode type, int color, float fontSize, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.timeMs = timeMs;
        this.text = text;
        this.type = type;
        this.color = color;
        this.fontSize = fontSize;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuItem)) {
            return false;
        }
        DanmakuItem danmakuItem = (DanmakuItem) obj;
        if (this.timeMs != danmakuItem.timeMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, danmakuItem.text)) {
            return false;
        }
        if (this.type != danmakuItem.type) {
            return false;
        }
        if (this.color != danmakuItem.color) {
            return false;
        }
        // Float.compare rather than != makes two NaN sizes equal and keeps 0.0 and -0.0 distinct,
        // which matches Float.hashCode.
        if (Float.compare(this.fontSize, danmakuItem.fontSize) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.id, danmakuItem.id);
    }

    public final int hashCode() {
        // Expands to ((((timeMs*31 + text)*31 + type)*31 + color)*31 + fontSize)*31 + id, using
        // each field's own hash, with int overflow wrapping silently.
        return this.id.hashCode() + (((this.type.hashCode() + (Long.hashCode(this.timeMs) * 31 + this.text.hashCode()) * 31) * 31 + Integer.hashCode(this.color)) * 31 + Float.hashCode(this.fontSize)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DanmakuItem(timeMs=").append(this.timeMs).append(", text=").append(this.text);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }
}
