/*
 * Supplier whose invoke runs one of two unrelated jobs, chosen by kind, which each constructor
 * fixes. Kind 0 applies an EpisodeLoadResult to a LocalDetailsActivity: it clears the loading
 * skeleton and sets the episode section state. For an incremental result it then refreshes the
 * season tabs and header. For a full result it resolves the id and path, binds content, updates
 * the play button, tabs, picker, badges and ratings, and requests details. Kind 1 reacts to an
 * interface font option and starts a ResumableTask only while a shared MutableState flag is false.
 * The Object fields carry different types per kind and are cast back in invoke.
 */
package app.episodes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.runtime.MutableState;
import app.tasks.ResumableTask;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.fonts.FontFamilyConfig;

import java.util.List;

import app.logging.AppLog;
import app.logging.Logger2;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import tmdb.model.MovieDetail;
import tmdb.model.SeasonSummary;

import app.core.Lazy2;
import kotlin.Unit;

public final class DetailsLoadTask implements Supplier {
    /**
     * 0 selects the episode-result branch; any other value selects the font branch.
     */
    public final int kind;
    /**
     * Typed Object because each kind stores different types here; the constructors show which.
     */
    public final Object activity;
    public final Object layout;
    public final Object state;
    public final Object seriesKey;
    /**
     * For kind 0, whether the result came from the cache path. For kind 1, the constructor's z
     * flag, which blocks the launch when true.
     */
    public final boolean fromCache;
    public final Object sourceId;
    public final Object recycler;

    /**
     * Kind 0 takes the activity, its root layout, the loaded result, the series key, the cache
     * flag, the media type string (read back as mediaType) and the episode RecyclerView.
     */
    public DetailsLoadTask(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, EpisodeLoadResult episodeLoadResult, String str, boolean z, String str2, RecyclerView recyclerView) {
        this.kind = 0;
        this.activity = localDetailsActivity;
        this.layout = frameLayout;
        this.state = episodeLoadResult;
        this.seriesKey = str;
        this.fromCache = z;
        this.sourceId = str2;
        this.recycler = recyclerView;
    }

