/*
 * Routes leanback row item clicks by kind. Kind 0 sends BaseRowItem clicks from a browse grid to
 * the fragment's lazily obtained MediaService, along with the grid adapter. Kind 1 holds a list of
 * listeners and forwards each click to all of them in order. Other kinds serve a details screen:
 * trailer items open through MediaNavigator, and BaseRowItem clicks go to MediaService with the
 * row's own adapter.
 */
package app.tasks;

import androidx.leanback.widget.b2_2;
import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.s1_2;
import androidx.leanback.widget.w1_2;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.ArrayList;

import app.navigation.MediaNavigator;
import app.providers.BaseRowItem;
import providers.ItemRowAdapter;
import app.providers.MediaService;
import app.trailer.TrailerItem;
import timber.log.Timber;
import lang.Lazy2;

/**
 * Row item click listener.
 * kind 0: browse grid item; kind 1: forwards to every registered listener; other: details screen item.
 */
public final class RowItemClickListener implements s1_2 {
    public final int kind;
    /**
     * Holds a fragment, or, after the no-argument constructor, the ArrayList of listeners; it is
     * cast according to kind.
     */
    public final Object target;

    public RowItemClickListener(int kind, androidx.fragment.app.i0_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(w1_2 itemViewHolder, Object item, g2_2 rowViewHolder, Object row) {
        switch (kind) {
            case 0: {
                b2_2 listRow = (b2_2) row;
                BrowseGridFragment fragment = (BrowseGridFragment) target;
                // Items of any other type are ignored.
                if (item instanceof BaseRowItem) {
                    ((MediaService) ((Lazy2) fragment.mediaService).getValue()).onItemClicked((BaseRowItem) item, fragment.adapter, fragment.d0());
                }
                break;
            }
            case 1: {
                b2_2 listRow = (b2_2) row;
                // Listeners are called in insertion order with the same arguments; one that throws
                // stops the rest from running.
                for (s1_2 listener : (ArrayList<s1_2>) target) {
                    listener.a(itemViewHolder, item, rowViewHolder, listRow);
                }
                break;
            }
            default: {
                b2_2 listRow = (b2_2) row;
                FullDetailsFragment fragment = (FullDetailsFragment) target;
                // TrailerItem is tested first, so an object matching both types takes the trailer
                // path.
                if (item instanceof TrailerItem) {
                    TrailerItem trailer = (TrailerItem) item;
                    Timber.v("[DetailSimilar] Card clicked: %s", trailer.getTitle());
                    MediaNavigator.launchDetail(fragment.d0(), trailer);
                } else if (item instanceof BaseRowItem) {
                    ((MediaService) ((Lazy2) fragment.mediaService).getValue()).onItemClicked((BaseRowItem) item,
                            (ItemRowAdapter) ((e1_2) listRow).b, fragment.d0());
                }
                break;
            }
        }
    }

    /**
     * Starts with an empty listener list, so a click does nothing until listeners are added.
     */
    public RowItemClickListener() {
        this.kind = 1;
        this.target = new ArrayList<>();
    }
}
