/*
 * Reacts when an item in a row is selected, in one of three setups chosen by kind. The no-argument
 * constructor makes kind 0, which holds a list of t1_2 listeners and forwards each selection to
 * all of them. Kind 1 fills an EnhancedBrowseFragment's title, summary and detail layout, records
 * the selected item and row, and updates the backdrop. Any other kind only records the selected
 * item on a FullDetailsFragment.
 */
package app.tasks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.b2_2;
import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.t1_2;
import androidx.leanback.widget.w1_2;

import app.background2.BackgroundService;
import app.details.LazyProvider;
import app.media3.MarkdownRenderer;
import app.providers.BaseRowItem;
import app.providers.ItemDisplayOptions;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;

public final class RowSelectionListener implements t1_2 {
    public final int kind;
    /**
     * Holds either the listener list or a fragment; kind decides which cast a applies.
     */
    public final Object Service;

    /**
     * Kind 0 reads Service as a list, so this constructor suits kinds 1 and above.
     */
    public RowSelectionListener(int i, Fragment fragment) {
        this.kind = i;
        this.Service = fragment;
    }

    // Fans the selection out to every listener collected in the list.
    public RowSelectionListener() {
        this.kind = 0;
        this.Service = new ArrayList<>();
    }

    @Override // androidx.leanback.widget.t1_2
    public final void a(w1_2 itemViewHolder, Object item, g2_2 rowViewHolder, Object row) {
        switch (this.kind) {
            case 0:
                // Each listener gets the same arguments, with row cast to b2_2, in list order.
                Iterator it = ((ArrayList) this.Service).iterator();
                while (it.hasNext()) {
                    ((t1_2) it.next()).a(itemViewHolder, item, rowViewHolder, (b2_2) row);
                }
                return;
            case 1:
                b2_2 currentRow = (b2_2) row;
                EnhancedBrowseFragment enhancedBrowseFragment = (EnhancedBrowseFragment) this.Service;
                Object backgroundLazy = enhancedBrowseFragment.backgroundLazy;
                // Any item that is not a BaseRowItem, including null, resets the panel: the title
                // falls back to currentItem's name or empty text, details and summary are cleared,
                // both selection fields become null and the backgrounds are cleared.
                if (!(item instanceof BaseRowItem)) {
                    enhancedBrowseFragment.titleView.setText(enhancedBrowseFragment.currentItem != null ? enhancedBrowseFragment.currentItem.getName() : "");
                    enhancedBrowseFragment.detailLayout.removeAllViews();
                    enhancedBrowseFragment.summaryView.setText("");
                    enhancedBrowseFragment.selectedItem = null;
                    enhancedBrowseFragment.selectedRow = null;
                    ((BackgroundService) ((zi.u_2) backgroundLazy).getValue()).clearBackgrounds();
                    return;
                }
                BaseRowItem baseRowItem = (BaseRowItem) item;
                BaseItemDto baseItemDto = baseRowItem.baseItem;
                enhancedBrowseFragment.selectedItem = baseRowItem;
                enhancedBrowseFragment.selectedRow = (e1_2) currentRow;
                enhancedBrowseFragment.detailLayout.removeAllViews();
                enhancedBrowseFragment.titleView.setText(baseRowItem.title(enhancedBrowseFragment.d0()));
                String summary = baseRowItem.summary(enhancedBrowseFragment.d0());
                // A null summary clears the text; otherwise it is rendered through the
                // MarkdownRenderer held lazily by the fragment.
                if (summary != null) {
                    TextView textView = enhancedBrowseFragment.summaryView;
                    MarkdownRenderer markdownRenderer = (MarkdownRenderer) ((zi.u_2) enhancedBrowseFragment.markdownLazy).getValue();
                    // getClass() throws NullPointerException if the renderer is null, before
                    // parser is read.
                    markdownRenderer.getClass();
                    textView.setText(markdownRenderer.parser.render(summary));
                } else {
                    enhancedBrowseFragment.summaryView.setText(null);
                }
                Context hostContext = enhancedBrowseFragment.d0();
                LinearLayout linearLayout = enhancedBrowseFragment.detailLayout;
                Intrinsics.checkNotNullParameter(linearLayout, "layout");
                // bindDetails fills the layout emptied above; afterwards the row's
                // ItemDisplayOptions gets this item's index as selected and the backdrops switch
                // to the item.
                LazyProvider.bindDetails(hostContext, baseItemDto, null, linearLayout, true);
                ((ItemDisplayOptions) ((e1_2) currentRow).b).setSelectedIndex(((ItemDisplayOptions) ((e1_2) currentRow).b).indexOf(baseRowItem));
                ((BackgroundService) ((zi.u_2) backgroundLazy).getValue()).setItemBackdrops(baseItemDto);
                return;
            default:
                FullDetailsFragment fullDetailsFragment = (FullDetailsFragment) this.Service;
                // Only BaseRowItem selections are kept; anything else, including null, clears the
                // field.
                if (!(item instanceof BaseRowItem)) {
                    fullDetailsFragment.selectedItem = null;
                    return;
                } else {
                    fullDetailsFragment.selectedItem = (BaseRowItem) item;
                    return;
                }
        }
    }
}
