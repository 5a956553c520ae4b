/*
 * Presents a row holding a HorizontalGridView. g inflates the grid and configures it once; f puts
 * the bound item into the holder's itemBridge and sets that bridge as the grid's adapter. h
 * removes both on unbind, so a recycled grid keeps no stale item. numRows must be set before g
 * runs.
 */
package app.home;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.d0_2;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.c1_2;
import androidx.leanback.widget.e0_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.s1_2;
import androidx.leanback.widget.w1_2;
import androidx.leanback.widget.x1_2;
import androidx.leanback.widget.y2_2;

import app.tasks.BrowseGridSelectionListener;

import com.garretec.tv.R;

public final class HorizontalGridRowPresenter extends x1_2 {
    public BrowseGridSelectionListener selectionListener;

    public s1_2 itemViewListener;

    /**
     * Holds the most recently bound holder; each f call overwrites it, and h leaves it as it is.
     */
    public GridRowViewHolder boundHolder;

    /**
     * -1 means unset; g throws IllegalStateException while it is -1.
     */
    public int numRows = -1;

    /**
     * One instance is shared by the bridges of every grid this presenter creates.
     */
    public final d0_2 adapterListener = new d0_2(this);

    @Override // androidx.leanback.widget.x1_2
    public final void f(w1_2 viewHolder, Object item) {
        timber.log.Timber.d("onBindViewHolder %s", new Object[]{item});
        this.boundHolder = (GridRowViewHolder) viewHolder;
        this.boundHolder.itemBridge.t((n1_2) item);
        GridRowViewHolder gridRowViewHolder = this.boundHolder;
        gridRowViewHolder.gridView.setAdapter(gridRowViewHolder.itemBridge);
    }

    @Override // androidx.leanback.widget.x1_2
    public final w1_2 g(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_grid, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails if the layout root is not a HorizontalGridView.
        HorizontalGridView rootGrid = (HorizontalGridView) inflate;
        GridRowViewHolder gridRowViewHolder = new GridRowViewHolder(rootGrid);
        gridRowViewHolder.initialized = false;
        int rows = this.numRows;
        if (rows != -1) {
            timber.log.Timber.d("mNumRows %s", new Object[]{Integer.valueOf(rows)});
            gridRowViewHolder.gridView.setNumRows(this.numRows);
            gridRowViewHolder.initialized = true;
            c1_2 bridgeAdapter = gridRowViewHolder.itemBridge;
            bridgeAdapter.e = this.adapterListener;
            Rect rect = y2_2.I;
            gridRowViewHolder.gridView.setLayoutMode(1);
            // With clipping off and focus drawing order on, a focused child is drawn last and can
            // overlap its neighbours.
            rootGrid.setClipChildren(false);
            gridRowViewHolder.gridView.setFocusDrawingOrderEnabled(true);
            e0_2.m(bridgeAdapter, 3, true);
            // Child selection goes through ChildSelectedListener and child focus through
            // ChildFocusListener, both built with this presenter.
            gridRowViewHolder.gridView.setOnChildViewHolderSelectedListener(new ChildSelectedListener(this, gridRowViewHolder));
            bridgeAdapter.h = new ChildFocusListener(this);
            if (gridRowViewHolder.initialized) {
                return gridRowViewHolder;
            }
            throw new RuntimeException("super.initializeGridViewHolder() must be called");
        }
        throw new IllegalStateException("Number of rows must be set");
    }

    @Override // androidx.leanback.widget.x1_2
    public final void h(w1_2 viewHolder) {
        timber.log.Timber.d("onUnbindViewHolder", new Object[0]);
        GridRowViewHolder gridRowViewHolder = (GridRowViewHolder) viewHolder;
        // Clearing the item and then the adapter drops the references that f added.
        gridRowViewHolder.itemBridge.t(null);
        gridRowViewHolder.gridView.setAdapter(null);
    }
}
