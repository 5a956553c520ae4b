/*
 * Builds two shared ComposableContent wrappers once in the static initializer and offers
 * wrapIndex, an index-clamping helper whose result depends on direction.
 */
package ui.contextmenu;

import annotations3.ComposableContent;

import settings.ui2.IndexedLambda;

public abstract class ContextMenuUtils {
    public static final ComposableContent bodyLambda;
    public static final ComposableContent iconLambda;

    static {
        ContextMenuBodyLambda c = new ContextMenuBodyLambda();
        bodyLambda = new ComposableContent(c, false, -1571120048);
        IndexedLambda lambdaIcon = new IndexedLambda(12);
        iconLambda = new ComposableContent(lambdaIcon, false, -1455401925);
    }

    /**
     * Going forward with index below lastIndex, it returns offset - index while index <= offset,
     * then 0 once lastIndex - index <= offset, otherwise offset. With offset 3 and lastIndex 10,
     * index 1 gives 2, index 5 gives 3 and index 8 gives 0. At or past lastIndex, reverse gives 0
     * and forward gives lastIndex - index.
     */
    public static final int wrapIndex(final int offset, int index, int lastIndex, boolean reverse) {
        if (index >= lastIndex) {
            if (reverse) {
                return 0;
            }
            return lastIndex - index;
        }
        if (!reverse ? index <= offset : lastIndex - index > offset) {
            if (!reverse) {
                return offset - index;
            }
        } else {
            if (reverse ? index > offset : lastIndex - index <= offset) {
                if (!reverse) {
                    return 0;
                }
                return lastIndex - index;
            }
            if (reverse) {
                return offset - index;
            }
        }
        return offset;
    }
}
