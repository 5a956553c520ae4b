/*
 * Wraps another CompatUtils so that a font result also updates one TextPaint. onSelectionChanged,
 * which fetchFont uses to report failure codes, is forwarded unchanged.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.compat.util.CompatUtils;

public final class PaintFontCallback extends CompatUtils {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final CompatUtils delegate;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, CompatUtils compatUtils) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = compatUtils;
    }

    @Override // app.compat.util.CompatUtils
    public final void onSelectionChanged(int i) {
        this.delegate.onSelectionChanged(i);
    }

    @Override // app.compat.util.CompatUtils
    public final void onTypefaceApplied(Typeface typeface, boolean z) {
        // The paint is updated before forwarding, so the delegate already sees the new typeface,
        // size and letter spacing.
        this.appearance.applyFontToPaint(this.context, this.paint, typeface);
        this.delegate.onTypefaceApplied(typeface, z);
    }
}
