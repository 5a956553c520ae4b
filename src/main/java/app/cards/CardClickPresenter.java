/*
 * Adds a click listener to each bound item while the ShelfPresenter's gridAdapter is set, and
 * removes it on unbind. Activates item views in g.
 */
package app.cards;

import androidx.leanback.widget.b1_2;
import androidx.leanback.widget.g1_2;

public final class CardClickPresenter extends androidx.leanback.widget.e0_2 {
    public final ShelfPresenter clickHandler;

    public CardClickPresenter(ShelfPresenter clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void g(b1_2 itemViewHolder) {
        // Activated state is set on every call and is never cleared in this class.
        itemViewHolder.i.setActivated(true);
    }

    @Override
    public final void h(b1_2 itemViewHolder) {
        if (clickHandler.gridAdapter != null) {
            itemViewHolder.T.i.setOnClickListener(new g1_2(2, this, itemViewHolder));
        }
    }

    @Override
    public final void k(b1_2 itemViewHolder) {
        if (clickHandler.gridAdapter != null) {
            // Uses the same gridAdapter test as h, so the listener is cleared only while that
            // adapter is set.
            itemViewHolder.T.i.setOnClickListener(null);
        }
    }
}
