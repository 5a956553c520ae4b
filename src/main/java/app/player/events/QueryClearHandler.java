package app.player.events;

import kotlin.jvm.functions.Function1;

/**
 * A merged Function1 of the search screens, written from its caller: kind 3 is the voice search
 * button's query update, which hands the recognizer's text (empty when a recognition starts) on to
 * the search bar's onQueryChange. No other kind is built in the tree.
 */
public final class QueryClearHandler implements Function1 {
    public final int kind;
    public final Object captured;

    public QueryClearHandler(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object text) {
        switch (this.kind) {
            case 3:
                return ((Function1) this.captured).invoke(text);
            default:
                throw new UnsupportedOperationException("QueryClearHandler kind " + this.kind + " has no body in the tree");
        }
    }
}
