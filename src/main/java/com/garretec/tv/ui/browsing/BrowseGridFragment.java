package com.garretec.tv.ui.browsing;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.koin.java.KoinJavaComponent;

import java.util.HashMap;

import app.ai.BackgroundService;
import app.di.factories.CardItem;
import app.di.factories.PagedItemAdapter;
import app.images.ImageKind;
import app.media.sync.CollectionTypeFilter;
import app.settings2.SettingKeys;
import app.task.SortOption;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The library grid screen (FragmentSupplier builds it with no arguments). Written from its callers:
 * the header buttons (app.task.GridActionListener), the load callback (app.task.GridLoadCallback),
 * the sort dialog (danmaku.DanmakuMultiActionListener kind 1), the layout-settings load
 * (app.settings.CompositeLambda kind 25), the refresh and letter events
 * (app.player2.ItemActionCallback kinds 28 and default), the item removal
 * (app.tv.layout.TaskDispatcher kind 27) and the delayed open (app.ui.dispatch.DispatchRunnable kind 11).
 */
public class BrowseGridFragment extends Fragment {

    /** The header row's views: the root row, the title, the status line and the clock. */
    public static final class HeaderBinding {
        public View root;
        public View titleText;
        public View statusText;
        public View clock;
    }

    /** Width and height of one grid item. */
    public static final class ItemSize {
        public int width;
        public int height;
    }

    /** The grid's layout values that are written to the settings before a load. */
    public static final class GridLayoutValues {
        public final ItemSize size = new ItemSize();
        public int spacing;
        public int columns;
    }

    /** The start letter picked in the letter popup. */
    public static final class LetterFilter {
        public String letter;

        public void update(String letter) {
            this.letter = letter;
        }
    }

    public final Lazy<BackgroundService> backgroundServiceLazy = LazyKt.lazy(() -> KoinJavaComponent.get(BackgroundService.class, null, null));
    public final Lazy<CollectionTypeFilter> collectionTypeFilterLazy = LazyKt.lazy(() -> KoinJavaComponent.get(CollectionTypeFilter.class, null, null));

    public final HashMap<Integer, SortOption> sortOptions = new HashMap<>();
    public final Handler gridHandler = new Handler(Looper.getMainLooper());
    public final HeaderBinding headerBinding = new HeaderBinding();
    public final GridLayoutValues layout = new GridLayoutValues();
    public final LetterFilter letterFilter = new LetterFilter();

    public BaseItemDto folder;
    public PagedItemAdapter scope;
    public SettingKeys settings;
    public Object adapter;
    public ImageKind imageKind;
    public int posterDp;

    public VerticalGridView gridView;
    public View letterButton;
    public View unwatchedToggle;
    public View favoriteToggle;

    public CardItem selectedItem;
    public CardItem focusedItem;
    public int selectedCount;

    public void setSelectedItem(CardItem item) {
        this.selectedItem = item;
    }

    public void setSelectedCount(int count) {
        this.selectedCount = count;
    }

    /** Moves the grid's selection to the given position. */
    public void selectIndex(int index) {
        if (gridView != null && index >= 0) {
            gridView.setSelectedPosition(index);
        }
    }

    /** Keeps the opened item as the selected one (the caller has already updated the backdrop). */
    public void openItem(CardItem item) {
        setSelectedItem(item);
    }

    /** Reloads the grid from the scope (a refresh request). */
    public void reloadContent() {
        if (scope != null) {
            scope.reload();
        }
    }

    /** Applies the letter picked in the letter popup and reloads. */
    public void applyLetterFilter() {
        if (scope != null) {
            scope.setStartLetter(letterFilter.letter);
        }
        reloadContent();
    }
}
