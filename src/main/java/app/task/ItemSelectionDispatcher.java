/*
 * Receives leanback item selections and acts according to kind. Kind 0 fans each selection out to
 * a list of listeners. Kind 1 refreshes an EnhancedBrowseFragment's header, info panel, row
 * selection and background. Other kinds only record the selected card on a FullDetailsFragment.
 * The no-argument constructor builds the kind 0 list, and the other constructor takes the fragment
 * to update.
 */
package app.task;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai.BackgroundService;
import app.di.factories.CardItem;
import app.di.factories.Scope;
import app.media5.ClientFactory;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;
import java.util.ArrayList;
import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item selection listener: forwards selections to registered listeners, or
 * updates the browse or details fragment it was created for.
 */
public final class ItemSelectionDispatcher implements androidx.leanback.widget.t1_2 {
      public final int kind;
      /**
       * Holds either the listener ArrayList for kind 0 or the fragment for other kinds; each
       * branch casts it to the type it expects.
       */
      public final Object target;

      public ItemSelectionDispatcher() {
            this.kind = 0;
            // Starts empty, so listeners must be added to this list before kind 0 forwards
            // anything.
            this.target = new ArrayList();
      }

      public void dispatchItemSelected(androidx.leanback.widget.w1_2 holder, Object item, androidx.leanback.widget.g2_2 row, androidx.leanback.widget.b2_2 rowViewHolder) {
            // Listeners run in insertion order with the same four arguments, and an exception in
            // one stops the rest.
            for (androidx.leanback.widget.t1_2 listener : (ArrayList<androidx.leanback.widget.t1_2>) this.target) {
                  listener.a(holder, item, row, rowViewHolder);
            }
      }

      public ItemSelectionDispatcher(int kind, androidx.fragment.app.h0_2 target) {
            this.kind = kind;
            this.target = target;
      }

      @Override
      public final void a(androidx.leanback.widget.w1_2 holder, java.lang.Object item, androidx.leanback.widget.g2_2 row, java.lang.Object rowViewHolder) {
            switch (kind) {
                  case 0:
                        dispatchItemSelected(holder, item, row, (androidx.leanback.widget.b2_2) rowViewHolder);
                        return;
                  case 1:
                        androidx.leanback.widget.b2_2 rowVh = (androidx.leanback.widget.b2_2) rowViewHolder;
                        EnhancedBrowseFragment fragment = (EnhancedBrowseFragment) target;
                        Object bgService = fragment.backgroundService;
                        // A null item fails instanceof too, so clearing the selection takes the
                        // else branch.
                        if (item instanceof CardItem) {
                              CardItem cardItem = (CardItem) item;
                              BaseItemDto baseItem = cardItem.item;
                              // selectedCard and selectedRowViewHolder are stored before the views
                              // change, and the else branch resets both to null, so after either
                              // branch they match what was last selected.
                              fragment.selectedCard = cardItem;

                              fragment.selectedRowViewHolder = (androidx.leanback.widget.e1_2) rowVh;
                              // Emptied first so views from the previous selection do not remain.
                              fragment.infoLayout.removeAllViews();
                              fragment.titleView.setText(cardItem.getTitle(fragment.e0()));
                              String summary = cardItem.getSummary(fragment.e0());
                              // A null summary clears the text; otherwise the summary is passed
                              // through the client factory's formatter before display.
                              if (summary != null) {
                                    fragment.summaryView.setText(((ClientFactory) ((aj.v_2) fragment.clientFactory).getValue()).formatter.a(summary));
                              } else {
                                    fragment.summaryView.setText((CharSequence) null);
                              }
                              Context context = fragment.e0();
                              LinearLayout layout = fragment.infoLayout;
                              Intrinsics.checkNotNullParameter(layout, "layout");
                              androidx.media3.session.legacy.n_2.f(context, baseItem, null, layout, true);
                              androidx.leanback.widget.e1_2 rowHolder = fragment.selectedRowViewHolder;
                              ((Scope) rowHolder.b).setSelectedIndex(((Scope) rowHolder.b).indexOf(cardItem));
                              ((BackgroundService)((aj.v_2) bgService).getValue()).updateFromItem(baseItem);
                        } else {
                              TextView textView = fragment.titleView;
                              BaseItemDto baseItem2 = fragment.parentItem;
                              // With no card selected, the header falls back to the parent item's
                              // name, or to an empty title when there is no parent item.
                              textView.setText(baseItem2 != null ? baseItem2.getName() : "");
                              fragment.infoLayout.removeAllViews();
                              fragment.summaryView.setText("");
                              fragment.selectedCard = null;
                              fragment.selectedRowViewHolder = null;
                              ((BackgroundService)((aj.v_2) bgService).getValue()).clearBackgrounds();
                        }
                        return;
                  default:
                        androidx.leanback.widget.b2_2 rowVh2 = (androidx.leanback.widget.b2_2) rowViewHolder;
                        FullDetailsFragment fragment2 = (FullDetailsFragment) target;
                        if (item instanceof CardItem) {
                              // Only the selected card changes here; holder, row and row view
                              // holder are not used in this branch.
                              fragment2.selectedCard = (CardItem) item;
                        } else {
                              fragment2.selectedCard = null;
                        }
                        return;
            }
      }
}
