/*
 * Sets up Leanback list rows for a TV shelf. The constructor's mask picks a focus zoom factor of 0
 * or 2. When it is 0, cards handle their own zoom: row spacing and grid bottom padding then come
 * from the row's card presenter, and rounded-corner clipping is off. On bind, each row gets the
 * configured top padding on its parent, a header hidden when the ListRow has none, clipping and
 * backgrounds removed, and a Z level set by whether it has a title. Bottom padding is applied
 * again after expand and select.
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
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.RowPresenter;

import timber.log.Timber;
import app.tv.layout.CardSpec;
import app.tv.layout.FocusAware;

import com.garretec.tv.R;

import java.util.HashMap;

import kotlin.text.StringsKt;

public class CustomListRowPresenter extends androidx.leanback.widget.ListRowPresenter {
    public static int expandedRowBottomPadding;
    public int numRows = 1;
    public int fadingEdgeLength = -1;
    /**
     * Set in the constructor to true only when the zoom factor is nonzero.
     */
    public boolean childRoundedCornerClip = true;
    public boolean fullWidthFocus = true;
    /**
     * Top padding given to the row's parent on bind. Null leaves that padding untouched, and bit 0
     * of the constructor mask forces null.
     */
    public final Integer headerPaddingTop;
    public HashMap cache;

    /**
     * Holds the same 0 or 2 as focusZoomFactor.
     */
    public int zoomMode;

    /**
     * A value of 0 turns on the card-driven spacing in onBindRowViewHolder and the padding in
     * applyGridBottomPadding.
     */
    public final int focusZoomFactor;

    /**
     * Mask example: 3 clears headerPaddingTop and gives factor 2. 1 clears it and gives factor 0.
     * 0 keeps the passed padding and gives factor 0.
     */
    public CustomListRowPresenter(int defaultsMask, Integer headerPaddingTop) {
        // Leanback's own focus zoom gets the same 0 or 2 that focusZoomFactor stores, so both
        // agree.
        super((defaultsMask & 2) != 0 ? 2 : 0);
        this.cache = new HashMap<>();
        // Bit 0 of the mask drops the header padding, bit 1 selects zoom factor 2 instead of 0
        if ((defaultsMask & 1) != 0) {
            headerPaddingTop = null;
        }
        int zoomFactor;
        if ((defaultsMask & 2) != 0) {
            zoomFactor = 2;
        } else {
            zoomFactor = 0;
        }

        if (zoomFactor != 0 && zoomFactor != 1 && zoomFactor != 2) {
            throw new IllegalArgumentException("Unhandled zoom factor");
        }
        this.zoomMode = zoomFactor;
        this.headerPaddingTop = headerPaddingTop;

        this.focusZoomFactor = zoomFactor;

        Timber.Forest logger = Timber.Forest;
        Object[] createdArgs = new Object[3];
        createdArgs[0] = Integer.valueOf(this.focusZoomFactor);

        boolean cardOnlyZoom = this.focusZoomFactor == 0;
        createdArgs[1] = cardOnlyZoom ? "NONE: card-only zoom" : "leanback zoom kept";

        String presenterName = this.getClass().getSimpleName();
        createdArgs[2] = presenterName;
        logger.i("[CardSpec] CustomListRowPresenter created focusZoomFactor=%d (%s) presenter=%s", createdArgs);

        // Every row header built by this presenter has its View All button enabled.
        setHeaderPresenter(new CustomRowHeaderPresenter(true));
        // Turns off Leanback's select dimming for rows.
        setSelectEffectEnabled(false);

        // Rounded child clipping follows the zoom mode: on with Leanback zoom, off when cards zoom
        // themselves.
        this.childRoundedCornerClip = (this.focusZoomFactor != 0);
        enableChildRoundedCorners(this.childRoundedCornerClip);

        Object[] clipArgs = new Object[1];
        clipArgs[0] = Boolean.valueOf(this.childRoundedCornerClip);
        logger.i("[CardSpec] CustomListRowPresenter childRoundedCornerClip=%s", clipArgs);
    }

    /**
     * Finds the row's card presenter by asking the adapter's presenter selector for the presenter
     * of the first item, or of null when the adapter is empty. It returns that presenter only if
     * it implements FocusAware. A non-ListRow item, a missing adapter or selector, or any
     * Throwable during the lookup gives null.
     */
    public static FocusAware getCardSpec(Object item) {
        FocusAware spec = null;
        ListRow rowItem;
        if (item instanceof ListRow) {
            rowItem = (ListRow) item;
        } else {
            rowItem = null;
        }
        if (rowItem != null) {
            ObjectAdapter adapter = rowItem.getAdapter();
            if (adapter != null) {
                Object result;
                try {
                    PresenterSelector selector = adapter.getPresenterSelector();
                    if (selector != null) {
                        result = selector.getPresenter(adapter.size() > 0 ? adapter.get(0) : null);
                    } else {
                        result = null;
                    }
                } catch (Throwable e) {
                    result = null;
                }
                Presenter presenter = (Presenter) result;
                if (presenter instanceof FocusAware) {
                    spec = (FocusAware) presenter;
                }
            }
        }
        return spec;
    }

    /**
     * Acts only in card-own zoom mode on a ListRow holder whose card presenter implements
     * FocusAware. It sets the grid's bottom padding to 12dp and keeps the other three sides.
     */
    public final void applyGridBottomPadding(RowPresenter.ViewHolder holder) {
        if (this.focusZoomFactor == 0 && (holder instanceof ListRowPresenter.ViewHolder)) {
            ListRowPresenter.ViewHolder rowVh = (ListRowPresenter.ViewHolder) holder;
            FocusAware spec = getCardSpec(rowVh.getRowObject());
            if (spec != null) {
                HorizontalGridView gridView = rowVh.getGridView();
                int targetBottom = CardSpec.dpToPx(gridView.getContext(), 12);
                // Comparing first skips a redundant setPadding call, which would request a new
                // layout.
                if (gridView.getPaddingBottom() != targetBottom) {
                    gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(), gridView.getPaddingRight(), targetBottom);
                }
            }
        }
    }

    @Override
    public final boolean isUsingDefaultShadow() {
        return false;
    }

    @Override
    public void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        View itemView = holder.view;
        // With no View parent, for example before the row is attached, only the super bind runs.
        ViewParent parent = itemView.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            Integer headerTop = this.headerPaddingTop;
            if (headerTop != null) {
                parentView.setPadding(parentView.getPaddingLeft(), headerTop.intValue(), parentView.getPaddingRight(), parentView.getPaddingBottom());
            }
            View headerViewContent = holder.getHeaderViewHolder().view;
            boolean isRowItem = item instanceof ListRow;
            // Only a ListRow lacking a header item hides the header. Other row types always show
            // it.
            headerViewContent.setVisibility(isRowItem && ((ListRow) item).getHeaderItem() == null ? View.GONE : View.VISIBLE);
            if (holder instanceof ListRowPresenter.ViewHolder) {
                HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
                // Clipping is off on both grid and row, so cards that grow or rise can draw beyond
                // their bounds.
                gridView.setClipChildren(false);
                gridView.setClipToPadding(false);
                ViewGroup vg1 = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                if (vg1 != null) {
                    vg1.setClipChildren(false);
                }
                ViewGroup vg2 = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                if (vg2 != null) {
                    vg2.setClipToPadding(false);
                }
                // Backgrounds are removed so the rows stay transparent over what lies behind them.
                itemView.setBackground(null);
                gridView.setBackground(null);
                itemView.setBackgroundColor(0);
                // Spacing defaults to 32dp. In card-own zoom mode with a FocusAware presenter,
                // CardSpec.getSafeWidth derives it from the card's width and spacing.
                int baseHorizontalSpacingDp = 32;
                if (this.focusZoomFactor == 0) {
                    FocusAware spec = getCardSpec(item);
                    if (spec != null) {
                        baseHorizontalSpacingDp = CardSpec.getSafeWidth(spec.getCardWidth(), spec.getCardSpacing());
                    }
                }
                int targetSpacingPx = CardSpec.dpToPx(itemView.getContext(), baseHorizontalSpacingDp);
                // The spacing is set, and logged at debug level, only when it differs. Otherwise
                // only a verbose log line is written.
                if (gridView.getHorizontalSpacing() != targetSpacingPx) {
                    gridView.setHorizontalSpacing(targetSpacingPx);
                    Timber.Forest logger = Timber.Forest;
                    Object[] appliedArgs = new Object[4];
                    String rowHeader = null;
                    HeaderItem headerObj;
                    if (isRowItem && (headerObj = ((ListRow) item).getHeaderItem()) != null) {
                        rowHeader = (String) headerObj.getName();
                    }
                    appliedArgs[0] = rowHeader;
                    appliedArgs[1] = Integer.valueOf(baseHorizontalSpacingDp);
                    appliedArgs[2] = Integer.valueOf(targetSpacingPx);
                    appliedArgs[3] = Boolean.valueOf(this.focusZoomFactor == 0);
                    logger.d("[CardSpec] row spacing APPLIED header=%s spacing=%ddp(%dpx) cardOwnZoom=%s", appliedArgs);
                } else {
                    Timber.Forest logger2 = Timber.Forest;
                    Object[] unchangedArgs = new Object[3];
                    String rowHeader = null;
                    HeaderItem headerObj2;
                    if (isRowItem && (headerObj2 = ((ListRow) item).getHeaderItem()) != null) {
                        rowHeader = (String) headerObj2.getName();
                    }
                    unchangedArgs[0] = rowHeader;
                    unchangedArgs[1] = Integer.valueOf(baseHorizontalSpacingDp);
                    unchangedArgs[2] = Integer.valueOf(targetSpacingPx);
                    logger2.v("[CardSpec] row spacing unchanged header=%s spacing=%ddp(%dpx)", unchangedArgs);
                }
                // Bottom padding is applied after the spacing, on every bind.
                applyGridBottomPadding(holder);

                if (isRowItem) {
                    HeaderItem rowH = ((ListRow) item).getHeaderItem();
                    String rowTitle = rowH != null ? (String) rowH.getName() : null;
                    // Rows without a title stay on the base layer; titled rows are lifted above it
                    if (rowTitle == null || StringsKt.isBlank(rowTitle)) {
                        // Z and elevation are both set to 0. The early return skips the lift
                        // below.
                        itemView.setZ(0.0f);
                        itemView.setElevation(0.0f);
                        Timber.d("🔒 [Z-Lock] Hero Row locked to Z=0");
                        return;
                    }
                }
                // Titled ListRows and non-ListRow items get Z and elevation 20, which draws them
                // above untitled rows.
                itemView.setZ(20.0f);
                itemView.setElevation(20.0f);
                Timber.d("🔒 [Z-Lock] Content Row lifted to Z=20");
            }
        }
    }

    @Override
    public final void onRowViewExpanded(RowPresenter.ViewHolder holder, boolean state) {
        // The bottom padding is applied again after Leanback's expand handling.
        super.onRowViewExpanded(holder, state);
        applyGridBottomPadding(holder);
    }

    @Override
    public final void onRowViewSelected(RowPresenter.ViewHolder holder, boolean state) {
        super.onRowViewSelected(holder, state);
        // The bottom padding is applied again after Leanback's select handling.
        applyGridBottomPadding(holder);
    }

    @Override
    public void onSelectLevelChanged(RowPresenter.ViewHolder holder) {
    }
}
