/*
 * Builds rows of rating badges (icon plus bold white number) on a details screen and schedules
 * background refreshes of external ratings. displayRatings must run on the main thread: it clears
 * the container, draws badges from the ratings stored on the media entity and records the current
 * media key. refreshRatings launches at most one coroutine per media key on the IO dispatcher,
 * tracks it in activeRequests and skips keys in requestBackoff. cancelPending bumps the
 * generation, cancels every tracked job and clears both keys.
 */
package app.episodes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.work.impl.background.systemjob.StringConcat;

import app.coroutines.AsyncJob;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherHolder;
import app.coroutines.LazyCoroutine2;
import app.coroutines.StartMode;
import app.lang.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLog;
import app.media3.TimedCache;
import app.remote.MediaRepository;
import app.remote.OmdbRatingsFetcher;
import app.scheduling.DefaultScheduler;
import app.scheduling.IoDispatcher;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tmdb.model.Ratings;

/**
 * 评分显示辅助类
 * 在详情页上动态显示 TMDB, IMDb, Rotten Tomatoes, Metacritic 评分
 */
public final class RatingsDisplay {
    public final Resources resources;
    public final LifecycleCoroutineScope lifecycleScope;
    public final MediaRepository ratingsRepository;
    public final OmdbRatingsFetcher apiKeyStore;
    /**
     * Maps a media key to the job launched for it; refreshRatings adds entries and cancelPending
     * removes them all.
     */
    public final LinkedHashMap activeRequests = new LinkedHashMap();
    /**
     * Built with 64 and 60,000 ms (one minute); refreshRatings skips any key whose value here is
     * TRUE.
     */
    public final TimedCache requestBackoff = new TimedCache(64, 60000L);
    /**
     * Same shape as requestBackoff but with 1,800,000 ms, which is thirty minutes.
     */
    public final TimedCache longBackoff = new TimedCache(64, 1800000L);
    /**
     * Incremented by each cancelPending; refreshRatings hands the value current at launch to its
     * coroutine.
     */
    public long generation;
    /**
     * Key of the entity last passed to displayRatings, joined by HashUtil from its local path, "|"
     * and source id; cancelPending resets it to null.
     */
    public volatile String currentMediaKey;
    public volatile String pendingMediaKey;

    public RatingsDisplay(Resources resources, LifecycleCoroutineScope lifecycleCoroutineScope, MediaRepository mediaRepository, OmdbRatingsFetcher omdbRatingsFetcher) {
        Intrinsics.checkNotNullParameter(lifecycleCoroutineScope, "lifecycleScope");
        this.resources = resources;
        this.lifecycleScope = lifecycleCoroutineScope;
        this.ratingsRepository = mediaRepository;
        this.apiKeyStore = omdbRatingsFetcher;
    }

    /**
     * Appends IMDb, Rotten Tomatoes and Metacritic badges in that order for the values present; an
     * IMDb value of zero or less is dropped, while the other two show whenever they are non-null.
     */
    public final void addRatingBadges(Context context, LinearLayout linearLayout, Ratings ratings) {
        Number imdb = ratings.getImdb();
        Float valueOf2 = imdb != null ? Float.valueOf(imdb.floatValue()) : null;
        if (valueOf2 != null) {
            if (!(valueOf2.floatValue() > 0.0f)) {
                valueOf2 = null;
            }
            if (valueOf2 != null) {
                float floatValue = valueOf2.floatValue();
                Locale locale = Locale.US;
                // Locale.US keeps a dot as the decimal separator; for example 7.46 is shown as
                // 7.5.
                String format = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
                linearLayout.addView(createRatingBadge(R.drawable.ic_imdb, context, format));
            }
        }
        Number rottenTomatoes = ratings.getRottenTomatoes();
        Integer valueOf3 = rottenTomatoes != null ? Integer.valueOf(rottenTomatoes.intValue()) : null;
        if (valueOf3 != null) {
            int intValue = valueOf3.intValue();
            // A score of 60 or more gets the fresh icon, so 59 is rotten and 60 fresh; the number
            // is truncated to int first, so 59.9 counts as 59.
            linearLayout.addView(createRatingBadge(intValue >= 60 ? R.drawable.ic_rt_fresh : R.drawable.ic_rt_rotten, context, intValue + "%"));
        }
        Number metacritic = ratings.getMetacritic();
        if (metacritic != null) {
            linearLayout.addView(createRatingBadge(R.drawable.ic_metacritic, context, String.valueOf(metacritic.intValue())));
        }
    }

