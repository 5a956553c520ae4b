/*
 * The body that stood in DetailsUpdate.d() under mode 1 (the details screen's episode results applied to its
 * layout), with its constructor, moved here verbatim (NOTES 22): only the kept-out SettingsEffectHandlerLeftovers
 * builds it (as EpisodesUpdateTask). Mode 0 (the appearance screen's font option click) is now the default. Kept
 * out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeLoadResult;
import app.episodes.ListPageContinuation;
import app.episodes.MovieItem;
import app.episodes.PlaybackInfo;
import app.episodes.SectionLoadState;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.TvItem;
import app.episodes.WarmupManager;
import app.font.FontSettings;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import java.util.List;
import tmdb.TmdbMovieDetail;
import tmdb.TmdbTvDetail;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

    /**
     * Applies one EpisodeLoadResult to the details screen. The constructor stores the activity,
     * FrameLayout, result, series key, forceRefresh flag, source id and RecyclerView under mode 1,
     * and the default branch works on the same kinds of values. Every result first drops the
     * skeleton view, sizes the episode list, sets the status text and records the "episodes"
     * section state in activity.contentStates. An incremental result then only rebuilds the season
     * tabs, header and focus graph, and keeps focus on the season tab that had it. A full result
     * also resolves the TMDB id and media path, binds episodes, play button, badges, ratings and
     * metadata, and starts the details request or logs a skip.
     */
    public DetailsUpdate(LocalDetailsActivity activity, FrameLayout layout, EpisodeLoadResult result, String seriesKey, boolean forceRefresh, String sourceId, RecyclerView recyclerView) {
        this.mode = 1;
        this.activity = activity;
        this.layout = layout;
        this.state = result;
        this.seriesKey = seriesKey;
        this.forceRefresh = forceRefresh;
        this.sourceId = sourceId;
        this.recyclerView = recyclerView;
    }
            /**
             * Every value arrives as a plain Object and is cast here, so a value of the wrong type
             * throws ClassCastException before any view is touched.
             */
            default: {
                LocalDetailsActivity activity = (LocalDetailsActivity) activityValue;
                FrameLayout layout = (FrameLayout) layoutValue;
                EpisodeLoadResult result = (EpisodeLoadResult) stateValue;
                final String seriesKey = (String) seriesKeyValue;
                String sourceId = (String) sourceValue;
                final RecyclerView layeredLayout = (RecyclerView) recyclerValue;

                int i = LocalDetailsActivity.DEFAULT_POSITION;

                // The result's fields are read into locals once, but later calls still read
                // result.episodes, result.allEpisodes, result.episodeCount and result.seasonCount
                // from the object itself.
                boolean isIncremental = result.isIncremental;
                boolean isOnlineOnly = result.isOnlineOnly;
                PlaybackInfo primaryPlayInfo = result.primaryPlayInfo;
                List seasons = result.seasons;
                int episodeCount = result.episodeCount;
                int seasonCount = result.seasonCount;
                String errorMessage = result.errorMessage;
                boolean isLoading = result.isLoading;

                MediaEntity representative = result.representative;

                // Only a full result resets activity.state and activity.position from the
                // EpisodeBrowser's badgeCount and lastFocusedTabIndex. An incremental result
                // leaves both as they are.
                if (!isIncremental) {
                    activity.state = activity.getDetailsState().badgeCount;
                    activity.position = activity.getDetailsState().lastFocusedTabIndex;
                }

                // The view tagged episode_skeleton is removed from its parent only when that
                // parent is a ViewGroup. Once it is removed, later results no longer find it, so
                // this block does nothing after the first removal.
                View tagView = layout.findViewWithTag("episode_skeleton");
                if (tagView != null) {
                    ViewParent parent = tagView.getParent();
                    ViewGroup groupParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (groupParent != null) {
                        groupParent.removeView(tagView);
                    }
                }

                // hasEpisodes decides three things below. With it, the list gets a 245 dp minimum
                // height, the status view goes GONE (8) and the section state is CONTENT. Without
                // it, the height is 0 and the status view is VISIBLE (0).
                boolean hasEpisodes = episodeCount > 0;
                RecyclerView recordView = layout.findViewWithTag("episodes_recycler");
                if (recordView != null) {
                    recordView.setMinimumHeight(hasEpisodes ? activity.dpToPx(245) : 0);
                }

                // The status view shows errorMessage, or a fixed placeholder when errorMessage is
                // null, so an empty list with no error still shows text.
                TextView boxOffset = layout.findViewWithTag("episode_load_status");
                TextView tvTitle = boxOffset instanceof TextView ? boxOffset : null;
                if (tvTitle != null) {
                    tvTitle.setText(errorMessage != null ? errorMessage : "暂无剧集信息");
                    tvTitle.setVisibility(hasEpisodes ? 8 : 0);
                }

                // A worked case: episodeCount 0 with an errorMessage gives FAILED, and 0 without
                // one gives EMPTY. Any positive count gives CONTENT even when an errorMessage is
                // also set.
                activity.contentStates.put("episodes", hasEpisodes ? SectionLoadState.CONTENT : (errorMessage != null ? SectionLoadState.FAILED : SectionLoadState.EMPTY));

                // An incremental result replaces activity.detailController and rebinds the episode
                // lists only when it is online-only, passing true and false as the two trailing
                // flags.
                if (isIncremental) {
                    activity.detailController = result;
                    if (isOnlineOnly) {
                        activity.bindDetails(result.episodes, result.allEpisodes, layout, true, false);
                    }
                    // The focused view's tag is captured before renderSeasonTabs rebuilds the
                    // tabs. Only a String tag that passes the F0 check with "season_" is
                    // remembered; any other tag becomes null.
                    View root = activity.getCurrentFocus();
                    Object tag = root != null ? root.getTag() : null;
                    String rootTag = tag instanceof String ? (String) tag : null;
                    if (rootTag != null && !kotlin.text.a0_2.F0(rootTag, "season_", false)) {
                        rootTag = null;
                    }
                    LocalDetailsActivity.renderSeasonTabs(activity, layout, seasons);
                    // After the rebuild, focus moves only when the focused view's tag no longer
                    // equals the remembered one. For example, focus on season_2 before and
                    // elsewhere after means requestFocusSafely on the new season_2 view. If no
                    // view carries that tag, focus stays where it is.
                    if (rootTag != null) {
                        View hasFocus = activity.getCurrentFocus();
                        Object tag2 = hasFocus != null ? hasFocus.getTag() : null;
                        if (!Intrinsics.areEqual(tag2 instanceof String ? (String) tag2 : null, rootTag)) {
                            View focusView = layout.findViewWithTag(rootTag);
                            if (focusView != null) {
                                LocalDetailsActivity.requestFocusSafely(focusView, "season_tabs_rebuilt");
                            }
                        }
                    }
                    LocalDetailsActivity.updateEpisodeHeader(activity, layout, seasonCount, episodeCount, isLoading);
                    // The focus graph is wired after the tabs and header are rebuilt, so it is
                    // built over the new views.
                    activity.wireFocusGraph(layout, "episodes_incremental");
                } else {
                    qw.a_2 logger = qw.c_2.a;
                    logger.q("SeriesDetails");
                    Object[] logArgs1 = new Object[]{
                            representative != null ? representative.getLocalPath() : null,
                            representative != null ? representative.getTmdbId() : null,
                            representative != null ? representative.getSeriesName() : null,
                            representative != null ? Boolean.valueOf(representative.isDocumentary()) : null,
                            Boolean.valueOf(isOnlineOnly),
                            episodeCount, seasonCount
                    };
                    // The seven arguments match the seven placeholders. Each representative field
                    // logs as null when the result has no representative.
                    logger.f("representative path=%s tmdbId=%s seriesName=%s isDoc=%s onlineOnly=%s episodes=%d seasons=%d", logArgs1);

                    // A focusedIndex of -1 means no TMDB id has been resolved yet, so it is filled
                    // only once. An Integer from representative.getTmdbId() wins. Otherwise a
                    // seriesKey that passes the F0 check with "TMDB_" goes through c1 and H0. Any
                    // non-Integer outcome stores -1 again, so the next full result retries.
                    if (activity.focusedIndex == -1) {
                        Object tmdbVal = representative != null ? representative.getTmdbId() : null;
                        String seriesKeyFiltered = null;
                        if (!(tmdbVal instanceof Integer)) {
                            if (kotlin.text.a0_2.F0(seriesKey, "TMDB_", false)) {
                                seriesKeyFiltered = seriesKey;
                            }
                            tmdbVal = seriesKeyFiltered != null ? kotlin.text.a0_2.H0(kotlin.text.t_2.c1(seriesKeyFiltered, "TMDB_")) : null;
                        }
                        activity.focusedIndex = tmdbVal instanceof Integer ? (Integer) tmdbVal : -1;
                    }

                    // A non-blank local path from the representative replaces activity.mediaPath
                    // when that path is null, fails the V0 check, or passes the F0 check with
                    // TMDB_, NAME_ or FILE_. Any other existing path is kept. A null outcome
                    // leaves activity.mediaPath untouched.
                    String nextMediaPath = activity.mediaPath;
                    if (representative != null && representative.getLocalPath() != null && !kotlin.text.t_2.V0(representative.getLocalPath())) {
                        if (nextMediaPath != null && !kotlin.text.t_2.V0(nextMediaPath)) {
                            if (kotlin.text.a0_2.F0(nextMediaPath, "TMDB_", false) || kotlin.text.a0_2.F0(nextMediaPath, "NAME_", false) || kotlin.text.a0_2.F0(nextMediaPath, "FILE_", false)) {
                                nextMediaPath = representative.getLocalPath();
                            }
                        } else {
                            nextMediaPath = representative.getLocalPath();
                        }
                    }
                    if (nextMediaPath != null) {
                        activity.mediaPath = nextMediaPath;
                    }

                    // noRefresh is forceRefresh under another name. When it is false,
                    // WarmupManager.warm runs here and the badges and ratings below are bound.
                    // When it is true, those are skipped and the metadata block runs instead.
                    boolean noRefresh = this.forceRefresh;
                    if (!noRefresh) {
                        ((WarmupManager) ((aj.v_2) activity.contentLazy).getValue()).warm(nextMediaPath, androidx.lifecycle.x0_2.h(activity));
                    }

                    logger.q("SeriesDetails");
                    Object[] logArgs2 = new Object[]{
                            Integer.valueOf(activity.focusedIndex),
                            nextMediaPath,
                            activity.sourceId,
                            sourceId
                    };
                    logger.f("resolved tmdbId=%s resolvedPath=%s sourceId=%s mediaType=%s", logArgs2);

                    // bindDetails runs on every full result, with isOnlineOnly and noRefresh as
                    // its two flags.
                    activity.bindDetails(result.episodes, result.allEpisodes, layout, isOnlineOnly, noRefresh);
                    // Only with noRefresh set: zero episodes shows a long Toast (duration 1).
                    // bindSeriesMetadata then gets activity.pendingState wrapped as a MovieItem or
                    // TvItem, or null for any other type.
                    if (noRefresh) {
                        logger.q("EmbyDetail");
                        Object[] logArgs3 = new Object[]{
                                seriesKey, Integer.valueOf(episodeCount), Integer.valueOf(seasonCount),
                                primaryPlayInfo != null ? Boolean.valueOf(primaryPlayInfo.primaryResume) : null
                        };
                        logger.f("episodes loaded seriesKey=%s episodes=%d seasons=%d primaryResume=%s", logArgs3);

                        if (episodeCount == 0) {
                            Toast.makeText(activity, "无法从 EMBY 服务器加载剧集列表", 1).show();
                        }
                        // Wrap the loaded TMDB detail (movie or TV) for the series metadata section
                        Object pendingDetail = activity.pendingState;
                        LocalDetailsActivity.bindSeriesMetadata(
                                activity, layout, result.episodeCount, result.seasonCount,
                                pendingDetail instanceof TmdbMovieDetail ? new MovieItem((TmdbMovieDetail) pendingDetail)
                                        : pendingDetail instanceof TmdbTvDetail ? new TvItem((TmdbTvDetail) pendingDetail) : null,
                                activity.mediaEntity
                        );
                    }

                    // Both fields are set from this result before updatePlayButton runs.
                    activity.detailController = result;
                    activity.binding = primaryPlayInfo;
                    activity.updatePlayButton(layout);

                    LocalDetailsActivity.renderSeasonTabs(activity, layout, seasons);
                    LocalDetailsActivity.updateEpisodeHeader(activity, layout, seasonCount, episodeCount, isLoading);

                    // detailsState and state1 are the same EpisodeBrowser. The button becomes its
                    // episodePicker and is styled by its current focus, then picker visibility is
                    // updated and the focus graph is wired for the episode section. Without the
                    // button, none of this runs.
                    TextView textView = layout.findViewWithTag("episode_select_button");
                    if (textView != null) {
                        EpisodeBrowser detailsState = activity.getDetailsState();
                        EpisodeBrowser state1 = detailsState;
                        state1.episodePicker = textView;
                        state1.styleSeasonButton(textView, textView.hasFocus());
                        detailsState.updatePickerVisibility();
                        activity.wireFocusGraph(layout, "episode_section");
                    }

                    FrameLayout finalLayout = layout;
                    // The runnable, built with code 24, the activity and the layout, is posted to
                    // the layout. It therefore runs from the main thread's queue after this call
                    // returns, not inside it.
                    Runnable runnable = new androidx.work.impl.d_2(24, activity, finalLayout);
                    finalLayout.post(runnable);

                    // fileName comes from two p1 calls, first with '/' and then with '\\', both on
                    // the local path. checkNotNull throws NullPointerException when
                    // rightActionsLayout is null, before displayBadges is reached.
                    if (!noRefresh && representative != null) {
                        representative.getVideoIdentity();
                        representative.getHdrIdentity();
                        representative.getAudioIdentity();
                        String localPath = representative.getLocalPath();
                        String afterSlash = kotlin.text.t_2.p1('/', localPath, localPath);
                        String fileName = kotlin.text.t_2.p1('\\', afterSlash, afterSlash);
                        TechnicalBadgeRenderer badgeRenderer = (TechnicalBadgeRenderer) ((aj.v_2) activity.pendingRelated).getValue();
                        LinearLayout rightActions = activity.rightActionsLayout;
                        Intrinsics.checkNotNull(rightActions);
                        badgeRenderer.displayBadges(representative, rightActions, fileName);
                    }

                    // Ratings are bound, and a ListPageContinuation is launched, only when
                    // ratingsContainer exists. A null container skips both silently.
                    if (!noRefresh && representative != null) {
                        LinearLayout sectionContainer = activity.ratingsContainer;
                        if (sectionContainer != null) {
                            activity.getEpisodeListState().bindRatings(activity, sectionContainer, representative);
                            wm.i0_2.p(androidx.lifecycle.x0_2.h(activity), null, null, new ListPageContinuation(activity, sectionContainer, representative, null, 1), 3);
                        }
                    }

                    // Only a documentary with exactly one episode hides the list, its header and
                    // the season tabs. Otherwise the list and header are set VISIBLE, but the tab
                    // container keeps whatever visibility it already has. For example,
                    // episodeCount 2 with a documentary shows the list.
                    boolean hideEpisodeList = (episodeCount == 1 && (representative != null && representative.isDocumentary()));
                    RecyclerView targetContainerView = layeredLayout;
                    if (hideEpisodeList) {
                        targetContainerView.setVisibility(8);
                        TextView headerView = layout.findViewWithTag("episodes_header");
                        if (headerView != null) {
                            headerView.setVisibility(8);
                        }
                        LinearLayout seasonTabContainer = layout.findViewWithTag("season_tab_container");
                        if (seasonTabContainer != null) {
                            seasonTabContainer.setVisibility(8);
                        }
                    } else {
                        targetContainerView.setVisibility(0);
                        TextView headerView2 = layout.findViewWithTag("episodes_header");
                        if (headerView2 != null) {
                            headerView2.setVisibility(0);
                        }
                    }

                    // A set backdropRequested means the details request already went out, so it is
                    // only logged. Otherwise startDetailLoad runs with focusedIndex as the id, the
                    // resolved media path and both source ids.
                    if (activity.backdropRequested) {
                        qw.a_2 logger2 = qw.c_2.a;
                        logger2.q("SeriesDetails");
                        logger2.f("skip duplicate details request (already requested up-front) tmdbId=%s", activity.focusedIndex);
                    } else {
                        activity.startDetailLoad(activity.focusedIndex, layout, sourceId, nextMediaPath, activity.sourceId, false);
                    }
                }
                return unit;
            }
