/*
 * Fills the local details screen when invoked as a Function0. It may apply online details first,
 * then writes the metadata line and genres, a file footer for local movies, the overview text and
 * backdrop, series metadata and ratings, and last the right-hand action section. Every input comes
 * from the constructor's captured fields. The MediaEntity is re-read from mediaHolder.media at
 * each step rather than cached. Views are taken from the activity or looked up by tag inside
 * layout, and a missing view is skipped, except rightActionsLayout, which must be non-null.
 */
package app.episodes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.IllegalStateException;
import app.core.Lazy2;
import kotlin.Unit;
import app.coroutines.CoroutineScopeWrapper;
import kotlin.jvm.functions.Function0;
import app.internal.Counter;
import app.internal.DetailsState;
import kotlin.jvm.internal.Intrinsics;
import app.jobs.ActiveJob;
import app.jobs.CoroutineLauncher;
import timber.log.Timber;
import tmdb.TmdbGenre;
import app.player2.BackgroundTaskLambda;
import app.tmdb.TmdbLoadTask;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The flags isOffline and useRemoteLogo choose among three paths: offline details, remote details
 * with a logo, or a local file with footer and display name. isOffline wins when both are set,
 * because it is checked first and the local-file steps need both flags false.
 */
public final class DetailsBinder implements Function0 {
    public final LocalDetailsActivity activity;
    public final FrameLayout layout;
    public final DetailItem source;
    public final String title;
    public final boolean useRemoteLogo;
    public final String filePath;
    public final boolean isOffline;
    public final Counter episodeHolder;
    public final DetailsState mediaHolder;
    public final String mediaType;
    public final CoroutineScopeWrapper scope;

