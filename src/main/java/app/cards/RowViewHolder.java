/*
 * Row holder around a HorizontalGridView. Each instance creates its own ItemBridgeAdapter and
 * carries a card-focus flag that callers set.
 */
package app.cards;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ItemBridgeAdapter;

public final class RowViewHolder extends Presenter.ViewHolder {
    public final HorizontalGridView gridView;

    public final ItemBridgeAdapter gridState = new ItemBridgeAdapter();

    public boolean hasCardFocus;

    public RowViewHolder(HorizontalGridView horizontalGridView) {
        super(horizontalGridView);
        this.gridView = horizontalGridView;
    }
}
