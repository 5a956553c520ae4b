/*
 * Lays out and wires the rows of a leanback list: each row view holder wraps a HorizontalGridView
 * whose padding, adapter, listeners and visibility these methods set. k builds a holder, o sets up
 * its grid once, and q and u attach and detach the row's items. r and s rerun the padding and the
 * selection notice when a row's state changes. The static paddings are shared by every instance
 * and read from resources on the first k call. gridConfig and focusHelper are built on the first o
 * call of an instance and then shared by all of its rows.
 */
package app.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.a3_2;
import androidx.leanback.widget.b1_2;
import androidx.leanback.widget.b3_2;
import androidx.leanback.widget.d1_2;
import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.f1_2;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.h1_2;
import androidx.leanback.widget.h2_2;
import androidx.leanback.widget.i1_2;
import androidx.leanback.widget.j1_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.p_2;
import androidx.leanback.widget.r_2;
import androidx.leanback.widget.v0_2;
import androidx.leanback.widget.w1_2;
import androidx.leanback.widget.x1_2;
import androidx.leanback.widget.y1_2;
import androidx.leanback.widget.z2_2;

import com.garretec.tv.R;

/**
 * Library code moved verbatim out of CustomListRowPresenter: leanback's ListRowPresenter, which was
 * merged into it (static paddings, shadow-overlay config, setVerticalPadding, selection dispatch,
 * createRowViewHolder, dispatchItemSelectedListener, freeze, initializeRowViewHolder, the library half of
 * onBindRowViewHolder, onRowViewExpanded and onRowViewSelected, onUnbindRowViewHolder,
 * setEntranceTransitionState). The built class extends the real ListRowPresenter. Kept out of the build.
 */
final class CustomListRowPresenterLibraryCopies {
    /**
     * Zero means not loaded yet, which is the test k uses before it reads the dimensions.
     */
    public static int selectedRowTopPadding;
    public static int expandedRowTopPadding;
    public d1_2 focusHelper;
    public b3_2 gridConfig;

    /**
     * Acts only when rowVh.F and rowVh.E are both set. It passes the view of the grid's selected
     * child, or null if none is bound, with userSelection false.
     */
    public static void notifySelectedRow(i1_2 rowVh) {
        if (rowVh.F && rowVh.E) {
            HorizontalGridView grid = rowVh.L;
            b1_2 selectedHolder = (b1_2) grid.J(grid.getSelectedPosition(), false);
            dispatchRowItemSelection(rowVh, selectedHolder == null ? null : selectedHolder.i, false);
        }
    }

