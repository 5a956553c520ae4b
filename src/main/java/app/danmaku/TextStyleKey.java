/*
 * Value key made of text, an int color and a float pixel size. Two keys are equal only when all
 * three match.
 */
package app.danmaku;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyleKey {

    public final String text;
    public final int color;
    public final float sizePx;

    public TextStyleKey(String text, int color, float sizePx) {
        this.text = text;
        this.color = color;
        this.sizePx = sizePx;
    }

    /**
     * Checks text, then color, then size. Float.compare makes 0.0f and -0.0f distinct keys and NaN
     * equal to NaN.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleKey)) {
            return false;
        }
        TextStyleKey textStyleKey = (TextStyleKey) other;
        if (!Intrinsics.areEqual(this.text, textStyleKey.text)) {
            return false;
        }
        if (this.color == textStyleKey.color) {
            if (Float.compare(this.sizePx, textStyleKey.sizePx) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes ((text.hashCode() * 31) + color) * 31 + Float.hashCode(sizePx). For text "a" (97),
     * color 0 and size 0f this is 3007 * 31 + 0 = 93217.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.sizePx) + (((this.text.hashCode() * 31) + this.color) * 31);
    }

    @Override
    public final String toString() {
        String text = this.text;
        int color = this.color;
        StringBuilder sb = new StringBuilder("Key(text=");
        sb.append(text);
        sb.append(", color=");
        sb.append(color);
        sb.append(", sizePx=");
        sb.append(this.sizePx);
        sb.append(")");
        return sb.toString();
    }
}
