/*
 * Callback receiving a coroutine result, where the constructor used decides the job. Built with a
 * fragment and lifecycle (kind 0), it expects a Unit response and rewrites the browse grid's
 * status line, counter, letter button visibility and focus from the adapter's state. Built with a
 * LaunchHandler (kind 1), it passes the received item list to the handler's lazily obtained
 * ItemLauncher. Both paths act only while isActive() is true.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.s3_2;

import async.CoroutineCallback;
import app.player.ui2.DispatchRunnable;
import app.util.SharedUtils;

import com.garretec.tv.R;
import com.garretec.tv.ui.ClockUserView;
import com.garretec.tv.ui.browsing.BrowseGridFragment;

import java.util.Iterator;
import java.util.List;

import filters.FilterState;
import launch.ItemLauncher;
import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;
import timber.log.Timber;
import providers.LaunchHandler;
import runtime.NullChecks;
import settings.SearchSettingsPage;
import lang.Lazy2;
import kotlin.Unit;

/**
 * Lifecycle-bound response callback.
 * kind 0: a {@link BrowseGridFragment} finished loading its grid;
 * kind 1: an item list is handed to a {@link LaunchHandler}'s launcher.
 */
public final class LocalGridCallback extends CoroutineCallback {
    public final int kind;
    /**
     * Cast to BrowseGridFragment for kind 0 or LaunchHandler for kind 1.
     */
    public final Object owner;

    public LocalGridCallback(LaunchHandler handler) {
        // Passes null to the base class, whereas the fragment constructor passes its lifecycle.
        super((Object) null);
        this.kind = 1;
        this.owner = handler;
    }

    public LocalGridCallback(BrowseGridFragment owner, androidx.lifecycle.a0_2 lifecycle) {
        super(lifecycle);
        NullChecks.checkParameter("lifecycle", lifecycle);
        this.owner = owner;
        this.kind = 0;
    }

    @Override
    public final void onResponse(Object o) {
        if (kind == 0) {
            // The kind 0 response carries no data; the cast requires it to be Unit.
            NullChecks.checkParameter("response", (Unit) o);
            showLoadedGrid();
        } else {
            List list = (List) o;
            LaunchHandler handler = (LaunchHandler) this.owner;
            if (isActive()) {
                ((ItemLauncher) ((Lazy2) handler.itemLauncher).getValue()).play(handler.target, list);
            }
        }
    }

    public void showLoadedGrid() {
        BrowseGridFragment fragment = (BrowseGridFragment) this.owner;
        // Nothing here runs unless isActive() reports true.
        if (isActive()) {
            Timber.d("=== [LocalGrid] 数据加载完成 ===", new Object[0]);
            Timber.d("适配器状态 - 总项目数: %d, 已加载项目数: %d, 当前选中项: %s",
                    fragment.adapter.totalItems, fragment.adapter.itemsLoaded,
                    fragment.currentItem != null ? fragment.currentItem.getDisplayName(fragment.d0()) : "null");

            String libraryName = fragment.folder.getName();
            // Label trace: with only unwatchedOnly set, no start letter, library 'Movies' and
            // option key K, it reads "<showing> <unwatched>  <from> 'Movies' <sorted by> K". The
            // empty favorites part leaves a double space.
            StringBuilder label = new StringBuilder(fragment.y(R.string.lbl_showing) + " ");
            FilterState filter = fragment.adapter.filters;
            if (filter == null || (!filter.favoritesOnly && !filter.unwatchedOnly)) {
                label.append(fragment.y(R.string.lbl_all_items));
            } else {
                label.append(filter.unwatchedOnly ? fragment.y(R.string.lbl_unwatched) : "");
                label.append(" ");
                label.append(filter.favoritesOnly ? fragment.y(R.string.lbl_favorites) : "");
            }
            String w = fragment.adapter.getStartLetter();
            // A non-null start letter adds the starting-with phrase followed by that letter.
            if (w != null) {
                label.append(" ");
                label.append(fragment.y(R.string.lbl_starting_with)).append(" ").append(fragment.adapter.getStartLetter());
            }
            label.append(" ").append(fragment.y(R.string.lbl_from)).append(" '").append(libraryName)
                    .append("' ").append(fragment.y(R.string.lbl_sorted_by)).append(" ");

            org.jellyfin.sdk.model.api.ItemSortBy sortBy = fragment.adapter.sortBy;
            ItemSortOption sortOption = null;
            // Linear search for the option whose sortBy equals the adapter's, where the first
            // match in iteration order wins. With no match, including a null adapter sortBy, the
            // unknown-bracket label is used; its SORT_NAME only fills the placeholder option and
            // does not change the adapter.
            Iterator<ItemSortOption> it = fragment.sortOptions.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // No matching option: fall back to an "unknown" label sorted by name
                    SortOrder.Companion companion = SortOrder.Companion;
                    sortOption = new ItemSortOption(fragment.y(R.string.lbl_bracket_unknown),
                            org.jellyfin.sdk.model.api.ItemSortBy.SORT_NAME);
                    break;
                }
                ItemSortOption option = it.next();
                if (option.sortBy.equals(sortBy)) {
                    sortOption = option;
                    break;
                }
            }
            label.append(sortOption.key);
            ((TextView) fragment.binding.statusText).setText(label.toString());

            // Only when nothing is selected: the counter becomes 1 if there are any items, else 0.
            // For example, 120 items gives 1 and an empty library gives 0.
            if (fragment.currentItem == null) {
                fragment.setCurrentItem(null);
                fragment.updateCounter(fragment.adapter.totalItems > 0 ? 1 : 0);
                Timber.d("当前选中项为null，设置计数为: %d", fragment.adapter.totalItems > 0 ? 1 : 0);
            }

            // The letter button shows only for name sort; a null sortBy hides it.
            fragment.letterButton.setVisibility(ItemSortBy.SORT_NAME.equals(fragment.adapter.sortBy) ? View.VISIBLE : View.GONE);
            Timber.d("字母按钮可见性: %s (排序方式: %s)",
                    fragment.letterButton.getVisibility() == View.VISIBLE ? "可见" : "隐藏",
                    fragment.adapter.sortBy);

            int itemsLoaded = fragment.adapter.itemsLoaded;
            // With nothing loaded, the grid stops taking focus, DispatchRunnable(6, this) is
            // posted after 500 ms, and the method returns before the focus steps below.
            if (itemsLoaded == 0) {
                Timber.d("没有加载到任何项目，显示空状态");
                fragment.gridView.setFocusable(false);
                fragment.handler.postDelayed(new DispatchRunnable(6, this), 500L);
                return;
            }
            if (fragment.gridView != null) {
                Timber.d("成功加载 %d 个项目，启用网格视图焦点", itemsLoaded);
                // Poster adjustments apply only to the POSTER image type with an s3_2 presenter.
                // The column count in the log is the literal 6, not read from the grid.
                if (fragment.imageType == SearchSettingsPage.POSTER && (fragment.gridPresenter instanceof s3_2)) {
                    SharedUtils.adjustGrid(fragment.gridView, 16);
                    SharedUtils.adjustTitle((TextView) fragment.binding.titleText);
                    ((ClockUserView) fragment.binding.clockView).setVisibility(View.GONE);
                    Timber.i("[PosterGrid] BrowseGrid poster=%ddp columns=%d focus=NONE",
                            fragment.posterSizeDp, 6);
                }
                // Focus is enabled and requested last, after any layout adjustments.
                fragment.gridView.setFocusable(true);
                fragment.gridView.requestFocus();
            }
        }
    }
}
