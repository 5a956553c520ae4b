/*
 * Runs one player UI action for a LocalVideoPlayerFragment, chosen by an index fixed at
 * construction, so that one instance can serve as a no-argument callback. Most actions that bring
 * up a side panel first hide the fragment's other side panels. Other actions only hide panels,
 * return the player, or answer a Boolean query about panel, focus or controller visibility. Action
 * 13 takes a media3 player from the shared PlayerSurfaceRegistry pool, or builds one when the pool
 * is empty, and opens a new diagnostics session for it while holding the pool's lock.
 */
package app.player2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.baidu.VideoQuality;
import app.diagnostics2.LoadEventLogger;
import app.keys.DanmakuSidePanel;
import timber.log.Timber;
import app.media.sync.MediaSuspendTask;
import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DolbyVisionDiagnostics;
import app.media8.Success;
import app.subtitles.SubtitlePanel;
import app.compose.pipeline.MediaCoroutine;
import app.ui.dispatch.ActionDispatcher;
import app.util2.AppUtils;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import danmaku.DanmakuSettings;
import danmaku.EpisodesExpanded;
import danmaku.IdleState;
import danmaku.SearchState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlayerActions implements kotlin.jvm.functions.Function0 {

    /**
     * Picks the branch of invoke. Values 0 to 16 each have a case, and any other value runs the
     * default, which calls applySubtitleSelection(-1, -1).
     */
    public final int action;
    public final LocalVideoPlayerFragment fragment;

    /**
     * Both values are final, so every invoke on this instance runs the same branch against the
     * same fragment.
     */
    public PlayerActions(LocalVideoPlayerFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    /** The episode panel's retry button (EpisodePanel.retryCallback, kind 8): runs the action. */
    public final void retry() {
        // Runs whatever branch action selects and drops its result, so only the side effects
        // matter here.
        invoke();
    }

    // Runs the player panel action selected by the action index.
    @Override
    public final Object invoke() {
        // Fixed arguments for later calls: 1 goes to FocusRunnable when the episode panel is in
        // its error state, and 0 goes to FocusItemRunnable for the audio list.
        final int i = 1;
        final int i2 = 0;
        // Default result for the Boolean branches 5 and 9, each of which sets it to false when
        // nothing handles the request or nothing is shown.
        boolean z = true;
        // Branches that run only for their effect return Unit.
        kotlin.Unit unit = Unit.INSTANCE;
        final LocalVideoPlayerFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // May be null when no player has been set on the fragment.
                return fragment.player;
            case 1:
                // Closes the quality, subtitle, audio, caption and episode panels so that the
                // speed list held in danmakuCache opens alone.
                SourcePanelState sourcePanelState = fragment.baiduQualityPanel;
                if (sourcePanelState != null) {
                    sourcePanelState.dismiss();
                }
                SubtitlePanel subtitlePanel = fragment.mediaLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hidePanel();
                }
                AudioTrackPanel settingsPanel = fragment.settingsPanel;
                if (settingsPanel != null) {
                    settingsPanel.hide();
                }
                DanmakuSidePanel danmakuSidePanel = fragment.captionLoader;
                if (danmakuSidePanel != null) {
                    danmakuSidePanel.hidePanel();
                }
                EpisodePanel episodePanel = fragment.controlsController;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                DanmakuSidePanel danmakuSidePanel2 = fragment.danmakuCache;
                if (danmakuSidePanel2 != null) {
                    androidx.media3.common.Player currentPlayer = fragment.player;
                    // Speed falls back to 1.0 when there is no player or no playback parameters,
                    // so the 1.0 entry is marked as current.
                    float f = 1.0f;
                    if (currentPlayer != null) {
                        androidx.media3.common.PlaybackParameters signatureAlgorithm = currentPlayer.getPlaybackParameters();
                        if (signatureAlgorithm != null) {
                            f = signatureAlgorithm.speed;
                        }
                    }
                    // The panel's list, adapter and speed values are read through casts, so they
                    // must hold a RecyclerView, a MixedListAdapter and a list of numbers.
                    RecyclerView recyclerView = (RecyclerView) danmakuSidePanel2.list;
                    MixedListAdapter mixedListAdapter = (MixedListAdapter) danmakuSidePanel2.speedAdapter;
                    List list = (List) danmakuSidePanel2.extra;
                    // The list size serves only as the initial capacity; collectionSizeOrDefault
                    // returns 10 for an iterable that is not a collection.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        // Each configured speed becomes a row labelled with the float's string
                        // form plus "x", so 1.25f gives "1.25x" and 1.0f gives "1.0x". A row is
                        // selected only on exact float equality, so a current speed of 1.3 against
                        // entries 1.25 and 1.5 selects no row.
                        float floatValue = ((Number) it2.next()).floatValue();
                        arrayList.add(new SpeedItem(floatValue, floatValue + "x", floatValue == f));
                    }
                    // The adapter must hold the new rows before the scroll and focus steps below,
                    // since both index into its items.
                    mixedListAdapter.items = arrayList;
                    mixedListAdapter.notifyDataSetChanged();
                    ((View) danmakuSidePanel2.view).setVisibility(View.VISIBLE);
                    // Searches linearly for the first selected row; i3 ends as -1 when no row is
                    // selected.
                    Iterator it3 = arrayList.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        if (((SpeedItem) it3.next()).selected) {
                            break;
                        }
                        i3++;
                    }
                    // Without a selected row, focus goes to the first entry.
                    int i4 = i3 >= 0 ? i3 : 0;
                    // With no rows there is nothing to scroll to, so focus handling goes to the
                    // panel's fallback, with the requested index passed along for the log.
                    if (((List) mixedListAdapter.items).size() <= 0) {
                        Timber.i("[SpeedPanelFocus][L1] focusItem skipped empty adapter requested=" + i4);
                        danmakuSidePanel2.logFocusFallback("empty_adapter requested=" + i4);
                    } else {
                        // coerceIn keeps the index inside the list; for example, 5 with 3 rows
                        // gives 2.
                        int clamp = kotlin.ranges.RangesKt.coerceIn(i4, 0, ((List) mixedListAdapter.items).size() - 1);
                        // Scrolling first gives the row a chance to be laid out. The posted
                        // runnable then runs after the current main-thread work, when the focus
                        // target is more likely to exist.
                        recyclerView.scrollToPosition(clamp);
                        recyclerView.post(new FocusItemRunnable(danmakuSidePanel2, clamp, i4, 3));
                    }
                    if (i4 != -1) {
                        recyclerView.post(new androidx.media3.common.audio.PostedRunnables(i4, 4, danmakuSidePanel2));
                    }
                    return unit;
                }
                return unit;
            case 2:
                // Hides every other side panel, then refreshes the caption panel from the subtitle
                // repository's current status, settings, matches and query.
                SourcePanelState sourcePanelState2 = fragment.baiduQualityPanel;
                if (sourcePanelState2 != null) {
                    sourcePanelState2.dismiss();
                }
                SubtitlePanel subtitlePanel2 = fragment.mediaLoader;
                if (subtitlePanel2 != null) {
                    subtitlePanel2.hidePanel();
                }
                AudioTrackPanel settingsPanel2 = fragment.settingsPanel;
                if (settingsPanel2 != null) {
                    settingsPanel2.hide();
                }
                DanmakuSidePanel danmakuSidePanel3 = fragment.danmakuCache;
                if (danmakuSidePanel3 != null) {
                    danmakuSidePanel3.hidePanel();
                }
                EpisodePanel episodePanel2 = fragment.controlsController;
                if (episodePanel2 != null) {
                    episodePanel2.hide();
                }
                // Status and settings are read once, so the refresh, the idle check and the log
                // all see the same snapshot.
                SearchState searchState = (SearchState) fragment.getSubtitleRepositoryHandle().status.getValue();
                DanmakuSettings danmakuSettings = (DanmakuSettings) fragment.getSubtitleRepositoryHandle().settings.getValue();
                DanmakuSidePanel danmakuSidePanel4 = fragment.captionLoader;
                if (danmakuSidePanel4 != null) {
                    danmakuSidePanel4.refresh(searchState, danmakuSettings, (List) fragment.getSubtitleRepositoryHandle().matches.getValue(), (String) fragment.getSubtitleRepositoryHandle().query.getValue());
                }
                // Only an idle search is prepared, and any other status is left as it is. Loading
                // starts only when auto-load is on and the API URL is not blank; with auto-load on
                // and a URL of only spaces, the search is prepared but nothing loads.
                if (searchState instanceof IdleState) {
                    fragment.prepareDanmakuSearch();
                    if (danmakuSettings.autoLoad && !kotlin.text.StringsKt.isBlank(danmakuSettings.danmakuApiUrl)) {
                        fragment.loadSubtitles();
                    }
                }
                // Logs the status class name, the enabled flag and whether an API URL is set.
                Timber.i("[Danmaku][L1] panel opened state=%s enabled=%s apiConfigured=%s", searchState.getClass().getSimpleName(), Boolean.valueOf(danmakuSettings.isEnabled), Boolean.valueOf(!kotlin.text.StringsKt.isBlank(danmakuSettings.danmakuApiUrl)));
                return unit;
            case 3:
                // Shows the episode panel after hiding every other side panel, and sets the
                // initial focus according to the panel's state.
                SourcePanelState sourcePanelState3 = fragment.baiduQualityPanel;
                if (sourcePanelState3 != null) {
                    sourcePanelState3.dismiss();
                }
                SubtitlePanel subtitlePanel3 = fragment.mediaLoader;
                if (subtitlePanel3 != null) {
                    subtitlePanel3.hidePanel();
                }
                AudioTrackPanel settingsPanel3 = fragment.settingsPanel;
                if (settingsPanel3 != null) {
                    settingsPanel3.hide();
                }
                DanmakuSidePanel danmakuSidePanel5 = fragment.danmakuCache;
                if (danmakuSidePanel5 != null) {
                    danmakuSidePanel5.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel6 = fragment.captionLoader;
                if (danmakuSidePanel6 != null) {
                    danmakuSidePanel6.hidePanel();
                }
                EpisodePanel episodePanel3 = fragment.controlsController;
                if (episodePanel3 != null) {
                    episodePanel3.panelView.setVisibility(View.VISIBLE);
                    app.state.EpisodePanelState episodeState = (app.state.EpisodePanelState) episodePanel3.state;
                    // When the state is ready, focus goes to the index that indexOfNextEpisode
                    // computes from it, and the season, episode id and row count are logged
                    // alongside.
                    if (episodeState instanceof ReadyState) {
                        ReadyState readyState = (ReadyState) episodeState;
                        int indexOfNextEpisode = EpisodePanel.indexOfNextEpisode(readyState);
                        Timber.Forest logger2 = Timber.Forest;
                        Integer num = readyState.currentSeason;
                        String str = readyState.currentEpisodeId;
                        int size = ((List) ((EpisodeListAdapter) episodePanel3.adapter).episodes).size();
                        logger2.i("[EpisodePanelFocus][L1] show initialFocus index=" + indexOfNextEpisode + " currentSeason=" + num
                                + " currentEpisode=" + str + " visibleCount=" + size);
                        episodePanel3.focusItem(indexOfNextEpisode);
                    } else if (episodeState instanceof ErrorState) {
                        episodePanel3.retryView.post(new FocusRunnable(episodePanel3, i));
                    }
                }
                return unit;
            case 4:
                // Closes every side panel and opens none.
                SourcePanelState sourcePanelState4 = fragment.baiduQualityPanel;
                if (sourcePanelState4 != null) {
                    sourcePanelState4.dismiss();
                }
                SubtitlePanel subtitlePanel4 = fragment.mediaLoader;
                if (subtitlePanel4 != null) {
                    subtitlePanel4.hidePanel();
                }
                AudioTrackPanel settingsPanel4 = fragment.settingsPanel;
                if (settingsPanel4 != null) {
                    settingsPanel4.hide();
                }
                DanmakuSidePanel danmakuSidePanel7 = fragment.danmakuCache;
                if (danmakuSidePanel7 != null) {
                    danmakuSidePanel7.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel8 = fragment.captionLoader;
                if (danmakuSidePanel8 != null) {
                    danmakuSidePanel8.hidePanel();
                }
                EpisodePanel episodePanel4 = fragment.controlsController;
                if (episodePanel4 != null) {
                    episodePanel4.hide();
                }
                return unit;
            case 5:
                // Returns true when one of two branches handles the request and false otherwise.
                // If the subtitle panel's presenter is attached, this branch hides the secondary
                // view, sends false through dispatch and focuses the settings-action row.
                SubtitlePanel subtitlePanel5 = fragment.mediaLoader;
                ActionDispatcher actionDispatcher;
                if (subtitlePanel5 != null && (actionDispatcher = (ActionDispatcher) subtitlePanel5.presenter).isAttached()) {
                    ((View) actionDispatcher.secondary).setAlpha(0.0f);
                    ((kotlin.jvm.functions.Function1) subtitlePanel5.dispatch).invoke(Boolean.FALSE);
                    Iterator it4 = ((List) ((MixedListAdapter) subtitlePanel5.adapter).items).iterator();
                    int i5 = 0;
                    while (true) {
                        if (!it4.hasNext()) {
                            i5 = -1;
                            break;
                        }
                        if (((SubtitleUiItem) it4.next()).type == RemoveFileContinuation.SETTINGS_ACTION) {
                            break;
                        }
                        i5++;
                    }
                    // With no settings-action row, focus falls back to the first row.
                    if (i5 < 0) {
                        i5 = 0;
                    }
                    Timber.i("[SubtitlePelroBex] back to list index=" + i5);
                    subtitlePanel5.focusItem(i5);
                } else {
                    DanmakuSidePanel danmakuSidePanel9 = fragment.captionLoader;
                    // The short-circuit order matters: restoreResults runs only once the caption
                    // panel is visible and the status is EpisodesExpanded, and its own result then
                    // decides the return value.
                    if (danmakuSidePanel9 == null || !danmakuSidePanel9.isVisible() || !(fragment.getSubtitleRepositoryHandle().status.getValue() instanceof EpisodesExpanded) || !fragment.getSubtitleRepositoryHandle().restoreResults()) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            case 6:
                // Reads the same fragment as the local variable above.
                LocalVideoPlayerFragment fragment2 = this.fragment;
                // Hides the other side panels and rebuilds the quality panel before showing it, so
                // the rows are current when a selection is made.
                SubtitlePanel subtitlePanel6 = fragment2.mediaLoader;
                if (subtitlePanel6 != null) {
                    subtitlePanel6.hidePanel();
                }
                AudioTrackPanel settingsPanel5 = fragment2.settingsPanel;
                if (settingsPanel5 != null) {
                    settingsPanel5.hide();
                }
                DanmakuSidePanel danmakuSidePanel10 = fragment2.danmakuCache;
                if (danmakuSidePanel10 != null) {
                    danmakuSidePanel10.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel11 = fragment2.captionLoader;
                if (danmakuSidePanel11 != null) {
                    danmakuSidePanel11.hidePanel();
                }
                EpisodePanel episodePanel5 = fragment2.controlsController;
                if (episodePanel5 != null) {
                    episodePanel5.hide();
                }
                fragment2.updateQualityPanel();
                SourcePanelState sourcePanelState5 = fragment2.baiduQualityPanel;
                if (sourcePanelState5 != null) {
                    ((View) sourcePanelState5.view).setVisibility(View.VISIBLE);
                    // Keeps the previous choice, or else takes the first row; with an empty row
                    // list the selection passed on is null.
                    VideoQuality panelItem = (VideoQuality) sourcePanelState5.selected;
                    if (panelItem == null) {
                        panelItem = (VideoQuality) kotlin.collections.CollectionsKt.firstOrNull((List) sourcePanelState5.rows);
                    }
                    sourcePanelState5.select(panelItem);
                    Timber.i("[BaiduQuality][Panel] opened selected=%s rows=%s", (VideoQuality) sourcePanelState5.selected, sourcePanelState5.rows);
                }
                String str2 = fragment2.sourceUrl;
                if (str2 != null) {
                    Success success = fragment2.currentStream;
                    // A quality query needs a source URL and a current stream. It is skipped when
                    // playback has ended, a query is already running or a fallback is in use.
                    if (success != null && !fragment2.isEnded && !fragment2.isQualityQuerying && !fragment2.hasFallback) {
                        // The flag is set before the launch, so reopening the panel while the
                        // query runs does not start a second one.
                        fragment2.isQualityQuerying = true;
                        fragment2.updateQualityPanel();
                        // The job runs in the view lifecycle scope, so it is cancelled when the
                        // fragment's view is destroyed; its handle is stored in progressJob.
                        fragment2.progressJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaCoroutine(success, fragment2, str2, null, 7));
                    }
                }
                return unit;
            case 7:
                // True only when the focus pilot exists and reports PANEL_OPEN; branch 15 performs
                // the same check.
                PlayerFocusPilot focusPilot = fragment.analytics;
                return Boolean.valueOf((focusPilot != null ? focusPilot.getFocusState() : null) == FocusState.PANEL_OPEN);
            case 8:
                String str3 = fragment.sourceUrl;
                // The retry is logged for any non-null path, but a load is launched only for a
                // non-blank one.
                if (str3 != null) {
                    Timber.i("[EpisodePanel] retry load path=%s", str3);
                    if (!kotlin.text.StringsKt.isBlank(str3)) {
                        // The load runs on the IO dispatcher in the fragment's own lifecycle scope
                        // rather than its view's, so it is tied to the fragment itself.
                        androidx.lifecycle.LifecycleCoroutineScope h = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                        kotlinx.coroutines.CoroutineDispatcher coroutineDispatchers = kotlinx.coroutines.Dispatchers.getIO();
                        kotlinx.coroutines.BuildersKt.launch(h, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaSuspendTask(fragment, str3, null));
                    }
                }
                return unit;
            case 9:
                // Panels are checked in a fixed order: subtitle, audio, quality, speed list,
                // caption, episode. The caption panel uses its own isVisible instead of a view
                // visibility check.
                SubtitlePanel subtitlePanel7 = fragment.mediaLoader;
                // The result is true as soon as any side panel is
                // shown, and false only when every panel is absent or hidden.
                if (subtitlePanel7 == null || ((View) subtitlePanel7.root).getVisibility() != View.VISIBLE) {
                    AudioTrackPanel settingsPanel6 = fragment.settingsPanel;
                    if (settingsPanel6 == null || settingsPanel6.root.getVisibility() != View.VISIBLE) {
                        SourcePanelState sourcePanelState6 = fragment.baiduQualityPanel;
                        if (sourcePanelState6 == null || ((View) sourcePanelState6.view).getVisibility() != View.VISIBLE) {
                            DanmakuSidePanel danmakuSidePanel17 = fragment.danmakuCache;
                            if (danmakuSidePanel17 == null || ((View) danmakuSidePanel17.view).getVisibility() != View.VISIBLE) {
                                DanmakuSidePanel danmakuSidePanel12 = fragment.captionLoader;
                                if (danmakuSidePanel12 == null || !danmakuSidePanel12.isVisible()) {
                                    EpisodePanel episodePanel6 = fragment.controlsController;
                                    if (episodePanel6 == null || episodePanel6.panelView.getVisibility() != View.VISIBLE) {
                                        z = false;
                                    }
                                }
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 10:
                // Hides the other side panels, then shows the subtitle panel.
                SourcePanelState sourcePanelState7 = fragment.baiduQualityPanel;
                if (sourcePanelState7 != null) {
                    sourcePanelState7.dismiss();
                }
                AudioTrackPanel settingsPanel7 = fragment.settingsPanel;
                if (settingsPanel7 != null) {
                    settingsPanel7.hide();
                }
                DanmakuSidePanel danmakuSidePanel13 = fragment.danmakuCache;
                if (danmakuSidePanel13 != null) {
                    danmakuSidePanel13.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel14 = fragment.captionLoader;
                if (danmakuSidePanel14 != null) {
                    danmakuSidePanel14.hidePanel();
                }
                EpisodePanel episodePanel7 = fragment.controlsController;
                if (episodePanel7 != null) {
                    episodePanel7.hide();
                }
                SubtitlePanel subtitlePanel8 = fragment.mediaLoader;
                if (subtitlePanel8 != null) {
                    subtitlePanel8.showPanel();
                }
                return unit;
            case 11:
                // True only when a player view exists and its controller is fully visible.
                PlayerView playerView = fragment.playerView;
                PlayerView controller = playerView;
                return Boolean.valueOf(controller != null && controller.isControllerFullyVisible());
            case 12:
                // Hides the other side panels, then shows the audio track list and focuses its
                // selected entry in the same way the speed list is focused.
                SourcePanelState sourcePanelState8 = fragment.baiduQualityPanel;
                if (sourcePanelState8 != null) {
                    sourcePanelState8.dismiss();
                }
                SubtitlePanel subtitlePanel9 = fragment.mediaLoader;
                if (subtitlePanel9 != null) {
                    subtitlePanel9.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel15 = fragment.danmakuCache;
                if (danmakuSidePanel15 != null) {
                    danmakuSidePanel15.hidePanel();
                }
                DanmakuSidePanel danmakuSidePanel16 = fragment.captionLoader;
                if (danmakuSidePanel16 != null) {
                    danmakuSidePanel16.hidePanel();
                }
                EpisodePanel episodePanel8 = fragment.controlsController;
                if (episodePanel8 != null) {
                    episodePanel8.hide();
                }
                AudioTrackPanel settingsPanel8 = fragment.settingsPanel;
                if (settingsPanel8 != null) {
                    RecyclerView recyclerView2 = settingsPanel8.list;
                    settingsPanel8.root.setVisibility(View.VISIBLE);
                    AudioTrackPanel mixedListAdapter2 = settingsPanel8;
                    // i6 ends as the index of the first selected audio item, or -1 when none is
                    // selected; -1 then becomes 0.
                    Iterator it5 = ((List) mixedListAdapter2.items).iterator();
                    int i6 = 0;
                    while (true) {
                        if (!it5.hasNext()) {
                            i6 = -1;
                            break;
                        }
                        if (((AudioItem) it5.next()).isSelected) {
                            break;
                        }
                        i6++;
                    }
                    if (i6 < 0) {
                        i6 = 0;
                    }
                    // An empty list skips scrolling and hands focus to fallbackFocus, logging the
                    // requested index.
                    if (((List) mixedListAdapter2.items).size() <= 0) {
                        Timber.i("[AudioPanelFocus][L1] focusItem skipped empty adapter requested=" + i6);
                        settingsPanel8.fallbackFocus("empty_adapter requested=" + i6);
                    } else {
                        // Clamps, scrolls and then posts focus in the same order as for the speed
                        // list; for example, a requested index of 2 with 3 items stays 2.
                        int clamp2 = kotlin.ranges.RangesKt.coerceIn(i6, 0, ((List) mixedListAdapter2.items).size() - 1);
                        recyclerView2.scrollToPosition(clamp2);
                        recyclerView2.post(new FocusItemRunnable(settingsPanel8, clamp2, i6, i2));
                    }
                    if (i6 != -1) {
                        recyclerView2.post(new androidx.media3.common.audio.PostedRunnables(i6, 3, settingsPanel8));
                    }
                    return unit;
                }
                return unit;
            case 13:
                // Gets a player from the shared pool, or builds one, through createPlayer.
                return this.createPlayer();
            case 14:
                PlayerView playerView2 = fragment.playerView;
                // The controller is hidden first, so the posted FragmentRunnable runs after the
                // hide call. Branch 16 does the same with a different kind argument.
                if (playerView2 != null) {
                    playerView2.hideController();
                }
                View view = fragment.playerView;
                if (view != null) {
                    view.post(new FragmentRunnable(fragment, 0));
                }
                return unit;
            case 15:
                PlayerFocusPilot focusPilot2 = fragment.analytics;
                return Boolean.valueOf((focusPilot2 != null ? focusPilot2.getFocusState() : null) == FocusState.PANEL_OPEN);
            case 16:
                PlayerView playerView3 = fragment.playerView;
                if (playerView3 != null) {
                    playerView3.hideController();
                }
                View view2 = fragment.playerView;
                if (view2 != null) {
                    view2.post(new FragmentRunnable(fragment, 4));
                }
                return unit;
            default:
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper = LocalVideoPlayerFragment.Companion;
                // Passes -1 for both arguments of applySubtitleSelection.
                fragment.applySubtitleSelection(-1, -1);
                return unit;
        }
    }

    /**
     * Lookup and build both run while holding PlayerSurfaceRegistry.lock, so concurrent calls to
     * this method cannot take the same pooled player or both build one. A pooled player is taken
     * out of the pool by clearing currentPlayer and is then reset. Otherwise a new ExoPlayer is
     * built from the application context rather than the fragment's, and its diagnostics holder is
     * recorded in controllers. Either way the result is not null.
     */
    private final Object createPlayer() {
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        LocalVideoPlayerFragment.Companion companion = LocalVideoPlayerFragment.Companion;
        Context applicationContext = localVideoPlayerFragment.requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        androidx.media3.datasource.DataSource.Factory dataSourceFactory = localVideoPlayerFragment.getCacheDataSourceFactory();
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        androidx.media3.common.Player player;
        synchronized (PlayerSurfaceRegistry.lock) {
            player = PlayerSurfaceRegistry.currentPlayer;
            if (player == null) {
                androidx.media3.exoplayer.trackselection.DefaultTrackSelector trackSelector = new androidx.media3.exoplayer.trackselection.DefaultTrackSelector(applicationContext);
                // Each new player gets its own diagnostics holder, which the renderers factory,
                // the analytics listener and the error forwarder below all share.
                DiagnosticsHolder diagnosticsHolder = new DiagnosticsHolder(applicationContext);
                // The session tag is the current elapsed-realtime nanosecond count as a string,
                // for example "123456789000", so in practice it differs from any earlier tag and a
                // new session is started.
                String valueOf = String.valueOf(SystemClock.elapsedRealtimeNanos());
                Intrinsics.checkNotNullParameter(valueOf, "id");
                DolbyVisionDiagnostics dolbyVisionDiagnostics = diagnosticsHolder.diagnostics;
                // Start a new diagnostics session when the source id changes.
                synchronized (dolbyVisionDiagnostics) {
                    String str = dolbyVisionDiagnostics.sessionId;
                    if (str == null || !Intrinsics.areEqual(dolbyVisionDiagnostics.sessionTag, valueOf)) {
                        // Any session still open is ended with reason SOURCE_CHANGE before its
                        // fields are reset.
                        dolbyVisionDiagnostics.endSession("SOURCE_CHANGE");
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        // The session id keeps the first 12 characters of a random UUID: eight hex
                        // digits, a hyphen and three more.
                        dolbyVisionDiagnostics.sessionId = kotlin.text.StringsKt.take(uuid, 12);
                        dolbyVisionDiagnostics.sessionTag = valueOf;
                        dolbyVisionDiagnostics.startTimeMs = SystemClock.elapsedRealtime();
                        dolbyVisionDiagnostics.currentFormat = null;
                        dolbyVisionDiagnostics.attempts = 0;
                        dolbyVisionDiagnostics.fallbackReason = null;
                        dolbyVisionDiagnostics.formatRevision = 0;
                        dolbyVisionDiagnostics.videoCodec = "UNKNOWN";
                        dolbyVisionDiagnostics.audioCodec = "UNKNOWN";
                        dolbyVisionDiagnostics.decoderName = null;
                        dolbyVisionDiagnostics.displayLog.clear();
                        Object obj;
                        // A failing package lookup is kept as a Result failure and logged as
                        // app=null, instead of throwing out of player creation.
                        try {
                            obj = dolbyVisionDiagnostics.context.getPackageManager().getPackageInfo(dolbyVisionDiagnostics.context.getPackageName(), 0).versionName;
                        } catch (Throwable th) {
                            obj = kotlin.ResultKt.createFailure(th);
                        }
                        dolbyVisionDiagnostics.logEvent("INPUT", "source=" + dolbyVisionDiagnostics.sessionTag + " sourceType=LOCAL_PLAYER container=UNKNOWN media3=1.8.0 app=" + ((String) (obj instanceof kotlin.Result.Failure ? null : obj)), false);
                        dolbyVisionDiagnostics.logEvent("DISPLAY", dolbyVisionDiagnostics.displayDetail, false);
                    }
                }
                // Decoder fallback lets a renderer try another decoder when one fails to
                // initialise, and mode 0 turns extension renderers off.
                AudioDiagRendererFactory audioDiagRendererFactory = new AudioDiagRendererFactory(applicationContext, diagnosticsHolder);
                audioDiagRendererFactory.setEnableDecoderFallback(true);
                audioDiagRendererFactory.setExtensionRendererMode(0);
                // The logged numbers repeat the values passed below, so change both together.
                Timber.i("[LocalPlayerBuffer] LoadControl min=15000 max=60000 start=10000 rebuffer=15000 target=auto");
                androidx.media3.exoplayer.DefaultLoadControl.Builder loadControlBuilder = new androidx.media3.exoplayer.DefaultLoadControl.Builder();
                // setBufferDurationsMs checks the same orders: 0 <= start, rebuffer <= min <= max.
                loadControlBuilder.setBufferDurationsMs(15000, 60000, 10000, 15000);
                // Buffered duration then takes precedence over the byte-size target when deciding
                // whether to keep loading.
                loadControlBuilder.setPrioritizeTimeOverSizeThresholds(true);
                androidx.media3.exoplayer.DefaultLoadControl builder = loadControlBuilder.build();
                // As with the buffer log, these logged increments must match the values given to
                // setSeekBackIncrementMs and setSeekForwardIncrementMs.
                Timber.i("[LocalPlayerSeek] seekBackIncrement=10000ms seekForwardIncrement=10000ms");
                androidx.media3.exoplayer.ExoPlayer.Builder builder2 = new androidx.media3.exoplayer.ExoPlayer.Builder(applicationContext, audioDiagRendererFactory);
                androidx.media3.exoplayer.SeekParameters audioAttributes = androidx.media3.exoplayer.SeekParameters.DEFAULT;
                // The builder refuses settings once build() has run, so any new setting must go
                // before the build() call below.
                audioAttributes.getClass();
                builder2.setSeekParameters(audioAttributes);
                // Media sources load through the fragment's cache data source factory.
                androidx.media3.exoplayer.source.DefaultMediaSourceFactory factory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(dataSourceFactory);
                builder2.setMediaSourceFactory(factory);
                builder2.setTrackSelector(trackSelector);
                builder2.setLoadControl(builder);
                builder2.setSeekBackIncrementMs(10000L);
                builder2.setSeekForwardIncrementMs(10000L);
                androidx.media3.exoplayer.ExoPlayer exoPlayer = builder2.build();
                DolbyVisionDiagnostics diagnostics = diagnosticsHolder.diagnostics;
                androidx.media3.exoplayer.ExoPlayer analyticsCollector = exoPlayer;
                // getClass() acts as a null check before the diagnostics are attached as an
                // analytics listener, alongside a load-event logger and an error forwarder.
                diagnostics.getClass();
                analyticsCollector.addAnalyticsListener(diagnostics);
                LoadEventLogger loadEventLogger = new LoadEventLogger();
                exoPlayer.addAnalyticsListener(loadEventLogger);
                PlayerErrorForwarder playerErrorForwarder = new PlayerErrorForwarder(diagnosticsHolder);
                exoPlayer.addListener(playerErrorForwarder);
                // This map entry lets a later reuse of this player find its diagnostics holder.
                PlayerSurfaceRegistry.controllers.put(exoPlayer, diagnosticsHolder);
                player = exoPlayer;
            } else {
                // Reuse the pooled player: reset its state before handing it out.
                PlayerSurfaceRegistry.currentPlayer = null;
                // Stops playback, drops the queue, disables autoplay and sets repeat mode 0 (off),
                // so the next caller starts from an empty, paused player.
                player.stop();
                player.clearMediaItems();
                player.setPlayWhenReady(false);
                player.setRepeatMode(0);
                // Clears every track override and re-enables track types 1, 2 and 3 (audio, video,
                // text), undoing anything an earlier user disabled.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().clearOverrides().setTrackTypeDisabled(3, false).setTrackTypeDisabled(1, false).setTrackTypeDisabled(2, false).build());
                // A player with no recorded holder is handed out without touching any diagnostics.
                DiagnosticsHolder diagnosticsHolder2 = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(player);
                if (diagnosticsHolder2 != null) {
                    diagnosticsHolder2.diagnostics.decoderName = null;
                    // The old session is closed with reason POOL_REUSE, and a new one is then
                    // started with a fresh nanosecond tag, in the same way as for a newly built
                    // player.
                    diagnosticsHolder2.diagnostics.endSession("POOL_REUSE");
                    String reuseId = String.valueOf(SystemClock.elapsedRealtimeNanos());
                    Intrinsics.checkNotNullParameter(reuseId, "id");
                    DolbyVisionDiagnostics reusedDiagnostics = diagnosticsHolder2.diagnostics;
                    synchronized (reusedDiagnostics) {
                        String str = reusedDiagnostics.sessionId;
                        if (str == null || !Intrinsics.areEqual(reusedDiagnostics.sessionTag, reuseId)) {
                            reusedDiagnostics.endSession("SOURCE_CHANGE");
                            String uuid = UUID.randomUUID().toString();
                            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                            reusedDiagnostics.sessionId = kotlin.text.StringsKt.take(uuid, 12);
                            reusedDiagnostics.sessionTag = reuseId;
                            reusedDiagnostics.startTimeMs = SystemClock.elapsedRealtime();
                            reusedDiagnostics.currentFormat = null;
                            reusedDiagnostics.attempts = 0;
                            reusedDiagnostics.fallbackReason = null;
                            reusedDiagnostics.formatRevision = 0;
                            reusedDiagnostics.videoCodec = "UNKNOWN";
                            reusedDiagnostics.audioCodec = "UNKNOWN";
                            reusedDiagnostics.decoderName = null;
                            reusedDiagnostics.displayLog.clear();
                            Object obj;
                            try {
                                obj = reusedDiagnostics.context.getPackageManager().getPackageInfo(reusedDiagnostics.context.getPackageName(), 0).versionName;
                            } catch (Throwable th) {
                                obj = kotlin.ResultKt.createFailure(th);
                            }
                            reusedDiagnostics.logEvent("INPUT", "source=" + reusedDiagnostics.sessionTag + " sourceType=LOCAL_PLAYER container=UNKNOWN media3=1.8.0 app=" + ((String) (obj instanceof kotlin.Result.Failure ? null : obj)), false);
                            reusedDiagnostics.logEvent("DISPLAY", reusedDiagnostics.displayDetail, false);
                        }
                    }
                }
            }
        }
        // Never null: either the pooled player or the one just built.
        return player;
    }
}
