/*
 * Carries the state of LocalDetailsActivity.renderGallerySection between suspensions.
 * invokeSuspend stores the resume value and calls that method again with null arguments and this
 * object, so any value the method needs afterwards, such as images, indexes, rows and counts, must
 * live in these fields.
 */
package app.episodes;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.state.Counter;
import app.state.DetailsState;
import app.state.RetryState;
import tmdb.TmdbImage;

import java.util.Iterator;
import java.util.List;

// Holds the suspended state of LocalDetailsActivity.renderGallerySection.
public final class ItemDetailLoadContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public LocalDetailsActivity activity;
    public DetailsState viewState;
    public long startTime;
    public float scale;
    public RetryState sectionState;
    public Counter progressCounter;
    public LinearLayout row;
    public List imageList;
    public Iterator iterator;
    public List visibleImages;
    public int imageIndex;
    public LinearLayout imageRow;
    public HorizontalScrollView scroll;
    public List remainingImages;
    public TmdbImage currentImage;
    public RetryState imageState;
    public int imageCount;
    public List episodeList;
    public int maxImages;

    public ItemDetailLoadContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit and keeps the lower bits of label, which hold the state index,
        // unchanged.
        this.label |= 0x80000000;
        return LocalDetailsActivity.renderGallerySection(null, null, null, null, null, null, 0L, null, null, this);
    }
}