    /**
     * Both branches return Unit. In kind 0 most views are looked up by tag under the layout, and a
     * tagged view that is missing is skipped rather than treated as an error.
     */
    @Override // app.functions.Supplier
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.recycler;
        Object obj2 = this.sourceId;
        Object obj3 = this.seriesKey;
        Object obj4 = this.state;
        Object obj5 = this.layout;
        Object obj6 = this.activity;
        switch (i) {
            case 0:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj6;
                FrameLayout frameLayout = (FrameLayout) obj5;
                EpisodeLoadResult episodeLoadResult = (EpisodeLoadResult) obj4;
                String str = (String) obj3;
                String mediaType = (String) obj2;
                RecyclerView recyclerView = (RecyclerView) obj;
                boolean z = episodeLoadResult.isIncremental;
                PrimaryPlayInfo primaryPlayInfo = episodeLoadResult.primaryPlayInfo;
                boolean z2 = episodeLoadResult.isLoading;
                List list = episodeLoadResult.seasons;
                boolean z3 = episodeLoadResult.isOnlineOnly;
                MediaEntity mediaEntity = episodeLoadResult.representative;
                int length = episodeLoadResult.seasonCount;
                int length2 = episodeLoadResult.episodeCount;
                String str3 = episodeLoadResult.errorMessage;
                // For a full (non-incremental) result, the row count and selected index are copied
                // from the current episode browser state before anything is rebuilt.
                if (!z) {
                    localDetailsActivity.rowCount = localDetailsActivity.getDetailState().rowCount;
                    localDetailsActivity.selectedIndex = localDetailsActivity.getDetailState().selectedIndex;
                }
                // The skeleton placeholder is removed from whatever parent holds it; nothing
                // happens if it is already gone.
                View findViewWithTag = frameLayout.findViewWithTag("episode_skeleton");
                if (findViewWithTag != null) {
                    ViewParent parent = findViewWithTag.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(findViewWithTag);
                    }
                }
                boolean hasEpisodes = length2 > 0;
                View findViewWithTag2 = frameLayout.findViewWithTag("episodes_recycler");
                if (findViewWithTag2 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) findViewWithTag2;
                    // toPx(245) reserves height only when there are episodes; with none the list
                    // collapses to zero.
                    recyclerView2.setMinimumHeight(hasEpisodes ? localDetailsActivity.toPx(245) : 0);
                }
                View findViewWithTag3 = frameLayout.findViewWithTag("episode_load_status");
                if (findViewWithTag3 != null) {
                    TextView textView = (TextView) findViewWithTag3;
                    // Shows the error message, or fixed fallback text when there is none, and only
                    // while there are no episodes.
                    textView.setText(str3 != null ? str3 : "暂无剧集信息");
                    textView.setVisibility(hasEpisodes ? 8 : 0);
                }
                // For example, 0 episodes with an error message gives FAILED, 0 episodes without
                // one gives EMPTY, and any positive count gives CONTENT whatever the message.
                localDetailsActivity.sectionStates.put("episodes", hasEpisodes ? LoadState.CONTENT : str3 != null ? LoadState.FAILED : LoadState.EMPTY);
                if (episodeLoadResult.isIncremental) {
                    localDetailsActivity.detailState = episodeLoadResult;
                    // An online-only incremental result is rebound in full, passing true for the
                    // online flag and false for the cache flag.
                    if (z3) {
                        localDetailsActivity.bindDetailsContent(episodeLoadResult.episodes, episodeLoadResult.allEpisodes, frameLayout, true, false);
                    }
                    View currentFocus = localDetailsActivity.getCurrentFocus();
                    Object tag = currentFocus != null ? currentFocus.getTag() : null;
                    String str4 = tag instanceof String ? (String) tag : null;
                    // The focused view's tag is remembered only when it is a String that H0
                    // matches against the "season_" prefix; any other focus is left alone after
                    // the rebuild.
                    if (str4 != null && !kotlin.text.a0_2.H0(str4, "season_", false)) {
                        str4 = null;
                    }
                    LocalDetailsActivity.renderSeasonTabs(localDetailsActivity, frameLayout, list);
                    // restore focus on the season tab that was focused before the tabs were rebuilt
                    if (str4 != null) {
                        View currentFocus2 = localDetailsActivity.getCurrentFocus();
                        Object tag2 = currentFocus2 != null ? currentFocus2.getTag() : null;
                        String str5 = tag2 instanceof String ? (String) tag2 : null;
                        // Focus is moved only if the rebuild left it somewhere else; a tag that no
                        // longer exists is skipped.
                        if (!Intrinsics.areEqual(str5, str4)) {
                            View findViewWithTag4 = frameLayout.findViewWithTag(str4);
                            if (findViewWithTag4 != null) {
                                LocalDetailsActivity.requestFocusSafely(findViewWithTag4, "season_tabs_rebuilt");
                            }
                        }
                    }
                    LocalDetailsActivity.updateEpisodeHeader(localDetailsActivity, frameLayout, length, length2, z2);
                    // Focus links are rewired after the tabs and header are redrawn, so navigation
                    // covers the new tab views.
                    localDetailsActivity.wireFocusGraph(frameLayout, "episodes_incremental");
                } else {
                    Logger2 logger2 = AppLog.INSTANCE;
                    logger2.setTag("SeriesDetails");
                    logger2.debug("representative path=%s tmdbId=%s seriesName=%s isDoc=%s onlineOnly=%s episodes=%d seasons=%d", mediaEntity != null ? mediaEntity.getLocalPath() : null, mediaEntity != null ? mediaEntity.getTmdbId() : null, mediaEntity != null ? mediaEntity.getSeriesName() : null, mediaEntity != null ? Boolean.valueOf(mediaEntity.isDocumentary()) : null, Boolean.valueOf(z3), Integer.valueOf(length2), Integer.valueOf(length));
                    // -1 marks an id that is not yet resolved, so a value set earlier is kept.
                    // Resolution takes the entity's tmdbId first. Next it tries a number parsed by
                    // J0 and e1 from a series key that H0 matches to "TMDB_". It falls back to -1
                    // when neither yields one.
                    if (localDetailsActivity.lastFocusedIndex == -1) {
                        int resolvedTmdbId;
                        Integer tmdbId = mediaEntity != null ? mediaEntity.getTmdbId() : null;
                        if (tmdbId != null) {
                            resolvedTmdbId = tmdbId.intValue();
                        } else if (kotlin.text.a0_2.H0(str, "TMDB_", false)) {
                            Integer parsedId = kotlin.text.a0_2.J0(kotlin.text.t_2.e1(str, "TMDB_"));
                            resolvedTmdbId = parsedId != null ? parsedId.intValue() : -1;
                        } else {
                            resolvedTmdbId = -1;
                        }
                        localDetailsActivity.lastFocusedIndex = resolvedTmdbId;
                    }
                    String str6 = localDetailsActivity.localPath;
                    String localPath = mediaEntity != null ? mediaEntity.getLocalPath() : null;
                    // placeholder keys are replaced by the real local path once it is known
                    if (localPath != null && !kotlin.text.t_2.X0(localPath)) {
                        // A stored path that is null, flagged by X0, or matched by H0 against one
                        // of the three key prefixes is replaced. Any other stored path is kept,
                        // even if the entity reports a different one.
                        if (str6 == null || kotlin.text.t_2.X0(str6) || kotlin.text.a0_2.H0(str6, "TMDB_", false) || kotlin.text.a0_2.H0(str6, "NAME_", false) || kotlin.text.a0_2.H0(str6, "FILE_", false)) {
                            str6 = mediaEntity != null ? mediaEntity.getLocalPath() : null;
                        }
                    }
                    if (str6 != null) {
                        localDetailsActivity.localPath = str6;
                    }
                    boolean fromCache = this.fromCache;
                    // Images are warmed only on the non-cache path, using the scope that y0_2.h
                    // returns for the activity.
                    if (!fromCache) {
                        ((ImageWarmer) ((Lazy2) localDetailsActivity.castLazy).getValue()).warmIfNew(str6, androidx.lifecycle.y0_2.h(localDetailsActivity));
                    }
                    logger2.setTag("SeriesDetails");
                    logger2.debug("resolved tmdbId=%s resolvedPath=%s sourceId=%s mediaType=%s", Integer.valueOf(localDetailsActivity.lastFocusedIndex), str6, localDetailsActivity.lastSource, mediaType);
                    localDetailsActivity.bindDetailsContent(episodeLoadResult.episodes, episodeLoadResult.allEpisodes, frameLayout, episodeLoadResult.isOnlineOnly, fromCache);
                    // The cache path shows an error toast when no episodes were loaded, and
                    // refreshes the series metadata from the counts in the result.
                    if (fromCache) {
                        logger2.setTag("EmbyDetail");
                        logger2.debug("episodes loaded seriesKey=%s episodes=%d seasons=%d primaryResume=%s", str, Integer.valueOf(length2), Integer.valueOf(length), primaryPlayInfo != null ? Boolean.valueOf(primaryPlayInfo.isResume) : null);
                        if (length2 == 0) {
                            Toast.makeText(localDetailsActivity, "无法从 EMBY 服务器加载剧集列表", 1).show();
                        }
                        int i2 = episodeLoadResult.episodeCount;
                        int i3 = episodeLoadResult.seasonCount;
                        Object obj7 = localDetailsActivity.pendingResult;
                        // pendingResult is wrapped as MovieDetailItem or TvDetailItem according to
                        // its runtime type; any other value passes null.
                        LocalDetailsActivity.updateSeriesMetadata(localDetailsActivity, frameLayout, i2, i3, obj7 instanceof MovieDetail ? new MovieDetailItem((MovieDetail) obj7) : obj7 instanceof SeasonSummary ? new TvDetailItem((SeasonSummary) obj7) : null, localDetailsActivity.currentEntity);
                    }
                    // The result and its primary play info are stored on the activity before the
                    // play button, season tabs and header are refreshed.
                    localDetailsActivity.detailState = episodeLoadResult;
                    localDetailsActivity.adapterState = primaryPlayInfo;
                    localDetailsActivity.updatePlayButton(frameLayout);
                    LocalDetailsActivity.renderSeasonTabs(localDetailsActivity, frameLayout, list);
                    LocalDetailsActivity.updateEpisodeHeader(localDetailsActivity, frameLayout, length, length2, z2);
                    View findViewWithTag5 = frameLayout.findViewWithTag("episode_select_button");
                    // When the picker button exists, it is registered with the episode browser and
                    // styled by whether it has focus right now. It is then refreshed and linked
                    // into the focus graph.
                    if (findViewWithTag5 != null) {
                        TextView textView2 = (TextView) findViewWithTag5;
                        EpisodeBrowser detailState = localDetailsActivity.getDetailState();
                        detailState.episodePickerView = textView2;
                        detailState.styleTabButton(textView2, textView2.hasFocus());
                        detailState.updateEpisodePicker();
                        localDetailsActivity.wireFocusGraph(frameLayout, "episode_section");
                    }
                    // Queued on the layout's message queue, so it runs after this whole method has
                    // returned.
                    frameLayout.post(new androidx.work.impl.d_2(24, localDetailsActivity, frameLayout));
                    // Badges are drawn only for a fresh load that has an entity. The local path is
                    // passed through r1 with '/' and then with '\\' before it is handed to
                    // displayBadges. sectionsLayout must be non-null, or checkNotNull throws.
                    if (!fromCache && mediaEntity != null) {
                        mediaEntity.getVideoIdentity();
                        mediaEntity.getHdrIdentity();
                        mediaEntity.getAudioIdentity();
                        String localPath2 = mediaEntity.getLocalPath();
                        String r1 = kotlin.text.t_2.r1('/', localPath2, localPath2);
                        String r12 = kotlin.text.t_2.r1('\\', r1, r1);
                        BadgeRenderer badgeRenderer = (BadgeRenderer) ((Lazy2) localDetailsActivity.eventSink).getValue();
                        LinearLayout linearLayout = localDetailsActivity.sectionsLayout;
                        Intrinsics.checkNotNull(linearLayout);
                        badgeRenderer.displayBadges(mediaEntity, linearLayout, r12);
                    }
                    if (!fromCache && mediaEntity != null) {
                        LinearLayout linearLayout2 = localDetailsActivity.ratingsContainer;
                        // Ratings need an existing container. They are bound right away, and then
                        // MediaDetailsRenderCoroutine is launched in the activity's scope with the
                        // same container and entity.
                        if (linearLayout2 != null) {
                            localDetailsActivity.getPrefetchController().bindRatings(localDetailsActivity, linearLayout2, mediaEntity);
                            CoroutineLauncher.launch(androidx.lifecycle.y0_2.h(localDetailsActivity), null, null, new MediaDetailsRenderCoroutine(localDetailsActivity, linearLayout2, mediaEntity, null, 1), 3);
                        }
                    }
                    // a documentary with a single episode hides the episode list
                    if (length2 != 1 || mediaEntity == null || !mediaEntity.isDocumentary()) {
                        recyclerView.setVisibility(0);
                        View findViewWithTag6 = frameLayout.findViewWithTag("episodes_header");
                        if (findViewWithTag6 != null) {
                            findViewWithTag6.setVisibility(0);
                        }
                    } else {
                        recyclerView.setVisibility(8);
                        View findViewWithTag7 = frameLayout.findViewWithTag("episodes_header");
                        if (findViewWithTag7 != null) {
                            findViewWithTag7.setVisibility(8);
                        }
                        View findViewWithTag8 = frameLayout.findViewWithTag("season_tab_container");
                        if (findViewWithTag8 != null) {
                            findViewWithTag8.setVisibility(8);
                        }
                    }
                    // detailsLoaded2 means details were already requested, so only a log line is
                    // written. Otherwise details are requested with the resolved id, path and
                    // lastSource, passing false as the last argument.
                    if (localDetailsActivity.detailsLoaded2) {
                        logger2.setTag("SeriesDetails");
                        logger2.debug("skip duplicate details request (already requested up-front) tmdbId=%s", Integer.valueOf(localDetailsActivity.lastFocusedIndex));
                    } else {
                        localDetailsActivity.requestDetails(localDetailsActivity.lastFocusedIndex, frameLayout, mediaType, str6, localDetailsActivity.lastSource, false);
                    }
                }
                return unit;
            default:
                // Kind 1 logs the current and requested font names. The launch is skipped when the
                // stored flag is true or the MutableState already holds true.
                FontFamilyConfig fontFamilyConfig = (FontFamilyConfig) obj6;
                FontFamilyConfig fontFamilyConfig2 = (FontFamilyConfig) obj5;
                CoroutineScope coroutineScope = (CoroutineScope) obj4;
                MutableState mutableState = (MutableState) obj3;
                Context context = (Context) obj2;
                Supplier supplier = (Supplier) obj;
                AppLog.INSTANCE.debug("[InterfaceFont] option activated current=%s requested=%s", fontFamilyConfig.fontName, fontFamilyConfig2.fontName);
                if (!this.fromCache && !((Boolean) mutableState.getValue()).booleanValue()) {
                    // The state is set to true before launching, so a second activation cannot
                    // start another task while it stays true; the state and supplier are both
                    // handed to ResumableTask.
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(coroutineScope, null, null, new ResumableTask(context, fontFamilyConfig2, supplier, mutableState, null, 22), 3);
                }
                return unit;
        }
    }

    /**
     * Kind 1 takes the current and requested font configs, the flag that blocks the launch, the
     * coroutine scope, the shared Boolean state, a Context, and a Supplier passed on to the task.
     */
    public DetailsLoadTask(FontFamilyConfig fontFamilyConfig, FontFamilyConfig fontFamilyConfig2, boolean z, CoroutineScope coroutineScope, MutableState mutableState, Context context, Supplier supplier) {
        this.kind = 1;
        this.activity = fontFamilyConfig;
        this.layout = fontFamilyConfig2;
        this.fromCache = z;
        this.state = coroutineScope;
        this.seriesKey = mutableState;
        this.sourceId = context;
        this.recycler = supplier;
    }
}
