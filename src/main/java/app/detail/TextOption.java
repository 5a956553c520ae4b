/*
 * Pairs an int code and an optional Integer extra with a display text, and toString returns that
 * text alone. The two-argument constructor leaves extra null, and a null text is rejected.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class TextOption {
    public final int code;
    public final String text;
    public final Integer extra;

    public TextOption(int code, Integer extra, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.code = code;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        return this.text;
    }

    public TextOption(int code, String text) {
        this(code, null, text);
    }
}
