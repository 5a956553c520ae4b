/*
 * Keeps the working values of renderCastSection between calls, such as the cast iterator, the
 * current cast member, timings, counters and the target views, so the method can be re-entered
 * with this object.
 */
package app.episodes;

import android.view.View;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import tmdb.TmdbCast;

import java.util.Iterator;

/**
 * Continuation state of {@link LocalDetailsActivity#renderCastSection}.
 */
public final class LoadDetailsContinuation2 extends ij.c_2 {
    public vj.c0_2 outerRef;
    public Iterator iterator;
    public TmdbCast item;
    public vj.c0_2 innerRef;
    public long startTime;
    public long endTime;
    public int index;
    public int count;
    public int flags;
    public Object result;
    public int state;
    public View view;
    public LinearLayout container;
    public final LocalDetailsActivity activity;

    public LoadDetailsContinuation2(LocalDetailsActivity localDetailsActivity, ij.c_2 continuation) {
        super(continuation);
        this.activity = localDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the resumed value and sets the sign bit of state, then calls renderCastSection
        // again with null arguments and this object as its last parameter.
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return LocalDetailsActivity.renderCastSection(this.activity, null, null, this);
    }
}
