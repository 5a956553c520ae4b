/*
 * Click listener bound to one letter that passes it, boxed as a Character, to its picker's
 * selection callback.
 */
package app.detail;

import android.view.View;

/** Reports its letter to the picker's selection callback. */
public final class AlphaLetterClickListener implements View.OnClickListener {
    public final char letter;
    public final AlphaScrollView picker;

    public AlphaLetterClickListener(AlphaScrollView alphaScrollView, char c) {
        this.picker = alphaScrollView;
        this.letter = c;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, so a callback set on the picker later still
        // reaches listeners that are already attached.
        this.picker.onAlphaSelected.invoke(Character.valueOf(this.letter));
    }
}
