/*
 * Passes a grid child selection on to the ShelfPresenter's rowsAdapter. The selected child's view
 * is mapped back to its item view holder through the RowViewHolder's gridView, and that holder's T
 * and U fields are forwarded. A child with no holder sends four nulls instead.
 */
package app.cards;

import android.view.View;

import androidx.leanback.widget.b1_2;
import androidx.leanback.widget.r1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u1_2;

public final class ChildSelectionListener extends r1_2 {
    public final ShelfPresenter callbacks;
    public final RowViewHolder rowGrid;

    public ChildSelectionListener(ShelfPresenter callbacks, RowViewHolder rowGrid) {
        this.callbacks = callbacks;
        this.rowGrid = rowGrid;
    }

    @Override
    public final void a(RecyclerView parent, u1_2 child, int position) {
        b1_2 itemViewHolder;
        // A null child or an unset rowsAdapter means nothing is forwarded at all.
        if (child != null) {
            View view = child.i;
            ShelfPresenter shelf = this.callbacks;
            if (shelf.rowsAdapter != null) {
                if (view == null) {
                    itemViewHolder = null;
                } else {
                    itemViewHolder = (b1_2) this.rowGrid.gridView.N(view);
                }
                
                // A missing holder still notifies rowsAdapter, so listeners see the selection
                // cleared.
                if (itemViewHolder == null) {
                    shelf.rowsAdapter.a(null, null, null, null);
                } else {
                    shelf.rowsAdapter.a(itemViewHolder.T, itemViewHolder.U, null, null);
                }
            }
        }
    }
}
