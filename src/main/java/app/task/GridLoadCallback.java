/*
 * Receives results through a lifecycle-aware base class and acts on them in one of two modes,
 * fixed by the constructor used. The BrowseGridFragment mode ignores its Unit result and, in
 * onDataLoaded, rebuilds the grid's status line, selection count, letter button and focus from the
 * fragment's scope. The ItemActionHandler mode passes a list of items to the handler's lazily
 * created PlaybackLauncher. Both modes act only while isLifecycleStarted() returns true, so a
 * result that arrives at any other time is dropped.
 */
package app.task;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridPresenter;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.BrowseGridFragment;

import kotlin.Unit;
import app.ui.dispatch.TypefaceCompatBase;
import filters.ItemFilter;
import app.images.ImageKind;
import app.di.factories.CardItem;
import app.di.factories.ItemActionHandler;
import timber.log.Timber;
import app.playback.PlaybackLauncher;
import app.player2.SwitchRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.util3.UiDataHelpers;

import java.util.Iterator;
import java.util.List;

import org.jellyfin.sdk.model.api.ItemSortBy;

public final class GridLoadCallback extends TypefaceCompatBase {
    // 0: browse grid data loaded, 1: item list handed to the playback launcher
    public final int kind;
    /**
     * A BrowseGridFragment for kind 0 or an ItemActionHandler for kind 1. Each constructor sets
     * kind and owner together.
     */
    public final Object owner;

