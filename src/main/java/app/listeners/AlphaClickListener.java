/*
 * Forwards a click to the scroller's onAlphaSelected callback with the letter fixed at
 * construction; that callback must be assigned before the first click.
 */
package app.listeners;

import android.view.View;

public final class AlphaClickListener implements View.OnClickListener {
    public final char letter;

    public final AlphaScrollView scroller;

    public AlphaClickListener(AlphaScrollView scroller, char letter) {
        this.scroller = scroller;
        this.letter = letter;
    }

    @Override
    public final void onClick(View view) {
        scroller.onAlphaSelected.invoke(Character.valueOf(letter));
    }
}
