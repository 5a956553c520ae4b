/*
 * Finds cursor stops with TextPaint.getTextRunCursor over the whole text, treated as
 * left-to-right, so the paint's text layout decides where a cursor may sit.
 */
package app.text;

import android.text.TextPaint;

import app.ui.util.AppUtils;

public final class TextPaintBoundaryIterator extends AppUtils {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBoundaryIterator(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int findPrevSync(int i) {
        CharSequence charSequence = this.text;
        // The last argument is Paint.CURSOR_BEFORE here and Paint.CURSOR_AFTER (0) in
        // findNextSync; the call returns -1 when no valid position exists.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }

    @Override
    public final int findNextSync(int i) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }
}
