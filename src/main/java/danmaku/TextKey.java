/*
 * Value used as a lookup key. Two keys match only when text, colour and size all match, and size
 * is compared through Float.compare, so 24.0f matches 24.0f but 0.0f and -0.0f don't match.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;

/** Key made of a text, its colour and its size in pixels. */
public final class TextKey {
    public final int color;
    public final float sizePx;
    public final String text;

    public TextKey(String text, int color, float sizePx) {
        this.text = text;
        this.color = color;
        this.sizePx = sizePx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextKey)) {
            return false;
        }
        TextKey textKey = (TextKey) obj;
        if (!Intrinsics.areEqual(this.text, textKey.text)) {
            return false;
        }
        if (this.color != textKey.color) {
            return false;
        }
        if (Float.compare(this.sizePx, textKey.sizePx) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        result = (Integer.hashCode(this.color) + result) * 31;
        return Float.hashCode(this.sizePx) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(text=");
        sb.append(this.text);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", sizePx=");
        sb.append(this.sizePx);
        sb.append(')');
        return sb.toString();
    }
}
