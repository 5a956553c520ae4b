/*
 * Single callback type that the local player fragment hands to its side panels and dialogs;
 * caseIndex, fixed at construction, selects the action invoke performs on its argument. Subtitle,
 * audio and speed selection, danmaku actions, episode switching (case 4 and the default), season
 * filtering, keyword search and danmaku file paths each have a branch. Branches 6 and 7 are
 * created inside branch 3 as submit handlers for the input dialogs it opens. They return null on
 * success or a message string for rejected input, while every other branch returns Unit.
 */
package app.player2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.io.File;
import java.util.Locale;

import app.keys.DanmakuSidePanel;
import app.media.sync.DanmakuPrefs;
import app.media.sync.LaunchBlock;
import app.search.KeywordSearchTask;
import app.source.TvDialogBuilder;
import danmaku.AnimeSearchResult;
import danmaku.DanmakuDialogDismissListener;
import danmaku.DanmakuDialogs;
import danmaku.DanmakuMatch;
import danmaku.DanmakuMultiActionListener;
import danmaku.DanmakuSettings;
import danmaku.DanmakuViewModel;
import danmaku.DanmuApi;
import danmaku.EpisodeInfo;
import danmaku.EpisodesExpanded;
import danmaku.FileFormat;
import danmaku.IdleState;
import danmaku.LoadDanmakuSuspend;
import danmaku.SearchingState;
import danmaku.SourceType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

