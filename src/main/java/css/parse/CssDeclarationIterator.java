/*
 * Parses a CSS declaration string into key/value pairs lazily. hasNext scans from position to the
 * next complete declaration and stores it in the one shared TaggedHolder, and next only hands that
 * holder back. Each hasNext call therefore consumes a declaration, so call it once per next, and
 * copy the key and value before the following hasNext overwrites them.
 */
package css.parse;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CssDeclarationIterator implements Iterator {

    public final CssDeclarations source;
    public final StringBuilder textBuffer;
    public final TaggedHolder current;
    public int position;
    public final int end;

    public CssDeclarationIterator(CssDeclarations declarations) {
        source = declarations;
        current = new TaggedHolder(0);
        textBuffer = new StringBuilder();
        end = declarations.css.length();
    }

    @Override
    public boolean hasNext() {
        String key = null;
        String value = null;
        boolean skipWhiteSpace = false;

        current.first = "";
        current.second = "";
        final StringBuilder textBuffer = this.textBuffer;
        textBuffer.setLength(0);

        // For "color: red; margin:0" the first call yields color/red and leaves position just past
        // the ';'. The second yields margin/0 through the trailing branch, and the third returns
        // false.
        int index = position;
        while (index < end) {
            char letter = source.css.charAt(index);
            if (key == null) {
                if (':' == letter) {
                    if (textBuffer.length() > 0) {
                        key = textBuffer.toString().trim();
                    }
                    textBuffer.setLength(0);
                } else if (';' == letter) {
                    textBuffer.setLength(0);

                } else if (Character.isWhitespace(letter)) {
                    // Whitespace inside a key makes the next non-space character restart the
                    // buffer, so only the last word is kept: "font size: 1" gives key "size".
                    if (textBuffer.length() > 0) {
                        skipWhiteSpace = true;
                    }
                } else {
                    if (skipWhiteSpace) {
                        textBuffer.setLength(0);
                        textBuffer.append(letter);
                        skipWhiteSpace = false;
                    } else {
                        textBuffer.append(letter);
                    }
                }
            } else {
                if (value == null) {
                    // Leading whitespace of a value is dropped; any ':' inside the value is kept
                    // as text.
                    if (Character.isWhitespace(letter)) {
                        if (textBuffer.length() > 0) {
                            textBuffer.append(letter);
                        }
                    } else if (';' == letter) {
                        value = textBuffer.toString().trim();
                        textBuffer.setLength(0);

                        // A declaration with an empty key or value is skipped and the scan goes
                        // on.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            position = ++index;
                            current.first = key;
                            current.second = value;
                            break;
                        }
                        key = null;
                        value = null;
                    } else {
                        textBuffer.append(letter);
                    }
                }
            }

            index++;
        }

        // Accepts a final declaration that has no ';'. After a successful break the buffer was
        // already cleared, so this cannot overwrite the pair just found.
        if (key != null && textBuffer.length() > 0) {
            String toTrim = textBuffer.toString().trim();
            current.first = key;
            current.second = toTrim;
            position = end;
        }

        String outKey = (String) current.first;
        String outVal = (String) current.second;

        return !TextUtils.isEmpty(outKey) && !TextUtils.isEmpty(outVal);
    }

    @Override
    public Object next() {
        String outKey = (String) current.first;
        String outVal = (String) current.second;

        // Before the first hasNext both slots are null, so next throws here.
        if (TextUtils.isEmpty(outKey) || TextUtils.isEmpty(outVal)) {
            throw new NoSuchElementException();
        }
        return current;
    }
}
