/*
 * Dispatches one callback value to the player fragment; kind, fixed at construction, decides how
 * the argument is cast and what is done. Kinds 0 and 1 apply subtitle and audio choices, 2 sets
 * playback speed, 3 runs danmaku panel actions, and 5 filters the episode list by season. Kind 4
 * and any unlisted kind play an episode. Kinds 6 and 7 check text typed into input dialogs that
 * kind 3 opens, returning an error message to show or null on success; the other kinds return
 * Unit. Dialogs opened by kind 3 are stored in the fragment's toolbarController.
 */
package app.player.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import app.coroutine.StateMachineLambda;
import app.danmaku.AnimeInfo;
import app.danmaku.CoroutineTask;
import app.danmaku.DanmakuDialogs;
import app.danmaku.DanmakuDismissListener;
import app.danmaku.DanmakuFormat;
import app.danmaku.DanmakuLoadCoroutine;
import app.danmaku.DanmakuSettings;
import app.danmaku.DanmakuSource;
import app.danmaku.DanmakuSourceType;
import app.danmaku.DanmakuViewModel;
import app.danmaku.EpisodesSource;
import app.danmaku.IdleState;
import app.danmaku.MoveConfirmListener;
import app.danmaku.RemoteEpisode;
import app.danmaku.ResultState;
import app.danmaku.SearchRequest;
import app.remote.DanmakuPrefs;
import app.source.AlertDialogBuilder;
import app.support.AspectRatioPanel;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.Locale;

import jobs.CoroutineJob;

import logging.AppLog;

import kotlin.ResultKt;

import runtime.Holder;

import text.StringUtils;

public final class PlayerActionHandler implements Function1 {
    /**
     * Must match the argument type the caller passes, since each branch casts arg without
     * checking.
     */
    public final int kind;
    public final LocalVideoPlayerFragment fragment;