    public DetailsBinder(final boolean isOffline, final LocalDetailsActivity activity, final FrameLayout layout, final DetailItem source, final String title, final boolean useRemoteLogo, final DetailsState mediaHolder, final String mediaType, final String filePath, final Counter episodeHolder, final CoroutineScopeWrapper scope) {
        this.isOffline = isOffline;
        this.activity = activity;
        this.layout = layout;
        this.source = source;
        this.title = title;
        this.useRemoteLogo = useRemoteLogo;
        this.mediaHolder = mediaHolder;
        this.mediaType = mediaType;
        this.filePath = filePath;
        this.episodeHolder = episodeHolder;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        final LocalDetailsActivity activity = this.activity;
        // dataSource is read once and cast to Lazy2 each time the MediaInfoFormatter is needed
        // further down.
        Object value = activity.dataSource;
        final boolean isOffline = this.isOffline;
        final FrameLayout layout = this.layout;
        final DetailItem source = this.source;
        final String title = this.title;
        final boolean useRemoteLogo = this.useRemoteLogo;
        final DetailsState mediaHolder = this.mediaHolder;
        // Because isOffline is tested before useRemoteLogo, setting both runs only the call with
        // the logo disabled and a null URL.
        if (isOffline) {
            final int default_POSITION = LocalDetailsActivity.DEFAULT_POSITION;
            activity.applyOnlineDetails(layout, source, title, false, null);
        }
        else if (useRemoteLogo) {
            // A null entity gives a null logo URL instead of skipping applyOnlineDetails.
            final MediaEntity mediaEntity = (MediaEntity) mediaHolder.media;
            String logoUrl;
            if (mediaEntity != null) {
                logoUrl = mediaEntity.getLogoUrl();
            }
            else {
                logoUrl = null;
            }
            final int default_POSITION2 = LocalDetailsActivity.DEFAULT_POSITION;
            activity.applyOnlineDetails(layout, source, title, true, logoUrl);
        }
        final int default_POSITION3 = LocalDetailsActivity.DEFAULT_POSITION;
        final MediaInfoFormatter mediaInfoFormatter = (MediaInfoFormatter) ((Lazy2) value).getValue();
        final MediaEntity mediaEntity2 = (MediaEntity) mediaHolder.media;
        // The activity's isEmbySource flag, not this binder's useRemoteLogo field, is what
        // buildMetaLine receives as its third argument.
        final boolean useRemoteLogo2 = activity.isEmbySource;
        // getClass() works as a null check: a null formatter throws NullPointerException here,
        // before the static buildMetaLine call.
        mediaInfoFormatter.getClass();
        final String buildMetaLine = MediaInfoFormatter.buildMetaLine(mediaEntity2, source, useRemoteLogo2);
        final TextView metadataView = activity.metadataView;
        if (metadataView != null) {
            metadataView.setText(buildMetaLine);
        }
        final MediaInfoFormatter mediaInfoFormatter2 = (MediaInfoFormatter) ((Lazy2) value).getValue();
        final MediaEntity mediaEntity3 = (MediaEntity) mediaHolder.media;
        mediaInfoFormatter2.getClass();
        // Genres stored on the local entity win; otherwise fall back to the online details.
        List list;
        resolveGenres: {
            if (mediaEntity3 != null) {
                String genres = mediaEntity3.getGenres();
                if (genres != null) {
                    // An empty genres string counts as absent, so the online genres are used
                    // instead.
                    if (genres.length() <= 0) {
                        genres = null;
                    }
                    if (genres != null) {
                        final Iterable parts = StringsKt.i1(genres, new String[] { "," }, 6);
                        // collectionSizeOrDefault presizes the list with the size of parts when
                        // parts is a Collection, or with 10 otherwise.
                        final ArrayList<TmdbGenre> collection = new ArrayList<TmdbGenre>(CollectionsKt__IterablesKt.collectionSizeOrDefault(parts, 10));
                        list = collection;
                        for (final String part : (Iterable<String>) parts) {
                            // Each part becomes a TmdbGenre with id 0 and its z1 text, because the
                            // entity string carries no genre ids.
                            collection.add(new TmdbGenre(0, StringsKt.z1(part).toString()));
                        }
                        break resolveGenres;
                    }
                }
            }
            if (source instanceof MovieItem) {
                list = ((MovieItem) source).detail.getGenres();
            }
            else if (source instanceof TvItem) {
                list = ((TvItem) source).detail.getGenres();
            }
            else {
                // Any other non-null DetailItem subtype is rejected with IllegalStateException,
                // while a null source simply leaves no genres.
                if (source != null) {
                    throw new IllegalStateException();
                }
                list = null;
            }
        }
        String genresText;
        if (list != null) {
            genresText = CollectionsKt___CollectionsKt.a0(list, "  |  ", null, null, new DetailLambda(1), 30);
        }
        else {
            genresText = null;
        }
        // A missing list and an empty result both end as "", which hides the genres view below; 8
        // is View.GONE and 0 is View.VISIBLE.
        if (genresText == null) {
            genresText = "";
        }
        if (genresText.length() > 0) {
            final TextView genresView = activity.genresView;
            if (genresView != null) {
                genresView.setText(genresText);
            }
            final View genresView2 = activity.genresView;
            if (genresView2 != null) {
                genresView2.setVisibility(0);
            }
        }
        else {
            final View genresView3 = activity.genresView;
            if (genresView3 != null) {
                genresView3.setVisibility(8);
            }
        }
        final String mediaType = this.mediaType;
        final boolean equals = mediaType.equals("movie");
        final String filePath = this.filePath;
        // Local movie files show their path, name, size and resolution in the footer.
        if (equals && !isOffline && !useRemoteLogo) {
            final TextView pathView = (TextView) layout.findViewWithTag("footer_path");
            final TextView fileNameView = (TextView) layout.findViewWithTag("footer_filename");
            String rawPath;
            // A null filePath is replaced by a fixed placeholder string, which then goes through
            // the same decode and file-name handling as a real path.
            if ((rawPath = filePath) == null) {
                rawPath = "\u672a\u77e5";
            }
            String decode;
            final String strippedPath = StringsKt.c1(rawPath, "file://");
            try {
                // URLDecoder would turn '+' into a space, so '+' is escaped first. A malformed %
                // escape leaves the path undecoded. UTF-8 is always supported, so the encoding
                // catch cannot run in practice.
                decode = URLDecoder.decode(strippedPath.replace("+", "%2B"), "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            catch (IllegalArgumentException e) {
                decode = strippedPath;
            }
            final File file = new File(decode);
            String parentPath;
            // A bare name such as "movie.mkv" has no parent, so the whole decoded path is shown as
            // the directory as well.
            if ((parentPath = file.getParent()) == null) {
                parentPath = decode;
            }
            final String name = new File(decode).getName();
            if (pathView != null) {
                pathView.setText("\u8def\u5f84: " + parentPath);
            }
            if (fileNameView != null) {
                fileNameView.setText("\u6587\u4ef6\u540d: " + name);
            }
            final TextView sizeView = (TextView) layout.findViewWithTag("footer_size");
            // footerParts collects up to two entries, size first and then resolution; an empty
            // list hides sizeView.
            final ArrayList<String> footerParts = new ArrayList<String>();
            final MediaEntity mediaEntity4 = (MediaEntity) mediaHolder.media;
            if (mediaEntity4 != null) {
                final long fileSize = mediaEntity4.getFileSize();
                Number positiveSize;
                // A zero or negative size is treated as unknown and adds no size entry.
                if (fileSize > 0) {
                    positiveSize = fileSize;
                }
                else {
                    positiveSize = null;
                }
                if (positiveSize != null) {
                    final long longValue = positiveSize.longValue();
                    String sizeText;
                    // The thresholds are binary: 2^30, 2^20 and 2^10 bytes. For example,
                    // 1610612736 bytes gives "1.50 GB", 5242880 gives "5.00 MB", 1536 gives "1.50
                    // KB" and 512 stays "512 B". Locale.US keeps the decimal separator a dot.
                    if (longValue >= 1073741824L) {
                        final String gbFormat = "%.2f GB";
                        final Object[] copy = Arrays.copyOf(new Object[] { longValue / 1.073741824E9 }, 1);
                        final Locale us = Locale.US;
                        sizeText = String.format(us, gbFormat, copy);
                    }
                    else if (longValue >= 1048576L) {
                        final String mbFormat = "%.2f MB";
                        final Object[] copy2 = Arrays.copyOf(new Object[] { longValue / 1048576.0 }, 1);
                        final Locale us2 = Locale.US;
                        sizeText = String.format(us2, mbFormat, copy2);
                    }
                    else if (longValue >= 1024L) {
                        final String kbFormat = "%.2f KB";
                        final Object[] copy3 = Arrays.copyOf(new Object[] { longValue / 1024.0 }, 1);
                        final Locale us3 = Locale.US;
                        sizeText = String.format(us3, kbFormat, copy3);
                    }
                    else {
                        sizeText = longValue + " B";
                    }
                    footerParts.add("\u5927\u5c0f: " + sizeText);
                }
            }
            final MediaEntity mediaEntity5 = (MediaEntity) mediaHolder.media;
            if (mediaEntity5 != null) {
                final String videoIdentity = mediaEntity5.getVideoIdentity();
                // The resolution entry is added only when videoIdentity is non-null and V0 returns
                // false for it.
                if (videoIdentity != null && !StringsKt.V0(videoIdentity)) {
                    footerParts.add("\u5206\u8fa8\u7387: " + videoIdentity);
                }
            }
            if (sizeView != null) {
                // If the footer_size view is absent, the collected parts are dropped without being
                // shown.
                sizeView.setText(CollectionsKt___CollectionsKt.a0(footerParts, " \u00b7 ", null, null, null, 62));
                final int visibility = footerParts.isEmpty() ? 8 : 0;
                sizeView.setVisibility(visibility);
            }
        }
        String overview;
        // Movie and TV items take their overview from the online detail; any other source,
        // including null, takes it from the entity.
        if (source instanceof MovieItem) {
            overview = ((MovieItem) source).detail.getOverview();
        }
        else if (source instanceof TvItem) {
            overview = ((TvItem) source).detail.getOverview();
        }
        else if (source == null) {
            final MediaEntity overviewEntity = (MediaEntity) mediaHolder.media;
            overview = overviewEntity != null ? overviewEntity.getOverview() : null;
        }
        else {
            final MediaEntity overviewEntity = (MediaEntity) mediaHolder.media;
            overview = overviewEntity != null ? overviewEntity.getOverview() : null;
        }
        // A null or empty overview leaves the overview view untouched rather than hiding it, so
        // any earlier text and visibility stay as they were.
        if (overview != null && overview.length() != 0) {
            final TextView overviewView = (TextView) layout.findViewWithTag("overview");
            if (overviewView != null) {
                overviewView.setText(overview);
                overviewView.setVisibility(0);
            }
        }
        // bindBackdrop runs on every path, with whatever entity is present, possibly null.
        activity.bindBackdrop(layout, source, (MediaEntity) mediaHolder.media);
        // Emby series: retry the episode section if it is still empty and no load is running.
        if (isOffline && activity.isEmbySource && source instanceof TvItem) {
            final EpisodeLoadResult detailController = activity.detailController;
            // The retry needs all of these: a controller at season index 0, a stored
            // pendingTmdbLoad, no episodes yet and no active loadJob. The last check keeps it from
            // starting a second load while one is still running.
            if (detailController != null && detailController.seasonIndex == 0) {
                final EpisodeBrowser detailsState = activity.getDetailsState();
                final TmdbLoadTask pendingTmdbLoad = detailsState.pendingTmdbLoad;
                if (pendingTmdbLoad != null && detailsState.allEpisodes.isEmpty()) {
                    final ActiveJob loadJob = detailsState.loadJob;
                    if (loadJob == null || !loadJob.isActive()) {
                        pendingTmdbLoad.invoke();
                        Timber.i("[DetailLoad][Episodes] retry empty episode section after late primary id=%d", episodeHolder.id);
                    }
                }
            }
        }
        // Series metadata is bound for the "tv" and "documentary" types, and for any type when
        // isEmbySource is set. Without a controller, the season and episode indices both default
        // to 0.
        if (mediaType.equals("tv") || mediaType.equals("documentary") || activity.isEmbySource) {
            final EpisodeLoadResult detailController2 = activity.detailController;
            LocalDetailsActivity.bindSeriesMetadata(activity, layout, detailController2 != null ? detailController2.seasonIndex : 0, detailController2 != null ? detailController2.episodeIndex : 0, source, (MediaEntity) mediaHolder.media);
            // Ratings are shown at once from the entity, then a BackgroundTaskLambda with the same
            // container and holder is launched on scope. Both steps need a non-null entity and
            // useRemoteLogo false.
            if (mediaHolder.media != null && !useRemoteLogo) {
                final LinearLayout ratingsContainer = activity.ratingsContainer;
                if (ratingsContainer != null) {
                    activity.getEpisodeListState().displayRatings(activity, ratingsContainer, (MediaEntity) mediaHolder.media);
                    final BackgroundTaskLambda backgroundTaskLambda = new BackgroundTaskLambda(activity, ratingsContainer, mediaHolder, null, 16);
                    CoroutineLauncher.launch(this.scope, null, null, backgroundTaskLambda, 3);
                }
            }
        }
        String displayName;
        // displayName is computed only when both flags are false: filePath goes through p1 first
        // with '/' and then with '\\', and a null path gives "unknown". Every other case passes
        // null to renderSection.
        if (!isOffline && !useRemoteLogo) {
            if (filePath != null) {
                final String afterSlash = StringsKt.p1('/', filePath, filePath);
                displayName = StringsKt.p1('\\', afterSlash, afterSlash);
            }
            else {
                displayName = "unknown";
            }
        }
        else {
            displayName = null;
        }
        final MediaEntity mediaEntity6 = (MediaEntity) mediaHolder.media;
        final LinearLayout rightActionsLayout = activity.rightActionsLayout;
        // checkNotNull throws NullPointerException when the activity has no rightActionsLayout,
        // and by then all the other views have already been bound.
        Intrinsics.checkNotNull(rightActionsLayout);
        activity.renderSection(mediaEntity6, rightActionsLayout, displayName);
        // Unit.INSTANCE is returned only to satisfy Function0; the binding works through side
        // effects.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type variable is erased, so the checked exception is thrown unchanged
        // and the method never returns. The caller writes throw sneakyThrow(e) only to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
