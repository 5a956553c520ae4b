/*
 * Click handler for a pair of sort buttons. Kind 0 picks ascending and any other kind picks
 * descending. It writes the choice into the shared orders array and passes both buttons and the
 * order to AnchorInfo.applySortOrder.
 */
package app.task;

import android.view.View;
import android.widget.Button;

import org.jellyfin.sdk.model.api.SortOrder;

public final class SortOrderClickListener implements View.OnClickListener {
      public final int kind;
      public final Button firstButton;
      public final Button secondButton;
      /**
       * Shared with the creator, and only element 0 is written. It therefore needs at least one
       * element, and anyone holding the same array sees the latest choice.
       */
      public final SortOrder[] orders;

      public SortOrderClickListener(SortOrder[] orders, Button firstButton, Button secondButton, int i) {
            this.kind = i;
            this.orders = orders;
            this.firstButton = firstButton;
            this.secondButton = secondButton;
      }

      @Override
      public final void onClick(View view) {
            switch (this.kind) {
                  case 0:
                        SortOrder asc = SortOrder.ASCENDING;
                        this.orders[0] = asc;
                        AnchorInfo.applySortOrder(this.firstButton, this.secondButton, asc);
                        return;
                  default:
                        SortOrder desc = SortOrder.DESCENDING;
                        this.orders[0] = desc;
                        AnchorInfo.applySortOrder(this.firstButton, this.secondButton, desc);
            }
      }
}
