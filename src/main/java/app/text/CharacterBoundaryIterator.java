/*
 * Finds user-perceived character boundaries with a BreakIterator over the text, fixed as a String
 * at construction; findPrevSync and findNextSync return the boundary before or after an offset.
 */
package app.text;

import app.ui.util.AppUtils;

import java.text.BreakIterator;

public final class CharacterBoundaryIterator extends AppUtils {
    public final BreakIterator iterator;

    public CharacterBoundaryIterator(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.iterator = characterInstance;
    }

    @Override
    public final int findPrevSync(int i) {
        // Returns BreakIterator.DONE (-1) when no boundary lies in that direction; for "ab",
        // following(0) is 1 and preceding(2) is 1.
        return this.iterator.preceding(i);
    }

    @Override
    public final int findNextSync(int i) {
        return this.iterator.following(i);
    }
}
