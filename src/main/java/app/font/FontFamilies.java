package app.font;

import app.socket.LogCode;

import app.compose.runtime.a5_2;

/**
 * Holds two shared font-family values, each created once when the class is initialized.
 */
public abstract class FontFamilies {
    public static final a5_2 primaryFontFamily;
    public static final a5_2 secondaryFontFamily;

    static {
        LogCode primaryFactory = new LogCode(11);
        primaryFontFamily = new a5_2(primaryFactory);
        LogCode secondaryFactory = new LogCode(12);
        secondaryFontFamily = new a5_2(secondaryFactory);
    }
}