    /**
     * Adds a TMDB badge only for a positive value; null, 0 and negatives add nothing.
     */
    public final void addTmdbBadge(Context context, LinearLayout linearLayout, Double d) {
        if (d != null) {
            if (!(d.doubleValue() > 0.0d)) {
                d = null;
            }
            if (d != null) {
                double doubleValue = d.doubleValue();
                String format = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1));
                linearLayout.addView(createRatingBadge(R.drawable.ic_tmdb, context, format));
            }
        }
    }

    public final void cancelPending() {
        // The generation is raised before the jobs are cancelled, so work started under the old
        // value carries a number that no longer matches.
        this.generation++;
        // Iterate over a copy, the jobs' completion callbacks may touch the map.
        Iterator it = CollectionsKt.toList(this.activeRequests.values()).iterator();
        while (it.hasNext()) {
            ((AsyncJob) it.next()).cancel(null);
        }
        // Dropping the entries lets a later refreshRatings launch again for any key.
        this.activeRequests.clear();
        this.currentMediaKey = null;
        this.pendingMediaKey = null;
        AppLog.logger.info("[DetailLoad][Ratings] cancelled previous generation=%d", Long.valueOf(this.generation));
    }

    public static void logSimklSkipped(Integer num, boolean z, boolean z2) {
        AppLog.logger.debug("[DetailRatings] SIMKL hidden: request skipped tmdbId=%s series=%s online=%s", num, Boolean.valueOf(z), Boolean.valueOf(z2));
    }

    /**
     * Sizes are dp values multiplied by screen density; at density 2.0 the 48 dp icon is 96 px,
     * its gap 24 px and the badge's right margin 64 px. The text size of 28 is in sp, the default
     * unit of setTextSize.
     */
    public final LinearLayout createRatingBadge(int i, Context context, String str) {
        float f = this.resources.getDisplayMetrics().density;
        LinearLayout linearLayout = new LinearLayout(context);
        // 0 is horizontal orientation and gravity 16 centres children vertically.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = (int) (32 * f);
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(i);
        int i2 = (int) (48 * f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i2, i2);
        layoutParams2.rightMargin = (int) (12 * f);
        imageView.setLayoutParams(layoutParams2);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(28.0f);
        // -1 is opaque white, and style 1 is bold.
        textView.setTextColor(-1);
        textView.setTypeface(null, 1);
        linearLayout.addView(textView);
        return linearLayout;
    }

    public final void displayRatings(Context context, LinearLayout linearLayout, MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(linearLayout, "container");
        Intrinsics.checkNotNullParameter(mediaEntity, "media");
        // Any thread other than the main looper's makes this throw IllegalArgumentException,
        // because the method changes views directly.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalArgumentException(StringConcat.concat("❌ displayRatings must be called from main thread! Current thread: ", Thread.currentThread().getName()).toString());
        }
        this.currentMediaKey = HashUtil.join(mediaEntity.getLocalPath(), "|", mediaEntity.getSourceId());
        this.pendingMediaKey = null;
        // Removes the badges of any earlier item so the new ones don't stack on them.
        linearLayout.removeAllViews();
        Number tmdbRating = mediaEntity.getTmdbRating();
        // A missing TMDB rating is only logged as a warning; the other badges still render.
        if (tmdbRating != null) {
            float floatValue = tmdbRating.floatValue();
            AppLog.logger.info("🎬 [Ratings] TMDB rating from DB: " + floatValue);
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
            linearLayout.addView(createRatingBadge(R.drawable.ic_tmdb, context, format));
        } else {
            AppLog.logger.warn("🎬 [Ratings] TMDB rating is NULL in database");
        }
        Number imdbRating = mediaEntity.getImdbRating();
        if (imdbRating != null) {
            float floatValue2 = imdbRating.floatValue();
            String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue2)}, 1));
            linearLayout.addView(createRatingBadge(R.drawable.ic_imdb, context, format2));
        }
        Number rtTomatometer = mediaEntity.getRtTomatometer();
        if (rtTomatometer != null) {
            int intValue = rtTomatometer.intValue();
            // Same 60 threshold as in addRatingBadges: 75 shows "75%" with the fresh icon, 40
            // shows "40%" with the rotten one.
            linearLayout.addView(createRatingBadge(intValue >= 60 ? R.drawable.ic_rt_fresh : R.drawable.ic_rt_rotten, context, intValue + "%"));
        }
        Number metacriticScore = mediaEntity.getMetacriticScore();
        if (metacriticScore != null) {
            linearLayout.addView(createRatingBadge(R.drawable.ic_metacritic, context, String.valueOf(metacriticScore.intValue())));
        }
        // 0 is View.VISIBLE; the container is shown even when no badge was added.
        linearLayout.setVisibility(0);
        Integer tmdbId = mediaEntity.getTmdbId();
        mediaEntity.getImdbId();
        // True when the media type is tv, episode or series; the log below reports it with online
        // set to false.
        boolean zContains = ArraysKt.toList(new String[]{"tv", "episode", "series"}).contains(mediaEntity.getMediaType());
        if (this.currentMediaKey == null) {
            throw new IllegalStateException("Required value was null.");
        }
        logSimklSkipped(tmdbId, zContains, false);
    }

    /**
     * Returns without work when the IMDb id is null or blank, the last sync is under 604,800,000
     * ms old, no API keys are set, the key's job is still active, or the key is in requestBackoff.
     * For example, a sync eight days old passes the age check.
     */
    public final void refreshRatings(final Context context, LinearLayout linearLayout, final MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(linearLayout, "container");
        Intrinsics.checkNotNullParameter(mediaEntity, "media");
        final String strJ = HashUtil.join(mediaEntity.getLocalPath(), "|", mediaEntity.getSourceId());
        String imdbId = mediaEntity.getImdbId();
        if (imdbId != null) {
            String str = StringsKt.isBlank(imdbId) ? null : imdbId;
            if (str != null) {
                Long omdbSyncDate = mediaEntity.getOmdbSyncDate();
                // Ratings synced within the last seven days are not refreshed.
                if (omdbSyncDate == null || System.currentTimeMillis() - omdbSyncDate.longValue() > 604800000L) {
                    final String str2 = str;
                    if (this.apiKeyStore.getApiKeys().isEmpty()) {
                        return;
                    }
                    AsyncJob job = (AsyncJob) this.activeRequests.get(strJ);
                    if ((job == null || !job.isActive()) && !Intrinsics.areEqual(this.requestBackoff.get(strJ), Boolean.TRUE)) {
                        // Captured before launch and handed to the coroutine with the entity, key,
                        // IMDb id, context and container.
                        final long j = this.generation;
                        DefaultScheduler defaultScheduler = DispatcherHolder.instance;
                        // Started LAZY so that the job is recorded in activeRequests and given its
                        // completion callback before any of its work runs.
                        LazyCoroutine2 job2 = CoroutineLauncher.launch(this.lifecycleScope, IoDispatcher.instance, StartMode.LAZY, new app.danmaku.PlaybackCoroutine(this, mediaEntity, strJ, str2, j, context, linearLayout, null));
                        this.activeRequests.put(strJ, job2);
                        final int i = 0;
                        job2.onComplete(new DeferredActionCallback(this, strJ, job2, i));
                        // start is called last, after registration, so the work runs only once the
                        // job is fully tracked.
                        job2.start();
                        return;
                    }
                    AppLog.logger.debug("[DetailLoad][Ratings] refresh skipped inFlight/backoff media=%s", strJ);
                    return;
                }
            }
        }
    }
}
