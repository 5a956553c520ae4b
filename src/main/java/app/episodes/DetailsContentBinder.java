/*
 * Binds the detail content of the activity's layout in one fixed pass. Data comes from two
 * sources: $mediaData.i, a stored MediaEntity that may be null, and $item, the online DetailItem.
 * Three modes change the steps: refresh, preload-staged, and neither (the initial local load).
 * Only the first two apply online details, and only the initial local load of a movie fills the
 * file footer. The pass then sets the subtitle, genres, overview, lighting, trailers, cast and
 * parity sections. It may also retry an empty episode section, update series metadata and ratings,
 * and finally render the detail section. Any throwable, checked ones included, is rethrown
 * unchanged.
 */
package app.episodes;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.player.ui2.MediaWorkContinuation;
import app.progress2.MappingFunction;
import app.viewmodel.DeferredStateUpdate;
import tmdb.model.Credits;
import tmdb.model.Genre;
import tmdb.model.MovieDetail;
import tmdb.model.SeasonSummary;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DetailsContentBinder implements tj.a_2 {
    public final boolean $isRefresh;
    public final LocalDetailsActivity $activity;
    public final FrameLayout $layout;
    public final DetailItem $item;
    public final String $imageUrl;
    public final boolean $isPreloadStaged;
    public final uj.d0_2 $mediaData;
    public final String $itemType;
    public final String $filePath;
    public final uj.b0_2 $id;
    public final bn.e_2 $coroutineScope;

    public DetailsContentBinder(boolean isRefresh, LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, DetailItem detailItem, String imageUrl, boolean isPreloadStaged, uj.d0_2 mediaData, String itemType, String filePath, uj.b0_2 id, bn.e_2 coroutineScope) {
        this.$isRefresh = isRefresh;
        this.$activity = localDetailsActivity;
        this.$layout = frameLayout;
        this.$item = detailItem;
        this.$imageUrl = imageUrl;
        this.$isPreloadStaged = isPreloadStaged;
        this.$mediaData = mediaData;
        this.$itemType = itemType;
        this.$filePath = filePath;
        this.$id = id;
        this.$coroutineScope = coroutineScope;
    }

    @Override
    public final Object d() {
        try {
            LocalDetailsActivity localDetailsActivity = this.$activity;
            Object formatterLazy = localDetailsActivity.formatter$delegate;
            // Refresh passes false and no logo to applyOnlineDetails. Preload-staged passes true
            // together with the stored entity's logo URL, which is null when there is no entity.
            // The initial local load skips this call.
            if (this.$isRefresh) {
                localDetailsActivity.applyOnlineDetails(this.$layout, this.$item, this.$imageUrl, false, null);
            } else if (this.$isPreloadStaged) {
                MediaEntity value = (MediaEntity) this.$mediaData.i;
                String logoUrl = value != null ? value.getLogoUrl() : null;
                localDetailsActivity.applyOnlineDetails(this.$layout, this.$item, this.$imageUrl, true, logoUrl);
            }
            // Makes sure the lazily created formatter exists.
            ((zi.u_2) formatterLazy).getValue();
            MediaEntity value2 = (MediaEntity) this.$mediaData.i;
            boolean detailsLoaded = localDetailsActivity.detailsLoaded;
            // The subtitle depends on whether the activity has already marked details as loaded,
            // so it can differ between the initial and later passes.
            String buildSubtitle = MediaInfoFormatter.buildSubtitle(value2, this.$item, detailsLoaded);
            TextView textView = localDetailsActivity.durationText;
            if (textView != null) {
                textView.setText(buildSubtitle);
            }
            ((zi.u_2) formatterLazy).getValue();
            MediaEntity value3 = (MediaEntity) this.$mediaData.i;
            List list = null;
            if (value3 != null) {
                String genres = value3.getGenres();
                if (genres != null) {
                    // An empty genres string is treated like a missing one, so it falls through to
                    // the online genres below.
                    if (genres.length() <= 0) {
                        genres = null;
                    }
                    if (genres != null) {
                        // Each piece produced from the stored genres string with the "," separator
                        // becomes a Genre with id 0.
                        Iterable split = kotlin.text.t_2.k1(genres, new String[]{","}, 6);
                        ArrayList arrayList = new ArrayList(kotlin.collections.t_2.A(split, 10));
                        for (String part : (Iterable<String>) split) {
                            arrayList.add(new Genre(0, kotlin.text.t_2.B1(part).toString()));
                        }
                        list = arrayList;
                    }
                }
            }
            // Without stored genres, fall back to the online details.
            if (list == null) {
                DetailItem detailItem2 = this.$item;
                // A null item leaves the list null, which hides the genres view. Any other
                // DetailItem subtype throws.
                if (detailItem2 instanceof MovieDetailItem) {
                    list = ((MovieDetailItem) detailItem2).detail.genres();
                } else if (detailItem2 instanceof SeriesDetailItem) {
                    list = ((SeriesDetailItem) detailItem2).detail.genres();
                } else if (detailItem2 != null) {
                    throw new androidx.fragment.app.e0_2();
                }
            }
            String str = null;
            if (list != null) {
                // The genres are joined with "  |  ". An empty or missing result hides the genres
                // view (visibility 8), and otherwise the view is shown (0).
                str = kotlin.collections.s_2.a0(list, "  |  ", null, null, new MappingFunction(11), 30);
            }
            if (str == null) {
                str = "";
            }
            if (str.length() > 0) {
                TextView textView2 = localDetailsActivity.genresView;
                if (textView2 != null) {
                    textView2.setText(str);
                }
                TextView textView3 = localDetailsActivity.genresView;
                if (textView3 != null) {
                    textView3.setVisibility(0);
                }
            } else {
                TextView textView4 = localDetailsActivity.genresView;
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
            }
            // The file footer is filled only on the initial local load of a movie. Refresh and
            // preload passes never touch it.
            if (this.$itemType.equals("movie") && !this.$isRefresh && !this.$isPreloadStaged) {
                TextView textView5 = (TextView) this.$layout.findViewWithTag("footer_path");
                TextView textView6 = (TextView) this.$layout.findViewWithTag("footer_filename");
                String str2 = this.$filePath;
                if (str2 == null) {
                    // A null file path shows a fixed placeholder instead of a path.
                    str2 = "未知";
                }
                String withoutScheme = kotlin.text.t_2.e1(str2, "file://");
                // URLDecoder turns "%20" into a space. A literal "+" and a "%" that does not start
                // an escape are kept as they are. For example, "/movies/My%20Film.mkv" shows path
                // "/movies" and file name "My Film.mkv".
                String decode = URLDecoder.decode(withoutScheme.replace("+", "%2B").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                // A path with no separator has no parent. For example, "clip.mkv" then shows
                // "clip.mkv" both as the path and as the file name.
                File file = new File(decode);
                String parent = file.getParent();
                if (parent == null) {
                    parent = decode;
                }
                String name = file.getName();
                if (textView5 != null) {
                    textView5.setText("路径: " + parent);
                }
                if (textView6 != null) {
                    textView6.setText("文件名: " + name);
                }
                TextView textView7 = (TextView) this.$layout.findViewWithTag("footer_size");
                ArrayList arrayList2 = new ArrayList();
                MediaEntity value4 = (MediaEntity) this.$mediaData.i;
                if (value4 != null) {
                    long fileSize = value4.getFileSize();
                    if (fileSize > 0L) {
                        // The size uses binary units, and Locale.US keeps "." as the decimal mark.
                        // For example, 1572864 bytes is at least 1048576 and shows as "1.50 MB",
                        // while 500 shows as "500 B". A size of 0 or below adds no part.
                        String str3 = fileSize >= 1073741824L ? String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(fileSize / 1.073741824E9d)}, 1)) : fileSize >= 1048576L ? String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(fileSize / 1.048576E6d)}, 1)) : fileSize >= 1024L ? String.format(Locale.US, "%.2f KB", Arrays.copyOf(new Object[]{Double.valueOf(fileSize / 1024.0d)}, 1)) : fileSize + " B";
                        arrayList2.add("大小: " + str3);
                    }
                }
                MediaEntity value5 = (MediaEntity) this.$mediaData.i;
                if (value5 != null) {
                    String videoIdentity = value5.getVideoIdentity();
                    if (videoIdentity != null && !kotlin.text.t_2.X0(videoIdentity)) {
                        arrayList2.add("分辨率: " + videoIdentity);
                    }
                }
                if (textView7 != null) {
                    // The size and resolution parts are joined with " · ". The view is hidden (8)
                    // when neither part was added.
                    textView7.setText(kotlin.collections.s_2.a0(arrayList2, " · ", null, null, null, 62));
                    textView7.setVisibility(arrayList2.isEmpty() ? 8 : 0);
                }
            }
            DetailItem detailItem3 = this.$item;
            MediaEntity overviewEntity = (MediaEntity) this.$mediaData.i;
            // An online movie or series overview always wins, even when it is empty. The stored
            // entity's overview is used only when the item is of neither kind, a null item
            // included. An empty result leaves the overview view unchanged and does not hide it.
            String overview = detailItem3 instanceof MovieDetailItem ? ((MovieDetailItem) detailItem3).detail.overview() : detailItem3 instanceof SeriesDetailItem ? ((SeriesDetailItem) detailItem3).detail.overview() : overviewEntity != null ? overviewEntity.getOverview() : null;
            if (overview != null && overview.length() != 0) {
                TextView textView8 = (TextView) this.$layout.findViewWithTag("overview");
                if (textView8 != null) {
                    textView8.setText(overview);
                    textView8.setVisibility(0);
                }
            }
            DetailItem detailItem4 = this.$item;
            List mergeDirectorsIntoCast;
            // Directors from the crew are merged into the cast list. When credits are missing,
            // null lists are passed to the merge. Items of neither kind give a null cast.
            if (detailItem4 instanceof MovieDetailItem) {
                MovieDetail movieDetail = ((MovieDetailItem) detailItem4).detail;
                Credits credits = movieDetail.credits();
                List cast = credits != null ? credits.cast() : null;
                Credits credits2 = movieDetail.credits();
                mergeDirectorsIntoCast = LocalDetailsActivity.mergeDirectorsIntoCast(localDetailsActivity, cast, credits2 != null ? credits2.crew() : null);
            } else if (detailItem4 instanceof SeriesDetailItem) {
                SeasonSummary seasonSummary = ((SeriesDetailItem) detailItem4).detail;
                Credits credits = seasonSummary.credits();
                List cast = credits != null ? credits.cast() : null;
                Credits credits2 = seasonSummary.credits();
                mergeDirectorsIntoCast = LocalDetailsActivity.mergeDirectorsIntoCast(localDetailsActivity, cast, credits2 != null ? credits2.crew() : null);
            } else {
                mergeDirectorsIntoCast = null;
            }
            FrameLayout frameLayout2 = this.$layout;
            // Lighting, trailers, cast and parity sections render in this order into the same
            // layout, on every pass.
            localDetailsActivity.applyDetailLighting(frameLayout2, this.$item, (MediaEntity) this.$mediaData.i);
            MediaEntity value6 = (MediaEntity) this.$mediaData.i;
            localDetailsActivity.renderTrailers(frameLayout2, value6 != null ? value6.getTrailersJson() : null, (MediaEntity) this.$mediaData.i);
            localDetailsActivity.renderCast(frameLayout2, mergeDirectorsIntoCast);
            LocalDetailsActivity.renderParitySections(localDetailsActivity, frameLayout2, this.$item, (MediaEntity) this.$mediaData.i);
            // A late primary load may find the episode section still empty; retry it once.
            if (this.$isRefresh && localDetailsActivity.detailsLoaded && (this.$item instanceof SeriesDetailItem)) {
                EpisodeLoadResult detailState = localDetailsActivity.detailState;
                if (detailState != null && detailState.episodeCount == 0) {
                    EpisodeBrowser orCreateEpisodeBrowserState = localDetailsActivity.getOrCreateEpisodeBrowserState();
                    DeferredStateUpdate deferredStateUpdate = orCreateEpisodeBrowserState.tmdbLoadTask;
                    // The stored tmdbLoadTask runs again only when three things hold: the last
                    // result counted 0 episodes, no episodes are held, and no load job exists or
                    // its e() returns false.
                    if (deferredStateUpdate != null && orCreateEpisodeBrowserState.allEpisodes.isEmpty()) {
                        vm.b2_2 loadJob = orCreateEpisodeBrowserState.loadJob;
                        if (loadJob == null || !loadJob.e()) {
                            deferredStateUpdate.run();
                            pw.c_2.a.f("[DetailLoad][Episodes] retry empty episode section after late primary id=%d", this.$id.i);
                        }
                    }
                }
            }
            String str5 = this.$itemType;
            // Series metadata is updated for "tv" and "documentary" types, and for any type once
            // details are loaded. The episode and season counts are 0 when no detail state exists
            // yet.
            if (str5.equals("tv") || str5.equals("documentary") || localDetailsActivity.detailsLoaded) {
                EpisodeLoadResult detailState2 = localDetailsActivity.detailState;
                LocalDetailsActivity.updateSeriesMetadata(localDetailsActivity, frameLayout2, detailState2 != null ? detailState2.episodeCount : 0, detailState2 != null ? detailState2.seasonCount : 0, this.$item, (MediaEntity) this.$mediaData.i);
                // Ratings are bound only when a stored entity exists, outside preload-staged
                // passes, and when the ratings container exists. The continuation holds $mediaData
                // itself rather than the current entity.
                if (this.$mediaData.i != null && !this.$isPreloadStaged) {
                    LinearLayout linearLayout = localDetailsActivity.ratingsContainer;
                    if (linearLayout != null) {
                        localDetailsActivity.getPrefetchController().bind(localDetailsActivity, linearLayout, (MediaEntity) this.$mediaData.i);
                        MediaWorkContinuation ratingsWork = new MediaWorkContinuation(localDetailsActivity, linearLayout, this.$mediaData, null, 16);
                        vm.i0_2.p(this.$coroutineScope, null, null, ratingsWork, 3);
                    }
                }
            }
            String str6 = null;
            // Only the initial local load passes a name derived from filePath, or "unknown" when
            // filePath is null. Refresh and preload-staged passes give null.
            if (!this.$isRefresh && !this.$isPreloadStaged) {
                if (this.$filePath != null) {
                    String afterSlash = kotlin.text.t_2.r1('/', this.$filePath, this.$filePath);
                    str6 = kotlin.text.t_2.r1('\\', afterSlash, afterSlash);
                } else {
                    str6 = "unknown";
                }
            }
            MediaEntity value7 = (MediaEntity) this.$mediaData.i;
            LinearLayout linearLayout2 = localDetailsActivity.sectionsLayout;
            // The sections layout must already exist; otherwise this check throws before anything
            // is rendered.
            Intrinsics.checkNotNull(linearLayout2);
            localDetailsActivity.renderDetailSection(value7, linearLayout2, str6);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the decoder's) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
