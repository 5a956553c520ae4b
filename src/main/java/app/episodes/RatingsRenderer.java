/*
 * Shows rating badges for the selected media and refreshes them from OMDb in the background.
 * displayRatings draws badges at once from the stored MediaEntity values. refreshOmdbRatings may
 * start one background fetch per media key, tracked in inFlightRatingsFetch, and RatingsApplier
 * applies its result only if generation and lastDisplayedKey still match. cancelPending bumps
 * generation, cancels those jobs and forgets both keys. omdbShortCache holds backoff marks and
 * omdbCache holds applied results. Every badge is built by createBadge.
 */
package app.episodes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.sync.OmdbFetcher;
import app.media.sync.RemoteApi;
import app.media5.TimedLruCache;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import danmaku.MultiStageSuspendTask;
import tmdb.RatingsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Renders rating badges (TMDB, IMDb, Rotten Tomatoes, Metacritic) on the detail screen
 * and refreshes OMDb ratings in the background. A generation counter and the media key
 * let results that arrive after the selection changed be discarded.
 */
public final class RatingsRenderer {

    /** Lifetime of the per-media backoff entries. */
    private static final long OMDB_NEGATIVE_TTL_MS = 60_000L;
    /** Lifetime of cached OMDb results. */
    private static final long OMDB_FRESH_TTL_MS = 30 * 60_000L;

    // The media identity currently on screen.
    public volatile String currentMediaKey;
    // The media identity a fetched OMDb result may be applied to.
    public volatile String lastDisplayedKey;
    // Bumped on every cancellation so that running fetches can tell they are stale.
    public long generation;
    /**
     * Supplies the display density for the dp-to-pixel sizes in createBadge.
     */
    public final Resources resources;
    /**
     * Scope that OMDb fetch jobs are launched in, so they are cancelled together with the owning
     * lifecycle.
     */
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final RemoteApi tmdbRepository;
    /**
     * refreshOmdbRatings starts no fetch while its loadKeys() returns an empty collection.
     */
    public final OmdbFetcher ratingsDao;
    /**
     * Maps a media key to the Job fetching its OMDb ratings; refreshOmdbRatings adds entries and
     * cancelPending cancels and drops all of them.
     */
    public final LinkedHashMap inFlightRatingsFetch = new LinkedHashMap<>();
    /**
     * Backoff marks: a key mapped to Boolean.TRUE makes refreshOmdbRatings skip that media while
     * the entry lasts.
     */
    public final TimedLruCache omdbShortCache = new TimedLruCache(64, OMDB_NEGATIVE_TTL_MS);
    public final TimedLruCache omdbCache = new TimedLruCache(64, OMDB_FRESH_TTL_MS);

    public RatingsRenderer(Resources resources, androidx.lifecycle.LifecycleCoroutineScope scope, RemoteApi tmdbRepository, OmdbFetcher ratingsDao) {
        Intrinsics.checkNotNullParameter(scope, "lifecycleScope");
        this.resources = resources;
        this.scope = scope;
        this.tmdbRepository = tmdbRepository;
        this.ratingsDao = ratingsDao;
    }

    /**
     * Only logs that the SIMKL request was skipped; online is false when called from
     * displayRatings and true when called from RatingsApplier.
     */
    public static void logSimklSkip(Integer tmdbSeriesId, boolean mediaSeries, boolean online) {
        Timber.d("[DetailRatings] SIMKL hidden: request skipped tmdbId=%s series=%s online=%s", tmdbSeriesId, Boolean.valueOf(mediaSeries), Boolean.valueOf(online));
    }

