package app.tvui;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;

/**
 * Creates the card title typeface for CardSpec.titleTypeface, once, on first use.
 */
public final class TitleTypefaceFactory implements Function0 {
    @Override
    public final Object invoke() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
