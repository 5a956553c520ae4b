/*
 * Handles taps on the browse grid's option controls, with the kind fixed at construction choosing
 * the branch. Kind 0 builds a sort dialog from the fragment's sort option map and the adapter's
 * current sort. The pending choice sits in one-element arrays that the order buttons, the radio
 * group listener and the OK listener all share. Kinds 1 and 2 flip one flag in the adapter's
 * FilterState, reapply it, refresh, and launch a coroutine tied to the fragment's o0. Any other
 * kind starts PreferencesActivity with a nested bundle naming the display preferences screen and
 * its arguments.
 */
package app.tasks;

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

import app.danmaku.MoveConfirmListener;
import app.remote.CollectionTypeFilter;
import app.screen.CompositionLambda;
import app.source.AlertDialogBuilder;
import filters.FilterState;
import runtime.ClassRefs;
import runtime.NullChecks;
import reporting.CrashReporter;
import coroutines.CoroutineLauncher;
import lang.Lazy2;
import lang.Pair2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;

/**
 * Click handler for the browse grid controls: sort dialog (0), unwatched filter (1),
 * favorites filter (2) and display preferences (other).
 */
public final class BrowseOptionsClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls through to the display preferences branch.
     */
    public final int kind;
    public final BrowseGridFragment fragment;

    public BrowseOptionsClickListener(BrowseGridFragment owner, int variant) {
        this.kind = variant;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BrowseGridFragment fragment = this.fragment;
                Context ctx = fragment.d0();
                HashMap<Integer, ItemSortOption> sortOptions = fragment.sortOptions;
                ItemSortBy sortBy = fragment.adapter.sortBy;
                SortOrder sortOrder = fragment.adapter.sortOrder;
                // Wraps this listener. It is handed, together with the pending sort and order
                // holders, to the OK button's listener.
                androidx.activity.y_2 action = new androidx.activity.y_2(16, this);
                View dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_sort_by, null);
                Button btnAsc = (Button) dialogView.findViewById(R.id.btnAscending);
                Button btnDesc = (Button) dialogView.findViewById(R.id.btnDescending);
                RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.sortOptionsGroup);
                // These one-element arrays are mutable holders shared by the order buttons, the
                // radio group listener and the OK listener, so OK sees whatever they last wrote. A
                // null adapter order defaults to ASCENDING and a null sort defaults to SORT_NAME.
                SortOrder[] curOrder = { sortOrder == null ? SortOrder.ASCENDING : sortOrder };
                ItemSortBy[] curSort = { sortBy != null ? sortBy : ItemSortBy.SORT_NAME };
                // 初始化排序方向按钮状态
                MergeTmdbContinuation.updateOrderButtons(btnAsc, btnDesc, curOrder[0]);
                // The last argument tells the shared listener class which button it serves: 0 for
                // ascending, 1 for descending. Both instances write into the same curOrder holder.
                btnAsc.setOnClickListener(new SortOrderClickListener(curOrder, btnAsc, btnDesc, 0));
                btnDesc.setOnClickListener(new SortOrderClickListener(curOrder, btnAsc, btnDesc, 1));
                // 初始化排序选项
                int checked = -1;
                // Each map key doubles as the RadioButton's view id. The same map is given to the
                // checked-change listener below, together with curSort.
                for (Map.Entry<Integer, ItemSortOption> entry : sortOptions.entrySet()) {
                    RadioButton rb = new RadioButton(ctx);
                    rb.setId(entry.getKey());
                    rb.setText(entry.getValue().key);
                    rb.setTextSize(16f);
                    rb.setPadding(0, 8, 0, 8);
                    rb.setTextColor(ctx.getResources().getColor(android.R.color.white, null));
                    // Compares against the adapter's raw sortBy, not the defaulted value. When
                    // sortBy is null, no option matches, checked stays -1, and curSort keeps
                    // SORT_NAME with no button pre-selected. If two options share a sortBy, the
                    // one iterated last wins.
                    if (entry.getValue().sortBy.equals(sortBy)) {
                        checked = entry.getKey();
                        curSort[0] = entry.getValue().sortBy;
                    }
                    group.addView(rb);
                }
                if (checked != -1) {
                    group.check(checked);
                }
                // Attached after group.check above, so the initial pre-selection does not reach
                // this listener.
                group.setOnCheckedChangeListener(new ItemSortByCheckListener(sortOptions, curSort));
                // Cancel has no listener, so dismissing leaves the adapter's sort unchanged; only
                // OK passes the pending values on.
                new AlertDialogBuilder(ctx).setView(dialogView)
                        .setPositiveButton(R.string.lbl_ok, new MoveConfirmListener(action, curSort, curOrder, 1))
                        .setNegativeButton(R.string.lbl_cancel, null)
                        .showDialog();
                break;
            }
            case 1: {
                // 未看过滤
                BrowseGridFragment fragment = this.fragment;
                FilterState filters = fragment.adapter.filters;
                // With no filters on the adapter yet, a new FilterState is made and installed
                // through setFilters, so later clicks toggle that same object.
                if (filters == null) {
                    filters = new FilterState();
                }
                // The flag and the button's activated state are kept equal; setFilters and refresh
                // then reload the grid with the new filter.
                filters.unwatchedOnly = !filters.unwatchedOnly;
                fragment.unwatchedButton.setActivated(filters.unwatchedOnly);
                fragment.adapter.setFilters(filters);
                fragment.adapter.refresh();
                androidx.lifecycle.a0_2 owner = fragment.o0;
                CompositionLambda body = new CompositionLambda(21, fragment);
                NullChecks.checkParameter("lifecycle", owner);
                // Runs the CompositionLambda for this fragment as a coroutine on the scope taken
                // from o0, after the refresh has been requested.
                CoroutineLauncher.launch(androidx.lifecycle.y0_2.g(owner), null, null, new androidx.lifecycle.q0_2(body, null, 1), 3);
                break;
            }
            case 2: {
                // 收藏过滤
                BrowseGridFragment fragment = this.fragment;
                FilterState filters = fragment.adapter.filters;
                if (filters == null) {
                    filters = new FilterState();
                }
                // Same flow as the unwatched branch, but on favoritesOnly and favoriteButton. Both
                // flags live in one FilterState, so toggling one keeps the other as it was.
                filters.favoritesOnly = !filters.favoritesOnly;
                fragment.favoriteButton.setActivated(filters.favoritesOnly);
                fragment.adapter.setFilters(filters);
                fragment.adapter.refresh();
                androidx.lifecycle.a0_2 owner = fragment.o0;
                CompositionLambda body = new CompositionLambda(21, fragment);
                NullChecks.checkParameter("lifecycle", owner);
                CoroutineLauncher.launch(androidx.lifecycle.y0_2.g(owner), null, null, new androidx.lifecycle.q0_2(body, null, 1), 3);
                break;
            }
            default: {
                // 打开显示偏好设置
                Pair2[] displayArgs = new Pair2[2];
                Pair2[] preferenceArgs = new Pair2[2];
                BrowseGridFragment fragment = this.fragment;
                // True when the collectionTypeFilter rejects the folder's collection type; it is
                // passed on as allow_view_selection.
                boolean z3 = ((CollectionTypeFilter) ((Lazy2) fragment.collectionTypeFilter).getValue()).rejectsCollection(fragment.folder.getCollectionType());
                Context t = fragment.t();
                String displayPreferencesId = fragment.folder.getDisplayPreferencesId();
                NullChecks.checkParameter("context", t);
                NullChecks.checkParameter("displayPreferencesId", displayPreferencesId);
                // These two pairs become the screen_args bundle nested inside the intent extras,
                // next to a screen entry holding DisplayPreferencesScreen's qualified class name.
                preferenceArgs[0] = new Pair2("preferences_id", displayPreferencesId);
                preferenceArgs[1] = new Pair2("allow_view_selection", Boolean.valueOf(z3));
                Intent intent = new Intent(t, PreferencesActivity.class);
                String k2 = ClassRefs.factory.classOf(DisplayPreferencesScreen.class).qualifiedName();
                displayArgs[0] = new Pair2("screen", k2);
                Pair2[] preferenceArgsCopy = Arrays.copyOf(preferenceArgs, preferenceArgs.length);
                Bundle screenArgs = CrashReporter.bundleOf(preferenceArgsCopy);
                displayArgs[1] = new Pair2("screen_args", screenArgs);
                intent.putExtras(CrashReporter.bundleOf(displayArgs));
                fragment.j0(intent);
                break;
            }
        }
    }
}
