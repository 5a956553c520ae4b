/*
 * Relays font results for one TextPaint. A delivered typeface is first applied to that paint
 * through the owning TextAppearance, then passed on to the wrapped callback with the same flag. A
 * failure code is forwarded unchanged. applyFontAsync creates it so a late font still updates the
 * paint it styled.
 */
package ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.acra.FutureAtomicHelper;

public final class TextAppearanceCallback extends FutureAtomicHelper {
    public final TextAppearance appearance;
    public final Context context;
    public final FutureAtomicHelper delegate;
    public final TextPaint paint;

    public TextAppearanceCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FutureAtomicHelper fontCallback) {
        super(12);
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = fontCallback;
    }

    @Override // app.acra.FutureAtomicHelper
    public final void applyFont(Typeface typeface, boolean preferCache) {
        // The paint is updated before the delegate hears of the result.
        this.appearance.applyTypeface(this.context, this.paint, typeface);
        this.delegate.applyFont(typeface, preferCache);
    }

    @Override // app.acra.FutureAtomicHelper
    public final void setKind(int reason) {
        this.delegate.setKind(reason);
    }
}
