/*
 * When resumed, invokeSuspend stores the resume value and calls renderSection again with null
 * arguments and this object. Every value the method needs after a suspension must therefore live
 * in the fields below.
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

// Holds the suspended state of LocalDetailsActivity.renderSection.
public final class EpisodeLoadContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public LocalDetailsActivity activity;
    public DetailsState viewState;
    public long startTime;
    public float scale;
    public RetryState seasonFlow;
    public String seasonKey;
    public int sectionIndex;
    public String sourceKey;
    public RetryState selectedFlow;
    public Counter episodeFlow;
    public int itemIndex;
    public LinearLayout seasonRow;
    public HorizontalScrollView seasonScroll;
    public List seasonList;
    public Iterator seasonIterator;
    public List episodeList;
    public int itemCount;

    public EpisodeLoadContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this object as a resumed continuation and leaves the lower
        // bits of label, the state index, as they were.
        this.label |= 0x80000000;
        return LocalDetailsActivity.renderSection(null, null, null, null, null, 0L, null, null, this);
    }
}
