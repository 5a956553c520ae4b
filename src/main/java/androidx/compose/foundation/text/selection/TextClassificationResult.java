/*
 * Holds the text, the selection packed into a long and the platform TextClassification as one
 * value. equals() compares all three, using SaverLong for the packed selection, and toString()
 * prints the selection through SaverLong.toText.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassification;

import checks.Checks;
import hashing.Hashing;
import app.mapping.SaverLong;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult other = (TextClassificationResult) obj;
        if (!Checks.areEqual(text, other.text)) {
            return false;
        }
        if (!SaverLong.equalsLong(selection, other.selection)) {
            return false;
        }
        if (!Checks.areEqual(textClassification, other.textClassification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the text hash by 31, mixes in the selection through Hashing.mix, then adds
        // the classification's hash.
        int hash = text.hashCode() * 31;
        int rangeSeed = SaverLong.seed;
        int mixed = Hashing.mix(hash, 31, selection);
        return textClassification.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return "TextClassificationResult(text=" + text + ", selection=" + SaverLong.toText(selection)
                + ", textClassification=" + textClassification + ")";
    }
}
