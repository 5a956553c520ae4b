/*
 * Wraps a single StringBuilder so text can be written through the Appendable interface and read
 * back as a CharSequence or String.
 */
package app.media5;

import kotlin.jvm.internal.Intrinsics;

public final class TextBuffer implements Appendable, CharSequence {
    public final StringBuilder buffer = new StringBuilder();

    @Override
    public final Appendable append(CharSequence charSequence) {
        // Each append returns this wrapper, so calls chain and all writes land in the one builder;
        // a null argument is appended as the text null, as StringBuilder does.
        this.buffer.append(charSequence);
        return this;
    }

    @Override
    public final char charAt(int i) {
        return this.buffer.charAt(i);
    }

    public final int length() {
        return this.buffer.length();
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // Start is inclusive and end exclusive; out-of-range indices throw from StringBuilder.
        CharSequence subSequence = this.buffer.subSequence(i, i2);
        Intrinsics.checkNotNullExpressionValue(subSequence, "subSequence(...)");
        return subSequence;
    }

    public final String toString() {
        String sb = this.buffer.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        this.buffer.append(charSequence, i, i2);
        return this;
    }

    @Override
    public final Appendable append(char c) {
        this.buffer.append(c);
        return this;
    }
}