    public final void addRatingBadges(Context context, LinearLayout container, RatingsResult om) {
        // Only positive IMDb ratings are shown.
        Number imdbRating = om.getImdbRating();
        // 7.84 is shown as "7.8", with a dot in every locale because of Locale.US.
        if (imdbRating != null && imdbRating.floatValue() > 0.0f) {
            container.addView(createBadge(R.drawable.ic_imdb, context, String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(imdbRating.floatValue())}, 1))));
        }
        Number rtTomatometer = om.getRtTomatometer();
        if (rtTomatometer != null) {
            // intValue truncates, so 59.9 becomes 59 and gets the rotten icon; 60 and above get
            // the fresh icon and are shown as, for example, "60%".
            int rt = rtTomatometer.intValue();
            container.addView(createBadge(rt >= 60 ? R.drawable.ic_rt_fresh : R.drawable.ic_rt_rotten, context, rt + "%"));
        }
        Number metacriticScore = om.getMetacriticScore();
        if (metacriticScore != null) {
            // Metacritic is shown for any non-null score, zero included, as a whole number.
            int metacritic = metacriticScore.intValue();
            container.addView(createBadge(R.drawable.ic_metacritic, context, String.valueOf(metacritic)));
        }
    }

    public final void addTmdbBadge(Context context, LinearLayout container, Double tmdbRating) {
        // Unlike displayRatings, a zero or negative TMDB rating adds no badge here.
        if (tmdbRating != null && tmdbRating.doubleValue() > 0.0) {
            container.addView(createBadge(R.drawable.ic_tmdb, context, String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{tmdbRating}, 1))));
        }
    }

    public final void cancelPending() {
        // Bumping first means that any fetch which began under the old number fails
        // RatingsApplier's generation check, even if it finishes after this call.
        this.generation++;
        // Cancels from a snapshot of the jobs, so the map itself is not being iterated while each
        // cancel runs.
        Collection all = new ArrayList(this.inFlightRatingsFetch.values());
        Iterator it = all.iterator();
        while (it.hasNext()) {
            ((kotlinx.coroutines.Job) it.next()).cancel(null);
        }
        this.inFlightRatingsFetch.clear();
        // With lastDisplayedKey null, no fetched result matches until that key is set again, even
        // one from the current generation.
        this.currentMediaKey = null;
        this.lastDisplayedKey = null;
        Timber.i("[DetailLoad][Ratings] cancelled previous generation=%d", Long.valueOf(this.generation));
    }

    public final LinearLayout createBadge(int iconRes, Context context, String text) {
        // Sizes are in dp scaled by density: at 2.0 the badge gets a 64 px right margin and the
        // icon is 96 by 96 px with a 24 px gap.
        float density = this.resources.getDisplayMetrics().density;
        LinearLayout badge = new LinearLayout(context);
        badge.setOrientation(LinearLayout.HORIZONTAL);
        badge.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        badgeParams.rightMargin = (int) (32 * density);
        badge.setLayoutParams(badgeParams);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
        iconParams.rightMargin = (int) (12 * density);
        icon.setLayoutParams(iconParams);
        icon.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        badge.addView(icon);

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(28.0f);
        // White text (-1 is 0xFFFFFFFF) at 28 sp, and style 1 makes it bold.
        label.setTextColor(-1);
        label.setTypeface(null, 1);
        badge.addView(label);

        return badge;
    }

    public final void displayRatings(Context context, LinearLayout container, MediaEntity media) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(media, "media");
        // Requires the main thread because it rebuilds views; on any other thread it throws
        // IllegalArgumentException before any state changes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("❌ displayRatings must be called from main thread! Current thread: " + Thread.currentThread().getName());
        }
        // The key has the form localPath|sourceId, the same form refreshOmdbRatings uses. Clearing
        // lastDisplayedKey means no OMDb result from an earlier fetch can match this media.
        this.currentMediaKey = media.getLocalPath() + "|" + media.getSourceId();
        this.lastDisplayedKey = null;
        container.removeAllViews();

        Number tmdbRating = media.getTmdbRating();
        if (tmdbRating != null) {
            // Unlike addTmdbBadge, any non-null value is shown here, including zero. String.format
            // without a locale uses the device's decimal separator, so 7.5 may appear as "7,5".
            float rating = tmdbRating.floatValue();
            Timber.i("🎬 [Ratings] TMDB rating from DB: " + rating);
            container.addView(createBadge(R.drawable.ic_tmdb, context, String.format("%.1f", Float.valueOf(rating))));
        } else {
            Timber.w("🎬 [Ratings] TMDB rating is NULL in database");
        }

        Number imdbRating = media.getImdbRating();
        // IMDb, Rotten Tomatoes and Metacritic follow the rules of addRatingBadges, except that a
        // zero IMDb rating is shown and formatting follows the device locale.
        if (imdbRating != null) {
            container.addView(createBadge(R.drawable.ic_imdb, context, String.format("%.1f", Float.valueOf(imdbRating.floatValue()))));
        }
        Number rtTomatometer = media.getRtTomatometer();
        if (rtTomatometer != null) {
            int rt = rtTomatometer.intValue();
            container.addView(createBadge(rt >= 60 ? R.drawable.ic_rt_fresh : R.drawable.ic_rt_rotten, context, rt + "%"));
        }
        Number metacriticScore = media.getMetacriticScore();
        if (metacriticScore != null) {
            int metacritic = metacriticScore.intValue();
            container.addView(createBadge(R.drawable.ic_metacritic, context, String.valueOf(metacritic)));
        }

        // The row is made visible even when no badge was added.
        container.setVisibility(android.view.View.VISIBLE);

        Integer tmdbTitleId = media.getTmdbId();
        media.getImdbId();
        // A media type of tv, episode or series counts as a series for the log; any other type,
        // null included, does not.
        boolean series = kotlin.collections.ArraysKt.toSet(new String[]{"tv", "episode", "series"}).contains(media.getMediaType());
        if (this.currentMediaKey == null) {
            throw new IllegalStateException("Required value was null.");
        }
        logSimklSkip(tmdbTitleId, series, false);
    }

    public final void refreshOmdbRatings(Context context, LinearLayout container, MediaEntity media) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(media, "media");
        // Same localPath|sourceId key as displayRatings, used for the job map and the backoff
        // check.
        String str = media.getLocalPath() + "|" + media.getSourceId();
        String idValue = media.getImdbId();
        if (idValue != null) {
            // A null or blank IMDb id ends the refresh without a fetch.
            String imdbId = kotlin.text.StringsKt.isBlank(idValue) ? null : idValue;
            if (imdbId != null) {
                // OMDb data synced within the last 7 days is not fetched again.
                Long lastSync = media.getOmdbSyncDate();
                // 604800000 ms is 7 days: a sync 3 days ago returns here, while a sync 8 days ago
                // or a null date goes on.
                if (lastSync != null && System.currentTimeMillis() - lastSync.longValue() <= 604800000L) {
                    return;
                }
                if (!this.ratingsDao.loadKeys().isEmpty()) {
                    kotlinx.coroutines.Job existing = (kotlinx.coroutines.Job) this.inFlightRatingsFetch.get(str);
                    // A still-active job for the key, or a TRUE backoff mark, prevents a second
                    // fetch; a finished job left in the map does not block one.
                    if (existing != null && existing.isActive() || Intrinsics.areEqual(this.omdbShortCache.get(str), Boolean.TRUE)) {
                        Timber.d("[DetailLoad][Ratings] refresh skipped inFlight/backoff media=%s", str);
                        return;
                    }
                    // Captured now and passed to the fetch, so its result can later be compared
                    // with the generation at apply time.
                    long generationAtStart = this.generation;
                    // Lazily started fetch job, tracked per media key until it completes.
                    kotlinx.coroutines.Job omdbFetchJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.LAZY, RatingsRefreshKt.ratingsRefresh(this, media, str, imdbId, generationAtStart, context, container));
                    this.inFlightRatingsFetch.put(str, omdbFetchJob);
                    omdbFetchJob.invokeOnCompletion(new LoadErrorHandler(this, str, omdbFetchJob, 0));
                    // The job starts only after it is in the map and has its completion handler,
                    // so neither step can miss a job that finishes quickly.
                    omdbFetchJob.start();
                }
            }
        }
    }
}
