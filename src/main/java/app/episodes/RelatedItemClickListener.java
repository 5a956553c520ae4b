/*
 * Handles two kinds of card clicks, chosen by the constructor that built the listener; the three
 * Object fields change meaning with kind. A kind-0 click on an item with a positive id first
 * records the focused view. It then opens local details when localMediaByTmdbId has the id, or a
 * tmdb_discover screen otherwise; TV items go to series details and all others to the default
 * details launcher. A kind-1 click hands the list, index, poster and container to
 * LocalDetailsActivity.onPosterClicked.
 */
package app.episodes;

import android.view.View;
import android.widget.LinearLayout;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import tmdb.TmdbRelatedItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Click handler for detail-screen cards. Kind 0 opens a related TMDB item (locally when
 * it is in the library), kind 1 forwards a poster click to the activity.
 */
public final class RelatedItemClickListener implements View.OnClickListener {
    /**
     * 0 or 1, fixed by the constructor used; any value other than 0 takes the poster branch.
     */
    public final int kind;
    // Kind 0: the related item; kind 1: the item list.
    public final Object payload;
    public final int index;
    // Kind 0: the section title; kind 1: the poster view.
    public final Object anchor;
    public final LocalDetailsActivity activity;
    // Kind 0: the media type; kind 1: the container.
    public final Object target;

    /**
     * Builds the kind-1 listener; note the argument order differs from the kind-0 constructor,
     * which takes the item first.
     */
    public RelatedItemClickListener(List list, int index, AsyncImageView view, LocalDetailsActivity activity, LinearLayout layout) {
        this.kind = 1;
        this.payload = list;
        this.index = index;
        this.anchor = view;
        this.activity = activity;
        this.target = layout;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object anchor = this.anchor;
        int index = this.index;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    TmdbRelatedItem item = (TmdbRelatedItem) payload;
                    String section = (String) anchor;
                    String type = (String) target;
                    // Items with an id of zero or less do nothing, not even the focus bookkeeping.
                    if (item.getId() > 0) {
                        LocalDetailsActivity activity = this.activity;
                        Integer year = null;
                        // The clicked view is recorded on the activity before any screen is
                        // launched.
                        activity.rememberFocusedView(view, null);
                        Timber.Forest logger = Timber.Forest;
                        logger.i("[DetailRelatedNavigation] section=%s id=%d type=%s title=%s index=%d", section, item.getId(), type,
                                item.getTitle(), index);
                        // A hit means the item is in the library, so its local path, source id and
                        // stored metadata are passed instead of TMDB's.
                        MediaEntity entity = (MediaEntity) activity.localMediaByTmdbId.get(item.getId());
                        if (entity != null) {
                            logger.i("[RelatedLibrary] opening local tmdbId=%d type=%s sourceType=%s", item.getId(), type,
                                    entity.getSourceType());
                            if (Intrinsics.areEqual(type, "tv")) {
                                // For local series, seriesName is used as the title, and the
                                // entity title only when seriesName is null.
                                String key = a4.c_2.d(item.getId(), "TMDB_");
                                String seriesName = entity.getSeriesName();
                                DetailsLauncher.launchSeriesDetails(activity, key, seriesName == null ? entity.getTitle() : seriesName, item.getId(), "tv",
                                        entity.getLocalPath(), entity.getSourceId(), null, null, null);
                            } else {
                                // Local non-series items reuse the entity's own TMDB id, genres
                                // and artwork paths.
                                DetailsLauncher.launchDetailsDefault(activity, entity.getLocalPath(), entity.getTitle(), entity.getYear(),
                                        entity.getOverview(), entity.getPosterPath(), entity.getBackdropPath(),
                                        entity.getTmdbId(), entity.getGenres(), entity.getSourceId(), null, 3072);
                            }
                        } else if (Intrinsics.areEqual(type, "tv")) {
                            // Without a local copy, the key built by a4.c_2.d from the id also
                            // serves as the path argument, and the source is "tmdb_discover".
                            DetailsLauncher.launchSeriesDetails(activity, a4.c_2.d(item.getId(), "TMDB_"), item.getTitle(), item.getId(), "tv",
                                    a4.c_2.d(item.getId(), "TMDB_"), "tmdb_discover", null, null, null);
                        } else {
                            String key = a4.c_2.d(item.getId(), "TMDB_");
                            String title = item.getTitle();
                            String releaseDate = item.getReleaseDate();
                            // The year is taken from the first four characters of the release date.
                            DetailsLauncher.launchDetailsDefault(activity, key, title,
                                    releaseDate != null ? kotlin.text.a0_2.H0(kotlin.text.t_2.x1(4, releaseDate)) : year, item.getOverview(),
                                    item.getPosterPath(), null, item.getId(), null, "tmdb_discover", null, 3328);
                        }
                    }
                    return;
                }
            default:
                {
                    List list = (List) payload;
                    AsyncImageView poster = (AsyncImageView) anchor;
                    // Kind 1 does nothing itself: onPosterClicked receives the container, list,
                    // index and poster.
                    LocalDetailsActivity.onPosterClicked(this.activity, (LinearLayout) target, list, index, poster);
                    return;
                }
        }
    }

    /**
     * Kind-0 constructor: the section title and media type go into anchor and target, and index is
     * used only in the navigation log.
     */
    public RelatedItemClickListener(TmdbRelatedItem item, LocalDetailsActivity activity, String section, String type, int index) {
        this.kind = 0;
        this.payload = item;
        this.activity = activity;
        this.anchor = section;
        this.target = type;
        this.index = index;
    }
}