public final class PanelActionHandler implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final LocalVideoPlayerFragment fragment;

    /**
     * Any index outside 0 to 7 falls to the default branch, which switches episodes.
     */
    public PanelActionHandler(LocalVideoPlayerFragment localVideoPlayerFragment, int index) {
        this.caseIndex = index;
        this.fragment = localVideoPlayerFragment;
    }

    // Each caseIndex is a separate panel callback of the player fragment.
    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        kotlin.Unit unit = Unit.INSTANCE;
        LocalVideoPlayerFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Cases 0 and 1 cast the argument and pass it to the fragment's own selection
                // handlers.
                LocalVideoPlayerFragment.onSubtitleItemSelected(fragment, (SubtitleUiItem) obj);
                return unit;
            case 1:
                LocalVideoPlayerFragment.onAudioTrackSelected(fragment, (AudioItem) obj);
                return unit;
            case 2:
                // Applies the chosen speed and keeps the current pitch. When there is no player
                // the speed is not applied, but the panel is still hidden and the focus pilot is
                // still told it closed.
                SpeedItem speedItem = (SpeedItem) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(speedItem, "item");
                Timber.i(("[ManualSelectSpeed] User selected: " + speedItem.label));
                androidx.media3.common.Player player = fragment.player;
                if (player != null) {
                    androidx.media3.common.PlaybackParameters parameters = player.getPlaybackParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters, "getPlaybackParameters(...)");
                    float speed = speedItem.speed;
                    player.setPlaybackParameters(new androidx.media3.common.PlaybackParameters(speed, parameters.pitch));
                }
                DanmakuSidePanel danmakuSidePanel = fragment.danmakuCache;
                if (danmakuSidePanel != null) {
                    danmakuSidePanel.hidePanel();
                }
                PlayerFocusPilot playerFocusPilot = fragment.analytics;
                if (playerFocusPilot != null) {
                    playerFocusPilot.onPanelClosed();
                }
                return unit;
            case 3:
                DanmakuAction danmakuAction = (DanmakuAction) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper2 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(danmakuAction, "action");
                Timber.i("[Danmaku][L1] action=%s", danmakuAction.getClass().getSimpleName());
                // Actions are matched in order: the singleton PlaybackEvent values by equality
                // first, then the command classes by type. An action of any other type throws
                // NoWhenBranchMatchedException.
                boolean equals = danmakuAction.equals(PlaybackEvent.close);
                Object danmakuPrefsLazy = fragment.danmakuPrefsLazy;
                if (equals) {
                    // close flips danmaku on or off. next flips it only while it is enabled, so it
                    // can turn danmaku off but never on.
                    fragment.getSubtitleRepositoryHandle().toggleDanmaku();
                } else if (danmakuAction.equals(PlaybackEvent.next)) {
                    if (((DanmakuSettings) fragment.getSubtitleRepositoryHandle().settings.getValue()).isEnabled) {
                        fragment.getSubtitleRepositoryHandle().toggleDanmaku();
                    }
                } else if (danmakuAction.equals(PlaybackEvent.play)) {
                    fragment.loadSubtitles();
                } else if (danmakuAction.equals(PlaybackEvent.mute)) {
                    fragment.scanDanmakuFiles();
                } else if (danmakuAction.equals(PlaybackEvent.fullscreen)) {
                    // Any running danmaku bind job is cancelled before the search dialog opens.
                    // The field is prefilled with the video title, or left empty when there is
                    // none, and the submitted text goes to a new handler with index 6.
                    kotlinx.coroutines.Job activeJob = fragment.danmakuBindJob;
                    if (activeJob != null) {
                        activeJob.cancel(null);
                    }
                    Context context = fragment.requireContext();
                    String str = fragment.videoTitle;
                    if (str == null) {
                        str = "";
                    }
                    fragment.qualityDialog = DanmakuDialogs.createInputDialog(context, "在线搜索弹幕", str, false, new androidx.compose.ui.platform.FunctionReferences(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 4), new PanelActionHandler(fragment, 6));
                } else if (danmakuAction.equals(PlaybackEvent.panel)) {
                    // Each dialog branch receives a callback bound to restoreDanmakuPanelFocus,
                    // and each opened dialog is stored in qualityDialog.
                    fragment.qualityDialog = DanmakuDialogs.createPanel(fragment.requireContext(), (DanmakuPrefs) ((kotlin.Lazy) danmakuPrefsLazy).getValue(), new androidx.compose.ui.platform.FunctionReferences(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 5));
                } else if (danmakuAction.equals(PlaybackEvent.displaySettings)) {
                    Context context2 = fragment.requireContext();
                    DanmakuPrefs danmakuPrefs = (DanmakuPrefs) ((kotlin.Lazy) danmakuPrefsLazy).getValue();
                    androidx.compose.ui.platform.FunctionReferences focusCallback = new androidx.compose.ui.platform.FunctionReferences(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 6);
                    Intrinsics.checkNotNullParameter(danmakuPrefs, "prefs");
                    DanmakuSettings danmakuSettings = (DanmakuSettings) danmakuPrefs.settingsFlow.getValue();
                    // The same detailsState holder is passed to both the item click listener and
                    // the dismiss listener, so the two share it.
                    kotlin.jvm.internal.Ref.ObjectRef detailsState = new kotlin.jvm.internal.Ref.ObjectRef();
                    // Each row shows the current value of one setting. Opacity is shown as a
                    // percentage truncated to an int, so 0.755 becomes 75%.
                    String[] strArr = {("透明度：" + (int) (danmakuSettings.opacity * 100) + "%"), "字号：" + danmakuSettings.fontSize + "x", "速度：" + danmakuSettings.speed + "x", "显示区域：" + danmakuSettings.displayArea, "滚动弹幕：" + danmakuSettings.showScrollDanmaku, "顶部弹幕：" + danmakuSettings.showTopDanmaku, "底部弹幕：" + danmakuSettings.showBottomDanmaku, "避开字幕：" + danmakuSettings.avoidSubtitleArea};
                    androidx.appcompat.app.AlertDialog.Builder tvModalDialog = new TvDialogBuilder(context2).setTitle("弹幕显示设置");
                    DanmakuMultiActionListener danmakuMultiActionListener = new DanmakuMultiActionListener(detailsState, danmakuPrefs, danmakuSettings, 0);
                    tvModalDialog.setItems(strArr, danmakuMultiActionListener);
                    tvModalDialog.setNegativeButton("返回", null);
                    androidx.appcompat.app.AlertDialog create = tvModalDialog.create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.setOnDismissListener(new DanmakuDialogDismissListener(detailsState, focusCallback, context2, danmakuPrefs));
                    create.show();
                    fragment.qualityDialog = create;
                } else if (danmakuAction.equals(PlaybackEvent.localFile)) {
                    try {
                        // Launches the file picker for any MIME type. When no activity can handle
                        // it, a path input dialog opens instead, starting at /sdcard/, and its
                        // submission goes to a new handler with index 7.
                        fragment.fragmentManager.launch(new String[]{"*/*"});
                    } catch (ActivityNotFoundException notFound) {
                        fragment.qualityDialog = DanmakuDialogs.createInputDialog(fragment.requireContext(), "弹幕文件路径或地址（XML/JSON）", "/sdcard/", true, new androidx.compose.ui.platform.FunctionReferences(0, fragment, LocalVideoPlayerFragment.class, "restoreDanmakuPanelFocus", "restoreDanmakuPanelFocus()V", 0, 0, 7), new PanelActionHandler(fragment, 7));
                    }
                } else if (danmakuAction.equals(PlaybackEvent.back)) {
                    // back first tries to restore earlier results. Only when that returns false
                    // are the jobs cancelled and the status reset to idle.
                    if (!fragment.getSubtitleRepositoryHandle().restoreResults()) {
                        DanmakuViewModel subtitleRepositoryHandle = fragment.getSubtitleRepositoryHandle();
                        subtitleRepositoryHandle.cancelJobs();
                        kotlinx.coroutines.flow.MutableStateFlow statusFlow = subtitleRepositoryHandle.statusFlow;
                        statusFlow.getClass();
                        statusFlow.setValue(IdleState.INSTANCE);
                    }
                } else if (danmakuAction instanceof LoadLocalCommand) {
                    fragment.getSubtitleRepositoryHandle().loadSource(((LoadLocalCommand) danmakuAction).file);
                } else if (danmakuAction instanceof LoadMatch) {
                    DanmakuViewModel subtitleRepositoryHandle2 = fragment.getSubtitleRepositoryHandle();
                    DanmakuMatch danmakuMatch = ((LoadMatch) danmakuAction).source;
                    // Nothing is loaded when ensureDataSource returns null; the same holds for the
                    // episode branch below.
                    DanmuApi danmuApi = subtitleRepositoryHandle2.ensureDataSource();
                    if (danmuApi != null) {
                        subtitleRepositoryHandle2.startSearch(danmakuMatch, new LoadDanmakuSuspend(danmuApi, danmakuMatch, null, 1));
                    }
                } else if (danmakuAction instanceof ExpandAnime) {
                    DanmakuViewModel subtitleRepositoryHandle3 = fragment.getSubtitleRepositoryHandle();
                    AnimeSearchResult animeSearchResult = ((ExpandAnime) danmakuAction).anime;
                    subtitleRepositoryHandle3.getClass();
                    long animeId = animeSearchResult.animeId;
                    // scan receives three things: a key built by prefixing the anime id, an
                    // expanded entry for this anime with an empty episode list, and a LaunchBlock
                    // for the anime.
                    subtitleRepositoryHandle3.scan(input.BoolHashHelper.prefixed(animeId, "episodes animeId="), new EpisodesExpanded(animeSearchResult, kotlin.collections.CollectionsKt.emptyList(), true), new LaunchBlock(animeSearchResult, null, 5));
                } else {
                    if (!(danmakuAction instanceof LoadEpisode)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    DanmakuViewModel subtitleRepositoryHandle4 = fragment.getSubtitleRepositoryHandle();
                    EpisodeInfo episodeInfo = ((LoadEpisode) danmakuAction).episode;
                    subtitleRepositoryHandle4.getClass();
                    // When the episode has no title, the match title falls back to Episode plus
                    // the number, so episode 3 gives Episode 3.
                    DanmakuMatch danmakuMatch2 = new DanmakuMatch(episodeInfo.episodeId, SourceType.REMOTE_API, episodeInfo.episodeTitle == null ? ("Episode " + episodeInfo.episodeNumber) : episodeInfo.episodeTitle, episodeInfo.episodeNumber, 16);
                    DanmuApi danmuApi2 = subtitleRepositoryHandle4.ensureDataSource();
                    if (danmuApi2 != null) {
                        subtitleRepositoryHandle4.startSearch(danmakuMatch2, new LoadDanmakuSuspend(danmuApi2, danmakuMatch2, null, 1));
                    }
                }
                return unit;
            case 4:
                EpisodeItem episodeItem = (EpisodeItem) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper3 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(episodeItem, "episode");
                // Case 4 and the default both pass the episode to switchToEpisode after a non-null
                // check.
                fragment.switchToEpisode(episodeItem);
                return unit;
            case 5:
                Integer num = (Integer) obj;
                app.state.EpisodePanelState panelState = fragment.pendingRequest;
                // Applies only while the pending panel state is ready. A season outside
                // availableSeasons is ignored, and null is accepted without that check. The
                // accepted value goes into a new ReadyState copy, which is stored and rendered if
                // the episode panel exists.
                if (panelState instanceof ReadyState) {
                    if (num == null || ((ReadyState) panelState).availableSeasons.contains(num)) {
                        ReadyState readyState = (ReadyState) panelState;
                        ReadyState filtered = ReadyState.copy(readyState, null, null, num, false, 23);
                        fragment.pendingRequest = filtered;
                        EpisodePanel episodePanel = fragment.controlsController;
                        if (episodePanel != null) {
                            episodePanel.render(filtered);
                        }
                        Timber.i("[EpisodePanel] Season filter changed to: " + num);
                    } else {
                        return unit;
                    }
                }
                return unit;
            case 6:
                String str2 = (String) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper4 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(str2, "keyword");
                // A blank keyword returns the error message and starts nothing. Otherwise the view
                // model scan starts with the key keyword= plus the text, a searching state and a
                // KeywordSearchTask, and null is returned.
                String keywordError = null;
                if (kotlin.text.StringsKt.isBlank(str2)) {
                    keywordError = "请输入搜索关键词";
                } else {
                    DanmakuViewModel searchModel = fragment.getSubtitleRepositoryHandle();
                    searchModel.getClass();
                    if (!kotlin.text.StringsKt.isBlank(str2)) {
                        String searchKey = "keyword=".concat(str2);
                        KeywordSearchTask keywordSearchTask = new KeywordSearchTask(str2, searchModel, null, 2);
                        searchModel.scan(searchKey, SearchingState.INSTANCE, keywordSearchTask);
                    }
                }
                return keywordError;
            case 7:
                String str3 = (String) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper5 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(str3, "path");
                // Absolute paths become file URIs, and anything else is parsed as a URI. The
                // format comes from the last path segment after its final dot, lowercased:
                // /sdcard/a.XML gives xml and is loaded, while a segment with no dot, such as
                // notes, is compared whole and rejected with a message.
                Uri uri = kotlin.text.StringsKt.startsWith(str3, '/', false) ? Uri.fromFile(new File(str3)) : Uri.parse(str3);
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = "";
                }
                String extension = kotlin.text.StringsKt.substringAfterLast(lastPathSegment, '.', lastPathSegment);
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercase conversion independent of the device language.
                String lowerCase = extension.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                FileFormat fileFormat = lowerCase.equals("xml") ? FileFormat.XML : lowerCase.equals("json") ? FileFormat.JSON : null;
                if (fileFormat == null) {
                    return "请选择 XML 或 JSON 文件";
                }
                // fileFormat only decides whether to proceed; only the URI is passed on.
                fragment.loadDanmakuFromUri(uri);
                return null;
            default:
                EpisodeItem episodeItem2 = (EpisodeItem) obj;
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper6 = LocalVideoPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(episodeItem2, "episode");
                fragment.switchToEpisode(episodeItem2);
                return unit;
        }
    }
}