    public PlayerActionHandler(LocalVideoPlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object arg) {
        LocalVideoPlayerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                LocalVideoPlayerFragment.onSubtitleItemSelected(fragment, (SubtitleUiItem) arg);
                return Unit.INSTANCE;
            case 1:
                LocalVideoPlayerFragment.onManualAudioSelected(fragment, (AudioUiItem) arg);
                return Unit.INSTANCE;
            case 2: {
                TrackItem trackItem = (TrackItem) arg;
                AppLog.tree.info(androidx.work.impl.background.systemjob.c_2.h("[ManualSelectSpeed] User selected: ", trackItem.label));
                androidx.media3.common.s2 player = fragment.player;
                if (player != null) {
                    androidx.media3.common.r2_2 parameters = player.i();
                    // Builds new parameters from the chosen speed and carries over the second
                    // value of the current ones, so only speed changes. With no player the speed
                    // is not applied, but the panel is still dismissed and focus restored.
                    player.e(new androidx.media3.common.r2_2(trackItem.speed, parameters.b));
                }
                AspectRatioPanel aspectRatioPanel = fragment.aspectRatioPanel;
                if (aspectRatioPanel != null) {
                    aspectRatioPanel.dismiss();
                }
                PlayerFocusPilot playerFocusPilot = fragment.analyticsTracker;
                if (playerFocusPilot != null) {
                    playerFocusPilot.restoreFocus();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Held as a Lazy and resolved only in the branches that need the preferences.
                Object danmakuPrefs = fragment.danmakuPrefs;
                RemoteFavorites remoteFavorites = (RemoteFavorites) arg;
                AppLog.tree.info("[Danmaku][L1] action=%s", remoteFavorites.getClass().getSimpleName());
                if (remoteFavorites.equals(SimpleAction.TOGGLE)) {
                    fragment.getDanmakuController().toggleDanmaku();
                } else if (remoteFavorites.equals(SimpleAction.HIDE)) {
                    // HIDE toggles only when danmaku is enabled, so unlike TOGGLE it can turn
                    // display off but never on.
                    if (((DanmakuSettings) fragment.getDanmakuController().settingsFlow.i.getValue()).enabled) {
                        fragment.getDanmakuController().toggleDanmaku();
                    }
                } else if (remoteFavorites.equals(SimpleAction.RELOAD)) {
                    fragment.reloadSubtitles();
                } else if (remoteFavorites.equals(SimpleAction.MATCH)) {
                    fragment.matchDanmaku();
                } else if (remoteFavorites.equals(SimpleAction.SEARCH_ONLINE)) {
                    CoroutineJob coroutineJob = fragment.danmakuBindJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    Context context = fragment.d0();
                    String title = fragment.title;
                    // Prefills the dialog with the video title, or with an empty string when there
                    // is none.
                    String initialKeyword = title != null ? title : "";
                    androidx.compose.ui.platform.r_2 restoreFocus = new androidx.compose.ui.platform.r_2(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 4);
                    // Confirmed text comes back through a new kind 6 handler; a non-null string it
                    // returns is the validation error.
                    fragment.toolbarController = DanmakuDialogs.showInputDialog(context, "在线搜索弹幕", initialKeyword, false, restoreFocus, new PlayerActionHandler(fragment, 6));
                } else if (remoteFavorites.equals(SimpleAction.SOURCE_SETTINGS)) {
                    fragment.toolbarController = DanmakuDialogs.showSourceSettings(fragment.d0(), (DanmakuPrefs) ((Lazy) danmakuPrefs).getValue(), new androidx.compose.ui.platform.r_2(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 5));
                } else if (remoteFavorites.equals(SimpleAction.DISPLAY_SETTINGS)) {
                    Context context = fragment.d0();
                    String[] items = new String[8];
                    DanmakuPrefs prefs = (DanmakuPrefs) ((Lazy) danmakuPrefs).getValue();
                    androidx.compose.ui.platform.r_2 restoreFocus = new androidx.compose.ui.platform.r_2(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 6);
                    DanmakuSettings settings = (DanmakuSettings) prefs.settingsFlow.i.getValue();
                    // Shared by the item listener and the dismiss listener, starting at 0.
                    Holder holder = new Holder(0);
                    // Opacity is shown as a whole percentage truncated by the int cast; for
                    // example, 0.755 becomes 75.
                    items[0] = androidx.work.impl.background.systemjob.c_2.f((int) (settings.opacity * 100), "透明度：", "%");
                    items[1] = "字号：" + settings.fontScale + "x";
                    items[2] = "速度：" + settings.speed + "x";
                    items[3] = "显示区域：" + settings.displayArea;
                    items[4] = "滚动弹幕：" + settings.scrollEnabled;
                    items[5] = "顶部弹幕：" + settings.topEnabled;
                    items[6] = "底部弹幕：" + settings.bottomEnabled;
                    items[7] = "避开字幕：" + settings.avoidSubtitles;
                    // The eight labels come from a snapshot of settings taken when the dialog
                    // opens.
                    androidx.appcompat.app.q_2 builder = new AlertDialogBuilder(context).setTitle("弹幕显示设置");
                    MoveConfirmListener itemListener = new MoveConfirmListener(holder, prefs, settings, 0);
                    androidx.appcompat.app.m_2 params = builder.a;
                    params.q = items;
                    params.s = itemListener;
                    builder.a("返回", null);
                    androidx.appcompat.app.r_2 dialog = builder.create();
                    dialog.setOnDismissListener(new DanmakuDismissListener(holder, restoreFocus, context, prefs));
                    dialog.show();
                    fragment.toolbarController = dialog;
                } else if (remoteFavorites.equals(SimpleAction.PICK_FILE)) {
                    try {
                        // Launches the picker for any MIME type. If no activity can handle it, the
                        // catch falls back to typing a path.
                        fragment.fragmentManager.a(new String[]{"*/*"});
                    } catch (ActivityNotFoundException e) {
                        Context context = fragment.d0();
                        androidx.compose.ui.platform.r_2 restoreFocus = new androidx.compose.ui.platform.r_2(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 7);
                        // Prefilled with /sdcard/; the typed input is checked by a kind 7 handler.
                        fragment.toolbarController = DanmakuDialogs.showInputDialog(context, "弹幕文件路径或地址（XML/JSON）", "/sdcard/", true, restoreFocus, new PlayerActionHandler(fragment, 7));
                    }
                } else if (remoteFavorites.equals(SimpleAction.BACK)) {
                    // If the controller cannot restore an earlier state, its jobs are cancelled
                    // and the result state is reset to ResultState.INSTANCE.
                    if (!fragment.getDanmakuController().restoreState()) {
                        DanmakuViewModel danmakuController = fragment.getDanmakuController();
                        danmakuController.cancelJobs();
                        MutableStateFlow resultState = danmakuController.resultState;
                        resultState.updateState(null, ResultState.INSTANCE);
                    }
                } else if (remoteFavorites instanceof LoadLocal) {
                    fragment.getDanmakuController().onSourceSelected(((LoadLocal) remoteFavorites).file);
                } else if (remoteFavorites instanceof LoadMatch) {
                    DanmakuViewModel danmakuController = fragment.getDanmakuController();
                    DanmakuSource danmakuSource = ((LoadMatch) remoteFavorites).match;
                    SearchRequest searchRequest = danmakuController.resolveDataSource();
                    // Loading starts only when resolveDataSource yields a request. A null request
                    // makes this action do nothing, without any message.
                    if (searchRequest != null) {
                        danmakuController.startLoading(danmakuSource, new DanmakuLoadCoroutine(searchRequest, danmakuSource, null, 1));
                    }
                } else if (remoteFavorites instanceof ExpandAnime) {
                    DanmakuViewModel danmakuController = fragment.getDanmakuController();
                    AnimeInfo animeInfo = ((ExpandAnime) remoteFavorites).anime;
                    danmakuController.search(StringUtils.withPrefix(animeInfo.animeId, "episodes animeId="), new EpisodesSource(animeInfo, kotlin.collections.x_2.i, true), new StateMachineLambda(animeInfo, null, 28));
                } else {
                    if (!(remoteFavorites instanceof LoadEpisode)) {
                        // Any action type not handled above throws, so each new action subtype
                        // needs its own branch here.
                        throw new androidx.fragment.app.e0_2();
                    }
                    DanmakuViewModel danmakuController = fragment.getDanmakuController();
                    RemoteEpisode remoteEpisode = ((LoadEpisode) remoteFavorites).episode;
                    String episodeTitle = remoteEpisode.title;
                    if (episodeTitle == null) {
                        // An episode with no title gets a label built from Episode and the episode
                        // number.
                        episodeTitle = androidx.work.impl.background.systemjob.c_2.h("Episode ", remoteEpisode.number);
                    }
                    // Wraps the episode as a REMOTE_API source; loading then follows the same path
                    // as LoadMatch.
                    DanmakuSource danmakuSource = new DanmakuSource(remoteEpisode.episodeId, DanmakuSourceType.REMOTE_API, episodeTitle, remoteEpisode.number, 16);
                    SearchRequest searchRequest = danmakuController.resolveDataSource();
                    if (searchRequest != null) {
                        danmakuController.startLoading(danmakuSource, new DanmakuLoadCoroutine(searchRequest, danmakuSource, null, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:
                fragment.playEpisode((PlayerEpisodeItem) arg);
                return Unit.INSTANCE;
            case 5: {
                Integer season = (Integer) arg;
                ResultKt episodeState = fragment.episodeState;
                // A null season is always accepted and stored as is. A season not in the list, or
                // a state other than EpisodeListReady, changes nothing.
                if (episodeState instanceof EpisodeListReady && (season == null || ((EpisodeListReady) episodeState).seasons.contains(season))) {
                    // The copy replaces fragment.episodeState before the panel is refreshed from
                    // it, so the panel and the state match.
                    EpisodeListReady updatedState = (EpisodeListReady) (fragment.episodeState = EpisodeListReady.copy$default((EpisodeListReady) episodeState, null, null, season, false, 23));
                    EpisodePanel episodePanel = fragment.fullscreenHelper;
                    if (episodePanel != null) {
                        episodePanel.update(updatedState);
                    }
                    AppLog.tree.info("[EpisodePanel] Season filter changed to: " + season);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String keyword = (String) arg;
                String error = null;
                // The keyword check runs first. On failure the error message is returned to the
                // dialog and no search starts.
                if (kotlin.text.t_2.X0(keyword)) {
                    error = "请输入搜索关键词";
                } else {
                    DanmakuViewModel danmakuController = fragment.getDanmakuController();
                    if (!kotlin.text.t_2.X0(keyword)) {
                        // The search key is keyword= plus the raw text; for example, naruto gives
                        // keyword=naruto.
                        danmakuController.search("keyword=".concat(keyword), IdleState.Idle, new CoroutineTask(keyword, danmakuController, null, 0));
                    }
                }
                return error;
            }
            case 7: {
                String path = (String) arg;
                String fileName = "";
                String error = null;
                Uri uri;
                // Text that passes the '/' check is treated as a local path and wrapped with
                // Uri.fromFile; anything else is parsed as a URI string.
                if (kotlin.text.t_2.n1(path, '/')) {
                    uri = Uri.fromFile(new File(path));
                } else {
                    uri = Uri.parse(path);
                }
                String lastPathSegment = uri.getLastPathSegment();
                // A URI with no path segments leaves fileName as the empty string set above.
                if (lastPathSegment != null) {
                    fileName = lastPathSegment;
                }
                String extension = kotlin.text.t_2.r1('.', fileName, fileName).toLowerCase(Locale.ROOT);
                // The comparison uses the lowercased value, so XML and xml both match. The format
                // is used only for this check and is not passed on.
                DanmakuFormat danmakuFormat = extension.equals("xml") ? DanmakuFormat.XML : extension.equals("json") ? DanmakuFormat.JSON : null;
                if (danmakuFormat == null) {
                    error = "请选择 XML 或 JSON 文件";
                } else {
                    // Accepted input goes to onDanmakuFilePicked, and the null return means no
                    // error.
                    fragment.onDanmakuFilePicked(uri);
                }
                return error;
            }
            default:
                // Any kind outside 0 to 7 behaves like kind 4.
                fragment.playEpisode((PlayerEpisodeItem) arg);
                return Unit.INSTANCE;
        }
    }
}
