/*
 * Handles button clicks on a browse grid's header, with kind choosing the action: a sort dialog,
 * toggles for the unwatched and favorites filters, or opening display preferences in
 * PreferencesActivity. The sort and filter paths read the sort key, order and ItemFilter from the
 * fragment's PagedItemAdapter, held in scope. The filter toggles change that filter, reload the
 * adapter, then start a coroutine in the fragment's lifecycle scope. The sort dialog applies
 * nothing itself; its OK listener receives the chosen values together with a callback wrapping
 * this listener.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import com.garretec.tv.ui.preference.PreferencesActivity;

import app.media.sync.CollectionTypeFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;

import kotlin.Pair;
import app.source.TvDialogBuilder;
import filters.ItemFilter;
import app.di.factories.PagedItemAdapter;
import pickers.SortConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.settings.CompositeLambda;

public final class GridActionListener implements View.OnClickListener {
    /**
     * The grid whose scope, views and folder every branch reads.
     */
    public final BrowseGridFragment fragment;
    // 0: sort dialog, 1: unwatched toggle, 2: favorites toggle, else: display preferences
    public final int kind;

    public GridActionListener(BrowseGridFragment browseGridFragment, int i) {
        this.kind = i;
        this.fragment = browseGridFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BrowseGridFragment browseGridFragment = this.fragment;
                Context context = browseGridFragment.requireContext();
                HashMap sortOptions = browseGridFragment.sortOptions;
                PagedItemAdapter scope = browseGridFragment.scope;
                ItemSortBy itemSortBy = scope.sortBy;
                SortOrder sortOrder = scope.sortOrder;
                // Callback wrapping this listener, handed to the OK button's listener below.
                androidx.activity.ResultCallbackOrCodecSelector callback = new androidx.activity.ResultCallbackOrCodecSelector(18, this);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sort_by, null);
                Button ascendingButton = (Button) dialogView.findViewById(R.id.btnAscending);
                Button descendingButton = (Button) dialogView.findViewById(R.id.btnDescending);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.sortOptionsGroup);
                // Single-element arrays so the listeners can update the current choice
                SortOrder[] orders = {sortOrder == null ? SortOrder.ASCENDING : sortOrder};
                ItemSortBy[] sortBys = {itemSortBy != null ? itemSortBy : ItemSortBy.SORT_NAME};
                AnchorInfo.updateOrderButtons(ascendingButton, descendingButton, orders[0]);
                // Both order listeners share orders and both buttons; the last argument tells them
                // apart, 0 for ascending and 1 for descending.
                ascendingButton.setOnClickListener(new SortOrderClickListener(orders, ascendingButton, descendingButton, 0));
                descendingButton.setOnClickListener(new SortOrderClickListener(orders, ascendingButton, descendingButton, 1));
                // Holds the id of the radio button to check. It stays -1 when no option matches
                // the current sort key; then nothing is checked and sortBys[0] keeps its default.
                int i = -1;
                // Adds one radio button per entry, using the map key as the view id and the option
                // label as text, in HashMap iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) sortOptions.entrySet()) {
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setId((Integer) entry.getKey());
                    radioButton.setText(((SortOption) entry.getValue()).label);
                    radioButton.setTextSize(16.0f);
                    radioButton.setPadding(0, 8, 0, 8);
                    radioButton.setTextColor(context.getResources().getColor(android.R.color.white, null));
                    // The match uses itemSortBy, not the defaulted sortBys[0], so when the current
                    // key is null no option matches and nothing is preselected.
                    if (((SortOption) entry.getValue()).sortBy.equals(itemSortBy)) {
                        i = (Integer) entry.getKey();
                        sortBys[0] = ((SortOption) entry.getValue()).sortBy;
                    }
                    radioGroup.addView(radioButton);
                }
                if (i != -1) {
                    radioGroup.check(i);
                }
                radioGroup.setOnCheckedChangeListener(new SortSelectionListener(sortOptions, sortBys));
                // OK hands the callback, sortBys and orders to SortConfirmListener. Cancel is
                // given no listener, so the shown code applies nothing on Cancel.
                new TvDialogBuilder(context).setView(dialogView).setPositiveButton(R.string.lbl_ok, new SortConfirmListener(callback, sortBys, orders, 1)).setNegativeButton(R.string.lbl_cancel, null).show();
                return;
            }
            case 1: {
                BrowseGridFragment browseGridFragment2 = this.fragment;
                ItemFilter itemFilter = browseGridFragment2.scope.filter;
                // A grid with no filter gets a fresh ItemFilter, which reaches the scope only
                // through setFilter below.
                if (itemFilter == null) {
                    itemFilter = new ItemFilter();
                }
                // Flips the flag, e.g. from false to true, and shows the new value on the toggle
                // before the adapter receives the filter.
                itemFilter.unwatched = !itemFilter.unwatched;
                browseGridFragment2.unwatchedToggle.setActivated(itemFilter.unwatched);
                browseGridFragment2.scope.setFilter(itemFilter);
                // Reload runs after setFilter, so it uses the new flag. The coroutine launched
                // next is tied to the fragment's lifecycle.
                browseGridFragment2.scope.reload();
                androidx.lifecycle.Lifecycle lifecycle = browseGridFragment2.getLifecycle();
                CompositeLambda compositeLambda = new CompositeLambda(25, browseGridFragment2);
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, compositeLambda);
                return;
            }
            case 2: {
                BrowseGridFragment browseGridFragment3 = this.fragment;
                ItemFilter itemFilter2 = browseGridFragment3.scope.filter;
                if (itemFilter2 == null) {
                    itemFilter2 = new ItemFilter();
                }
                // Same steps as the unwatched toggle, applied to the favorites flag and its
                // toggle.
                itemFilter2.favorites = !itemFilter2.favorites;
                browseGridFragment3.favoriteToggle.setActivated(itemFilter2.favorites);
                browseGridFragment3.scope.setFilter(itemFilter2);
                browseGridFragment3.scope.reload();
                androidx.lifecycle.Lifecycle lifecycle2 = browseGridFragment3.getLifecycle();
                CompositeLambda compositeLambda2 = new CompositeLambda(25, browseGridFragment3);
                Intrinsics.checkNotNullParameter(lifecycle2, "lifecycle");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, compositeLambda2);
                return;
            }
            default: {
                Pair[] extras = new Pair[2];
                Pair[] screenArgs = new Pair[2];
                BrowseGridFragment browseGridFragment4 = this.fragment;
                // View selection is allowed only when the collection-type filter accepts the
                // folder's collection type.
                boolean allowViewSelection = ((CollectionTypeFilter) ((kotlin.Lazy) browseGridFragment4.collectionTypeFilterLazy).getValue()).acceptsCollectionType(browseGridFragment4.folder.getCollectionType());
                Context context = browseGridFragment4.getContext();
                String displayPreferencesId = browseGridFragment4.folder.getDisplayPreferencesId();
                screenArgs[0] = new Pair("preferences_id", displayPreferencesId);
                screenArgs[1] = new Pair("allow_view_selection", Boolean.valueOf(allowViewSelection));
                Intent intent = new Intent(context, PreferencesActivity.class);
                // PreferencesActivity gets the screen as a class name under "screen". Its
                // arguments go in a nested bundle under "screen_args", holding preferences_id and
                // allow_view_selection.
                extras[0] = new Pair("screen", Reflection.getOrCreateKotlinClass(DisplayPreferencesScreen.class).getQualifiedName());
                // copyOf copies both pairs into the array passed as varargs.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf((Pair[]) Arrays.copyOf(screenArgs, 2));
                extras[1] = new Pair("screen_args", bundle);
                intent.putExtras(androidx.core.os.BundleKt.bundleOf(extras));
                browseGridFragment4.startActivity(intent);
                return;
            }
        }
    }
}