    public GridLoadCallback(BrowseGridFragment browseGridFragment, androidx.lifecycle.Lifecycle lifecycle) {
        super(lifecycle);
        this.kind = 0;
        this.owner = browseGridFragment;
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public final void setState(Object result) {
        switch (this.kind) {
            case 0:
                // The response only has to be a non-null Unit; its value is not used.
                Intrinsics.checkNotNullParameter((Unit) result, "response");
                onDataLoaded();
                return;
            default:
                List list = (List) result;
                ItemActionHandler itemActionHandler = (ItemActionHandler) this.owner;
                if (isLifecycleStarted()) {
                    ((PlaybackLauncher) ((kotlin.Lazy) itemActionHandler.itemLauncher.playbackLauncher).getValue()).launch(itemActionHandler.context, list);
                }
                return;
        }
    }

    /**
     * Reached only from the browse-grid mode, which is why owner is cast to BrowseGridFragment.
     */
    public void onDataLoaded() {
        BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.owner;
        if (isLifecycleStarted()) {
            Object[] objArr = new Object[0];
            Timber.Forest logger2 = Timber.Forest;
            logger2.v("=== [LocalGrid] \u6570\u636e\u52a0\u8f7d\u5b8c\u6210 ===", objArr);
            Integer num = browseGridFragment.scope.totalCount;
            Integer num2 = browseGridFragment.scope.loadedCount;
            CardItem cardItem = browseGridFragment.selectedItem;
            logger2.v("\u9002\u914d\u5668\u72b6\u6001 - \u603b\u9879\u76ee\u6570: %d, \u5df2\u52a0\u8f7d\u9879\u76ee\u6570: %d, \u5f53\u524d\u9009\u4e2d\u9879: %s", num, num2, cardItem != null ? cardItem.describe(browseGridFragment.requireContext()) : "null");
            String name = browseGridFragment.folder.getName();
            String str = browseGridFragment.getString(R.string.lbl_showing) + " ";
            ItemFilter itemFilter = browseGridFragment.scope.filter;
            // With no filter, or neither flag set, the text reads lbl_showing plus lbl_all_items.
            // Otherwise each set flag adds its label; e.g. unwatched alone gives lbl_showing,
            // lbl_unwatched, a space and an empty favorites part.
            if (itemFilter == null || (!itemFilter.favorites && !itemFilter.unwatched)) {
                str = new StringBuilder(str).append(browseGridFragment.getString(R.string.lbl_all_items)).toString();
            } else {
                StringBuilder wrap = new StringBuilder(str);
                boolean unwatched = itemFilter.unwatched;
                str = wrap.append(unwatched ? browseGridFragment.getString(R.string.lbl_unwatched) : "").append(" ").append(itemFilter.favorites ? browseGridFragment.getString(R.string.lbl_favorites) : "").toString();
            }
            // A starting letter, when set, adds lbl_starting_with followed by that letter.
            if (browseGridFragment.scope.startingWith() != null) {
                str = new StringBuilder(str).append(" ").append(browseGridFragment.getString(R.string.lbl_starting_with)).append(" ").append(browseGridFragment.scope.startingWith()).toString();
            }
            // The text continues with lbl_from, the folder name in quotes, lbl_sorted_by, and then
            // the sort label found below.
            StringBuilder append = new StringBuilder(str).append(" ").append(browseGridFragment.getString(R.string.lbl_from)).append(" '").append(name).append("' ").append(browseGridFragment.getString(R.string.lbl_sorted_by)).append(" ");
            ItemSortBy itemSortBy = browseGridFragment.scope.sortBy;
            // Takes the first option whose sortBy equals the scope's key. If none matches, the
            // label falls back to lbl_bracket_unknown.
            Iterator it = browseGridFragment.sortOptions.values().iterator();
            SortOption sortOption;
            while (true) {
                if (!it.hasNext()) {
                    sortOption = new SortOption(browseGridFragment.getString(R.string.lbl_bracket_unknown), ItemSortBy.SORT_NAME);
                    break;
                }
                SortOption next = (SortOption) it.next();
                if (next.sortBy.equals(itemSortBy)) {
                    sortOption = next;
                    break;
                }
            }
            String sb = append.append(sortOption.label).toString();
            ((TextView) browseGridFragment.headerBinding.statusText).setText(sb);
            // With nothing selected, the count becomes 1 when the scope reports any items and 0
            // when it reports none.
            if (browseGridFragment.selectedItem == null) {
                browseGridFragment.setSelectedItem(null);
                browseGridFragment.setSelectedCount(browseGridFragment.scope.totalCount > 0 ? 1 : 0);
                Timber.Forest.v("\u5f53\u524d\u9009\u4e2d\u9879\u4e3anull\uff0c\u8bbe\u7f6e\u8ba1\u6570\u4e3a: %d", Integer.valueOf(browseGridFragment.scope.totalCount > 0 ? 1 : 0));
            }
            // The letter-jump button shows only when sorting by name.
            browseGridFragment.letterButton.setVisibility(ItemSortBy.SORT_NAME.equals(browseGridFragment.scope.sortBy) ? View.VISIBLE : View.GONE);
            Object[] objArr2 = new Object[2];
            objArr2[0] = browseGridFragment.letterButton.getVisibility() == View.VISIBLE ? "\u53ef\u89c1" : "\u9690\u85cf";
            objArr2[1] = browseGridFragment.scope.sortBy;
            Timber.Forest logger22 = Timber.Forest;
            logger22.v("\u5b57\u6bcd\u6309\u94ae\u53ef\u89c1\u6027: %s (\u6392\u5e8f\u65b9\u5f0f: %s)", objArr2);
            int i = browseGridFragment.scope.loadedCount;
            // An empty load makes the grid unfocusable and posts a runnable on the grid handler
            // after 500 ms, instead of focusing the grid.
            if (i == 0) {
                logger22.v("\u6ca1\u6709\u52a0\u8f7d\u5230\u4efb\u4f55\u9879\u76ee\uff0c\u663e\u793a\u7a7a\u72b6\u6001");
                browseGridFragment.gridView.setFocusable(false);
                browseGridFragment.gridHandler.postDelayed(new SwitchRunnable(9, this), 500L);
                return;
            }
            if (browseGridFragment.gridView != null) {
                logger22.v("\u6210\u529f\u52a0\u8f7d %d \u4e2a\u9879\u76ee\uff0c\u542f\u7528\u7f51\u683c\u89c6\u56fe\u7126\u70b9", Integer.valueOf(i));
                // Poster styling applies only to poster images shown through a
                // VerticalGridPresenter adapter. It also styles the title and hides the clock.
                if (browseGridFragment.imageKind == ImageKind.POSTER && (browseGridFragment.adapter instanceof VerticalGridPresenter)) {
                    UiDataHelpers.configurePosterGrid(browseGridFragment.gridView, 16);
                    UiDataHelpers.applyTitleStyle((TextView) browseGridFragment.headerBinding.titleText);
                    browseGridFragment.headerBinding.clock.setVisibility(View.GONE);
                    logger22.i("[PosterGrid] BrowseGrid poster=%ddp columns=%d focus=NONE", Integer.valueOf(browseGridFragment.posterDp), 6);
                }
                // A non-empty load always ends with the grid focusable and focused.
                browseGridFragment.gridView.setFocusable(true);
                browseGridFragment.gridView.requestFocus();
            }
        }
    }

    /**
     * Item-list mode passes a null lifecycle to the base class.
     */
    public GridLoadCallback(ItemActionHandler itemActionHandler) {
        super((Object) null);
        this.kind = 1;
        this.owner = itemActionHandler;
    }
}
