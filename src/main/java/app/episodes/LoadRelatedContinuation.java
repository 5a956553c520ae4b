/*
 * Keeps the working values of renderParitySections between calls: TMDB movie and TV details,
 * rating and sync fields, the lists for cast, crew, seasons, genres and extras, a page index and
 * the target views.
 */
package app.episodes;

import android.view.View;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import tmdb.TmdbMovieDetail;
import tmdb.TmdbTvDetail;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Continuation state of {@link LocalDetailsActivity#renderParitySections}.
 */
public final class LoadRelatedContinuation extends ij.c_2 {
    public vj.c0_2 stateRef;
    public LinkedHashMap resultMap;
    public vj.d0_2 settingsRef;
    public TmdbMovieDetail detailsSource;
    public TmdbTvDetail ratingsSource;
    public String mediaKey;
    public String sectionKey;
    public Double imdbRating;
    public Integer tmdbId;
    public Double tmdbRating;
    public Long sortKey;
    public Long omdbSyncDate;
    public List mediaItems;
    public List sources;
    public List tags;
    public List seasons;
    public List genres;
    public List cast;
    public vj.b0_2 flagRef;
    public List crew;
    public List extras;
    public List pending;
    public cj.c_2 sorter;
    public long startedAt;
    public int pageIndex;
    public Object pendingResult;
    public int suspendState;
    public View rootView;
    public LinearLayout container;
    public final LocalDetailsActivity activity;

    public LoadRelatedContinuation(LocalDetailsActivity localDetailsActivity, ij.c_2 continuation) {
        super(continuation);
        this.activity = localDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Records the value the call resumed with and sets the sign bit of suspendState. It then
        // re-enters renderParitySections on the same activity, passing null for the first three
        // arguments and this object as the continuation that carries the saved fields.
        this.pendingResult = $result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.activity.renderParitySections(null, null, null, this);
    }
}
