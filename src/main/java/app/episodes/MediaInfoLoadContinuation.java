/*
 * Carries the state of LocalDetailsActivity.renderParitySection between suspensions. invokeSuspend
 * stores the resume value and calls that method again with null arguments and this object, so the
 * card being built, its index, layout sizes and row views must all be kept in these fields.
 */
package app.episodes;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.state.Counter;
import app.state.DetailsState;
import app.state.RetryState;

import java.util.Iterator;
import java.util.List;

// Holds the suspended state of LocalDetailsActivity.renderParitySection.
public final class MediaInfoLoadContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public LocalDetailsActivity activity;
    public DetailsState viewState;
    public long startTime;
    public float scale;
    public RetryState sectionState;
    public ProductionCard badgeInfo;
    public Counter progressCounter;
    public int cardIndex;
    public LinearLayout row;
    public List episodeList;
    public Iterator iterator;
    public HorizontalScrollView scroll;
    public String key;
    public RetryState cardState;
    public int cardCount;
    public int cardWidth;
    public int cardHeight;
    public int cardSpacing;
    public int cornerRadius;
    public int strokeWidth;

    public MediaInfoLoadContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit and keeps the lower bits of label, which hold the state index,
        // unchanged.
        this.label |= 0x80000000;
        return LocalDetailsActivity.renderParitySection(null, null, null, null, null, null, 0L, null, null, this);
    }
}
