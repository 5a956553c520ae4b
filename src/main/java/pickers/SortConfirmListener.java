package pickers;

import android.content.DialogInterface;

import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;

import app.di.factories.PagedItemAdapter;
import app.task.GridActionListener;
import timber.log.Timber;

/**
 * The library grid's sort dialog OK button (GridActionListener kind 0): the sort field and order chosen in
 * the dialog (the one-slot holders its radio and order listeners write) are applied to the grid's scope,
 * which then loads again. callback is the androidx.activity.ResultCallbackOrCodecSelector holder of the header button's listener, as
 * the dialog's caller builds it. Written from its caller.
 */
public final class SortConfirmListener implements DialogInterface.OnClickListener {
    public final Object callback;
    public final ItemSortBy[] sortBys;
    public final SortOrder[] orders;
    public final int kind;

    public SortConfirmListener(Object callback, ItemSortBy[] sortBys, SortOrder[] orders, int kind) {
        this.callback = callback;
        this.sortBys = sortBys;
        this.orders = orders;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GridActionListener listener = (GridActionListener) ((androidx.activity.ResultCallbackOrCodecSelector) this.callback).target;
        PagedItemAdapter scope = listener.fragment.scope;
        Timber.i("[LocalGrid] sort by %s %s", this.sortBys[0], this.orders[0]);
        scope.setSort(this.sortBys[0], this.orders[0]);
        scope.reload();
        dialog.dismiss();
    }
}
