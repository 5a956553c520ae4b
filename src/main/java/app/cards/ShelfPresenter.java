/*
 * Row presenter that shows each row as a HorizontalGridView inflated from horizontal_grid, with
 * numRows rows, optical-bounds layout, no clipping and focus drawing order. Creating a holder
 * attaches a selection listener and a click handler, both given this presenter. Binding passes the
 * row item to the holder's gridState and installs gridState as the grid's adapter; unbinding
 * clears both. numRows has to be set before the first holder is created.
 */
package app.cards;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.c1_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.s1_2;
import androidx.leanback.widget.w1_2;
import androidx.leanback.widget.x1_2;
import androidx.leanback.widget.y2_2;

import app.task.RowsAdapter;

import com.garretec.tv.R;
import timber.log.Timber;

/**
 * 横向网格行 Presenter，用 [HorizontalGridView] 按 [numRows] 行排列卡片。
 *
 * [numRows] 必须在创建 ViewHolder 之前设置。
 */
public final class ShelfPresenter extends x1_2 {

    /**
     * 网格行数，必须显式设置。默认 -1 表示未设置。
     */
    public int numRows = -1;

    /**
     * 最近一次 [f] 绑定的 ViewHolder。
     */
    public RowViewHolder boundHolder;

    public RowsAdapter rowsAdapter;

    public s1_2 itemListener;

    /**
     * Created once with this presenter and shared by every holder's gridState.
     */
    public final androidx.leanback.app.d0_2 itemBridge = new androidx.leanback.app.d0_2(this);

    // ---- [x1_2] override ----

    @Override
    public final void f(w1_2 viewHolder, Object item) {
        Timber.d("onBindViewHolder %s", item);
        // Overwritten on each bind, so it tracks only the most recent row.
        boundHolder = (RowViewHolder) viewHolder;
        boundHolder.gridState.t((n1_2) item);
        boundHolder.gridView.setAdapter(boundHolder.gridState);
    }

    @Override
    public final w1_2 g(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.horizontal_grid, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        HorizontalGridView gridView = (HorizontalGridView) root;
        RowViewHolder viewHolder = new RowViewHolder(gridView);
        viewHolder.hasCardFocus = false;

        // Checked after inflation, so an unset count throws with the view already inflated and no
        // holder returned.
        if (numRows == -1) {
            throw new IllegalStateException("Number of rows must be set");
        }
        Timber.d("mNumRows %s", numRows);
        viewHolder.gridView.setNumRows(numRows);

        viewHolder.hasCardFocus = true; // super.initializeGridViewHolder()
        c1_2 gridState = viewHolder.gridState;
        gridState.e = itemBridge;

        Rect rect = y2_2.H;
        viewHolder.gridView.setLayoutMode(HorizontalGridView.LAYOUT_MODE_OPTICAL_BOUNDS);
        gridView.setClipChildren(false);
        viewHolder.gridView.setFocusDrawingOrderEnabled(true);

        androidx.leanback.widget.e0_2.m(gridState, 3, true);

        // Each holder gets its own listener, tied to both this presenter and that holder.
        viewHolder.gridView.setOnChildViewHolderSelectedListener(new ChildSelectionListener(this, viewHolder));

        gridState.h = new CardClickPresenter(this);

        if (!viewHolder.hasCardFocus) {
            throw new RuntimeException("super.initializeGridViewHolder() must be called");
        }
        return viewHolder;
    }

    @Override
    public final void h(w1_2 viewHolder) {
        Timber.d("onUnbindViewHolder", new Object[0]);
        RowViewHolder rvh = (RowViewHolder) viewHolder;
        // Detaching the adapter on unbind keeps a recycled grid from showing the previous row's
        // cards.
        rvh.gridState.t(null);
        rvh.gridView.setAdapter(null);
    }

    }
