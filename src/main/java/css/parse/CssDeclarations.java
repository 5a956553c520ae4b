/*
 * Wraps a CSS declaration string so that each for-each loop gets a fresh CssDeclarationIterator.
 */
package css.parse;

import java.util.Iterator;

public final class CssDeclarations implements Iterable {
    public final String css;

    public CssDeclarations(String css) {
        this.css = css;
    }

    @Override
    public Iterator iterator() {
        return new CssDeclarationIterator(this);
    }
}