    /**
     * The listener is called only when userSelection is true: with the holder's T and U for a
     * non-null view in a row with rowVh.E set, or with two nulls when the view is null.
     */
    public static void dispatchRowItemSelection(i1_2 rowVh, View selectedView, boolean userSelection) {
        if (selectedView != null) {
            if (rowVh.E) {
                b1_2 selectedHolder = (b1_2) rowVh.L.N(selectedView);
                if (userSelection) {
                    r_2 listener = rowVh.J;
                    if (listener != null) {
                        listener.a(selectedHolder.T, selectedHolder.U, rowVh, rowVh.B);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (userSelection) {
            r_2 listener2 = rowVh.J;
            if (listener2 != null) {
                listener2.a(null, null, rowVh, rowVh.B);
            }
        }
    }

    /**
     * Top padding is worked out relative to a reference: when rowVh.F is set, the header's bottom
     * space is subtracted from it. For example, with rowVh.E set, expandedRowTopPadding 40, a
     * header bottom padding of 6 and a text descent of 4 give a top of 40 - 10 = 30. With F unset
     * and E set, selectedRowTopPadding 24 and rowVh.O 8 give a top of 16 and a bottom of 24.
     */
    public final void applyRowPadding(i1_2 rowVh) {
        int smoothBottomPadding;
        int paddingBottom = rowVh.O;
        int smoothTopPadding = 0;
        if (rowVh.F) {
            w1_2 headerViewHolder = rowVh.A;
            if (headerViewHolder != null) {
                View headerView = headerViewHolder.i;
                androidx.leanback.widget.e2_2 headerPresenter = this.i;
                if (headerPresenter != null) {
                    int paddingBottom2 = headerView.getPaddingBottom();
                    if (headerView instanceof TextView) {
                        TextView headerText = (TextView) headerView;
                        // The presenter's paint is synced to the header's text size and typeface
                        // before descent() is read, so the descent matches the text actually
                        // drawn.
                        Paint paint = headerPresenter.z;
                        if (paint.getTextSize() != headerText.getTextSize()) {
                            paint.setTextSize(headerText.getTextSize());
                        }
                        if (paint.getTypeface() != headerText.getTypeface()) {
                            paint.setTypeface(headerText.getTypeface());
                        }
                        paddingBottom2 = ((int) paint.descent()) + paddingBottom2;
                    }
                    smoothTopPadding = paddingBottom2;
                } else {
                    smoothTopPadding = headerView.getPaddingBottom();
                }
            }
            int finalBottomPadding = expandedRowBottomPadding;
            smoothTopPadding = (rowVh.E ? expandedRowTopPadding : rowVh.N) - smoothTopPadding;
            smoothBottomPadding = finalBottomPadding;
        } else if (rowVh.E) {
            int finalBottomPadding2 = selectedRowTopPadding;
            smoothTopPadding = finalBottomPadding2 - paddingBottom;
            smoothBottomPadding = finalBottomPadding2;
        } else {
            smoothBottomPadding = paddingBottom;
        }
        rowVh.L.setPadding(rowVh.P, smoothTopPadding, rowVh.Q, smoothBottomPadding);
    }

    @Override
    public final g2_2 k(ViewGroup parent) {
        Context context = parent.getContext();
        // Reads the dimensions only while the cached value is still zero, so all presenters share
        // one load.
        if (selectedRowTopPadding == 0) {
            selectedRowTopPadding = context.getResources().getDimensionPixelSize(R.dimen.lb_browse_selected_row_top_padding);
            expandedRowTopPadding = context.getResources().getDimensionPixelSize(R.dimen.lb_browse_expanded_selected_row_top_padding);
            expandedRowBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.lb_browse_expanded_row_no_hovercard_bottom_padding);
        }
        j1_2 view = new j1_2(parent.getContext(), null, 0);
        LayoutInflater.from(view.getContext()).inflate(R.layout.lb_list_row, view);
        view.i = (HorizontalGridView) view.findViewById(R.id.row_content);
        view.i.setHasFixedSize(false);
        view.setOrientation(1);
        // 262144 is FOCUS_AFTER_DESCENDANTS, so the grid's children get focus before the row
        // itself.
        view.setDescendantFocusability(262144);
        HorizontalGridView grid = view.getGridView();
        // A negative fadingEdgeLength means not loaded yet; it is then read once from attribute
        // index 5 of the grid's theme.
        if (this.fadingEdgeLength < 0) {
            Context gridCtx = grid.getContext();
            TypedArray ta = gridCtx.obtainStyledAttributes(g5.a_2.b);
            this.fadingEdgeLength = (int) ta.getDimension(5, 0.0f);
            ta.recycle();
        }
        grid.setFadingLeftEdgeLength(this.fadingEdgeLength);
        return new i1_2(view, view.getGridView());
    }

    /**
     * With no bound child at the selected position this defers to super. Otherwise the listener is
     * called only when the row is being selected, never when it is deselected.
     */
    @Override
    public final void l(g2_2 holder, boolean selected) {
        i1_2 rowVh = (i1_2) holder;
        HorizontalGridView grid = rowVh.L;
        b1_2 selectedViewHolder = (b1_2) grid.J(grid.getSelectedPosition(), false);
        if (selectedViewHolder == null) {
            super.l(holder, selected);
            return;
        }
        if (selected) {
            r_2 listener = holder.J;
            if (listener != null) {
                listener.a(selectedViewHolder.T, selectedViewHolder.U, rowVh, rowVh.B);
            }
        }
    }

    @Override
    public final void m(g2_2 holder, boolean frozen) {
        i1_2 rowVh = (i1_2) holder;
        // A frozen row neither scrolls nor animates its child layout.
        boolean z = !frozen;
        rowVh.L.setScrollEnabled(z);
        rowVh.L.setAnimateChildLayout(z);
    }

    @Override
    public final void o(g2_2 holder) {
        super.o(holder);
        i1_2 rowVh = (i1_2) holder;
        HorizontalGridView grid = rowVh.L;
        Context context = holder.i.getContext();
        // The grid config is built from the first holder's context and then reused for every later
        // row. focusHelper stays null unless the built config has e set.
        if (this.gridConfig == null) {
            z2_2 builder = new z2_2();
            builder.a = this.z;
            builder.c = false;
            k5.a_2 gridType = k5.a_2.b(context);
            builder.b = !gridType.b && this.childRoundedCornerClip;
            k5.a_2 gridType2 = k5.a_2.b(context);
            builder.d = true ^ gridType2.a;
            builder.e = this.fullWidthFocus;
            builder.f = a3_2.a;
            b3_2 config = builder.a(context);
            this.gridConfig = config;
            if (config.e) {
                this.focusHelper = new d1_2(config);
            }
        }
        // Each row gets its own h1_2 bridge adapter, but all rows share one focusHelper.
        rowVh.M = new h1_2(this, rowVh);
        rowVh.M.e = this.focusHelper;
        if (this.gridConfig.a == 2) {
            grid.setLayoutMode(1);
        }
        androidx.leanback.widget.e0_2.m(rowVh.M, this.zoomMode, false);
        // Focus drawing order is enabled for every config mode except 3.
        grid.setFocusDrawingOrderEnabled(this.gridConfig.a != 3);
        grid.setOnChildSelectedListener(new f1_2(this, rowVh));
        grid.setOnUnhandledKeyListener(new f1_2(rowVh));
        grid.setNumRows(this.numRows);
    }

    @Override
    public void q(g2_2 holder, Object item) {
        // super runs first; then the item list is handed to the bridge adapter before that adapter
        // goes on the grid. The content description is null when the row has no header.
        super.q(holder, item);
        i1_2 rowVh = (i1_2) holder;
        e1_2 rowItem = (e1_2) item;
        rowVh.M.t(rowItem.b);
        HorizontalGridView grid = rowVh.L;
        grid.setAdapter(rowVh.M);
        v0_2 header = rowItem.a;
        grid.setContentDescription(header != null ? (String) header.A : null);
    }

    @Override
    public final void r(g2_2 holder, boolean state) {
        i1_2 rowVh = (i1_2) holder;
        applyRowPadding(rowVh);
        notifySelectedRow(rowVh);
    }

    @Override
    public final void s(g2_2 holder, boolean state) {
        i1_2 rowVh = (i1_2) holder;
        applyRowPadding(rowVh);
        notifySelectedRow(rowVh);
    }

    @Override
    public final void u(g2_2 holder) {
        i1_2 rowVh = (i1_2) holder;
        rowVh.L.setAdapter(null);
        rowVh.M.t(null);
        super.u(holder);
    }

    @Override
    public final void v(g2_2 holder, boolean visible) {
        super.v(holder, visible);
        ((i1_2) holder).L.setChildrenVisibility(visible ? 0 : 4);
    }
}
