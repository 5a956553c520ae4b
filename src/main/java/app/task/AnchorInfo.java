package app.task;

import android.widget.Button;

import org.jellyfin.sdk.model.api.SortOrder;

/**
 * The ascending/descending pair of the grid's sort dialog (GridActionListener): the button of the
 * current order is shown selected, the other one not.
 */
public final class AnchorInfo {
    private AnchorInfo() {
    }

    public static void updateOrderButtons(Button ascending, Button descending, SortOrder order) {
        ascending.setSelected(order == SortOrder.ASCENDING);
        descending.setSelected(order == SortOrder.DESCENDING);
    }

    public static void applySortOrder(Button ascending, Button descending, SortOrder order) {
        updateOrderButtons(ascending, descending, order);
    }
}
