/*
 * On click, writes a SortOrder into slot 0 of a shared array, ascending for kind 0 and descending
 * for any other kind, then restyles the two buttons through SortButtonStyler to show that choice.
 */
package app.tasks;

import android.view.View;
import android.widget.Button;

import org.jellyfin.sdk.model.api.SortOrder;

public final class SortOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final SortOrder[] getAuthToken;
    public final Button getHistoryCount;
    public final Button initializeDatabase;

    public SortOrderClickListener(SortOrder[] sortOrderArr, Button button, Button otherButton, int i) {
        this.kind = i;
        this.getAuthToken = sortOrderArr;
        // button is stored in initializeDatabase and otherButton in getHistoryCount;
        // applySelection receives them in that order.
        this.initializeDatabase = button;
        this.getHistoryCount = otherButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The array is written before restyling, so the stored order matches the
                // highlighted button.
                this.getAuthToken[0] = SortOrder.ASCENDING;
                SortButtonStyler.applySelection(this.initializeDatabase, this.getHistoryCount, SortOrder.ASCENDING);
                return;
            default:
                this.getAuthToken[0] = SortOrder.DESCENDING;
                SortButtonStyler.applySelection(this.initializeDatabase, this.getHistoryCount, SortOrder.DESCENDING);
                return;
        }
    }
}
