/*
 * Routes a single argument to one of several actions, chosen by kind; target is the object that
 * action works on. Panel kinds check the clicked row and pass it to the panel's handler. Kind 19
 * seeks the player exactly to a segment boundary. Kinds 25 to 27 take configuration payloads and
 * launch a BackgroundTask on the main dispatcher; the Emby and WebDAV kinds drop a payload that
 * arrives within one second of the last accepted one. The browse kinds reload the grid or apply a
 * letter filter. Any Throwable raised along the way is rethrown unchanged through sneakyThrow.
 */
package app.player2;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.BrowseEvent;
import app.browse.RefreshRequested;
import kotlin.Unit;
import app.diagnostics2.LogBuffer;
import kotlin.jvm.functions.Function1;
import app.items.EmbyConfigPayload;
import app.items.SmbConfigPayload;
import app.items.WebDavConfigPayload;
import app.keys.DanmakuSidePanel;
import timber.log.Timber;
import app.media.sync.SubtitleAppearanceStore;
import app.metadata.CompositeHelper;
import kotlinx.coroutines.CoroutineScope;
import app.segment.store.SkipButtonController;
import app.settings.BackgroundTask;
import app.subtitles.SubtitlePanel;
import app.task.BrowseViewModel;
import app.task.MediaSourceViewModel;
import app.toggles.ToggleHandler;
import app.ui.dispatch.ActionDispatcher;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import android.view.ViewGroup;

/**
 * Single-argument callback whose behaviour is selected by {@code kind};
 * {@code target} is the object the selected behaviour acts on.
 */
public final class ItemActionCallback implements Function1 {
    /**
     * Chooses the switch branch in invoke; the callers' choice of kind must match the runtime
     * types of target and of the argument, or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * Its type depends on kind: EpisodePanel, DanmakuSidePanel, MediaEntity, SubtitlePanel,
     * ToggleHandler, LogBuffer, SkipButtonController, a view model, BrowseGridFragment or
     * CompositeHelper.
     */
    public final Object target;

    public ItemActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Most branches return Unit.INSTANCE. Kind 2 returns a Boolean, and kind 28 and the default
     * branch return null.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            boolean z = true;
            switch (i) {
                case 0:
                    EpisodeItem episodeItem = (EpisodeItem) obj;
                    // A null row throws here, so the episode handler never receives null.
                    Intrinsics.checkNotNullParameter(episodeItem, "item");
                    ((PanelActionHandler) ((EpisodePanel) this.target).episodeCallback).invoke(episodeItem);
                    return Unit.INSTANCE;
                case 1:
                    DanmakuUiItem danmakuItem = (DanmakuUiItem) obj;
                    Intrinsics.checkNotNullParameter(danmakuItem, "item");
                    String label = danmakuItem.label;
                    DanmakuAction action = danmakuItem.action;
                    // Rows with no action are status rows; clicking one only logs the event.
                    if (action == null) {
                        Timber.i(("[DanmakuPanelFocus][L1] click ignored: status row label=" + label));
                    } else {
                        Timber.i("[DanmakuPanel] action=%s label=%s", action.getClass().getSimpleName(), label);
                        ((PanelActionHandler) ((DanmakuSidePanel) this.target).secondary).invoke(action);
                    }
                    return Unit.INSTANCE;
                case 2:
                    MediaEntity it = (MediaEntity) obj;
                    MediaEntity entity = (MediaEntity) this.target;
                    // Acts as a match predicate. It returns true only when both localPath and
                    // sourceId equal the target's; for example, the same path under a different
                    // source id gives false.
                    return !Intrinsics.areEqual(it.getLocalPath(), entity.getLocalPath()) || !Intrinsics.areEqual(it.getSourceId(), entity.getSourceId()) ? false : true;
                case 3:
                    SpeedItem item = (SpeedItem) obj;
                    Intrinsics.checkNotNullParameter(item, "item");
                    ((PanelActionHandler) ((DanmakuSidePanel) this.target).secondary).invoke(item);
                    return Unit.INSTANCE;
                case 4:
                    SubtitleUiItem subtitleItem = (SubtitleUiItem) obj;
                    Intrinsics.checkNotNullParameter(subtitleItem, "item");
                    // The settings row swaps the subtitle list for the appearance settings view
                    // inside the same panel; any other row goes to the panel's action handler.
                    if (subtitleItem.type == RemoveFileContinuation.SETTINGS_ACTION) {
                        SubtitlePanel parent = (SubtitlePanel) this.target;
                        ((TextView) parent.title).setText(com.garretec.tv.R.string.subtitle_settings_title);
                        RecyclerView list = (RecyclerView) parent.list;
                        // The list is made invisible and blocked from taking focus, so remote keys
                        // cannot land on hidden rows while settings are shown.
                        list.setAlpha(0.0f);
                        list.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        ActionDispatcher actionDispatcher = (ActionDispatcher) parent.presenter;
                        // Loads the stored appearance into the settings controls before they
                        // become visible, so they show the current values.
                        actionDispatcher.applyAppearance(((SubtitleAppearanceStore) actionDispatcher.appearanceStore).getAppearance());
                        View view = (View) actionDispatcher.settingsView;
                        view.setAlpha(1.0f);
                        view.setVisibility(View.VISIBLE);
                        LinkedHashMap map = (LinkedHashMap) actionDispatcher.rowViews;
                        Set keys = map.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                        // LinkedHashMap keys keep insertion order, so this picks the first row
                        // added. first throws NoSuchElementException if no rows were registered.
                        SettingRowViews settingRowViews = (SettingRowViews) kotlin.collections.MapsKt.getValue(map,
                                kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.toList((Iterable) keys)));
                        boolean focused = settingRowViews.rootView.requestFocus();
                        Timber.i("[SubtitlePelroBex] open focusFirst ok=%s", Boolean.valueOf(focused));
                        // The list is removed from layout and TRUE is dispatched only after the
                        // first settings row actually takes focus. Otherwise a SwitchRunnable is
                        // posted on the root view, so it runs later from the main message queue.
                        if (focused) {
                            list.setVisibility(View.GONE);
                            ((Function1) parent.dispatch).invoke(Boolean.TRUE);
                        } else {
                            ((View) parent.root).post(new SwitchRunnable(0, parent));
                        }
                    } else {
                        ((PanelActionHandler) ((SubtitlePanel) this.target).actionHandler).invoke(subtitleItem);
                    }
                    return Unit.INSTANCE;
                case 13:
                    ToggleHandler toggleHandler = (ToggleHandler) this.target;
                    // Unboxing the argument means a null Boolean would throw NullPointerException
                    // here.
                    if ((Boolean) obj) {
                        toggleHandler.enable();
                    } else {
                        toggleHandler.disable();
                    }
                    return Unit.INSTANCE;
                case 18:
                    ((LogBuffer) this.target).append((String) obj);
                    return Unit.INSTANCE;
                case 19:
                    SkipButtonController skipButtonController = (SkipButtonController) this.target;
                    Long seekTarget = (Long) obj;
                    long positionMs = seekTarget;
                    Player player = (Player) skipButtonController.playerState.invoke();
                    // A missing player or an unavailable command only logs a warning; no seek is
                    // attempted.
                    if (player == null || !player.isCommandAvailable(5)) {
                        Timber.w("[Segment] seek unavailable");
                    } else if (player instanceof ExoPlayer) {
                        ExoPlayer exoPlayer = (ExoPlayer) player;
                        // The previous parameters are saved so the exact seek does not change how
                        // later seeks behave.
                        SeekParameters previous = exoPlayer.getSeekParameters();
                        Intrinsics.checkNotNullExpressionValue(previous, "getSeekParameters(...)");
                        Timber.i("[Segment] exact seek target=%d previousToleranceBefore=%d previousToleranceAfter=%d", seekTarget, Long.valueOf(previous.toleranceBeforeUs), Long.valueOf(previous.toleranceAfterUs));
                        // Seek exactly, then restore the player's previous seek parameters.
                        exoPlayer.setSeekParameters(SeekParameters.EXACT);
                        // The finally block restores the saved parameters even when seekTo throws.
                        try {
                            ((ExoPlayer) player).seekTo(positionMs);
                        } finally {
                            exoPlayer.setSeekParameters(previous);
                        }
                    } else {
                        // Players other than ExoPlayer seek with whatever precision they use by
                        // default.
                        player.seekTo(positionMs);
                    }
                    return Unit.INSTANCE;
                case 25:
                    EmbyConfigPayload embyConfigPayload = (EmbyConfigPayload) obj;
                    BrowseViewModel browseViewModel = (BrowseViewModel) this.target;
                    long now = System.currentTimeMillis();
                    // Debounce: with lastUpdate at 10000 and now at 10600, the gap of 600 is under
                    // 1000 ms, so the payload is dropped. Dropped payloads leave lastUpdate
                    // unchanged, so the window is counted from the last accepted one.
                    if (now - browseViewModel.lastUpdate < 1000) {
                        Timber.w("[QrConfig] Ignoring duplicate config submission (debounce)");
                    } else {
                        browseViewModel.lastUpdate = now;
                        Timber.i(("[QrConfig] New Emby config received from " + embyConfigPayload.host + ", dispatching to UI thread"));
                        CoroutineScope browseScope = androidx.lifecycle.ViewModelKt.getViewModelScope(browseViewModel);
                        CoroutineDispatcher coroutineDispatchers = Dispatchers.getDefault();
                        // The work runs in the view model's scope, so it is cancelled when the
                        // view model is cleared.
                        BuildersKt.launch(browseScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTask(browseViewModel, embyConfigPayload, null, 26));
                    }
                    return Unit.INSTANCE;
                case 26:
                    SmbConfigPayload smbConfigPayload = (SmbConfigPayload) obj;
                    app.tasks.AddSmbViewModel addSmbViewModel = (app.tasks.AddSmbViewModel) this.target;
                    Timber.i("[AddSmbVM] Received SMB config from phone");
                    // postValue can be called off the main thread; LiveData passes the value to
                    // observers on the main thread.
                    addSmbViewModel.validationLiveData.postValue("\u6536\u5230\u624b\u673a\u914d\u7f6e: " + smbConfigPayload.host);
                    CoroutineScope smbScope = androidx.lifecycle.ViewModelKt.getViewModelScope(addSmbViewModel);
                    CoroutineDispatcher coroutineDispatchers2 = Dispatchers.getDefault();
                    // Unlike the Emby and WebDAV kinds, SMB payloads are not debounced, so every
                    // submission launches a task.
                    BuildersKt.launch(smbScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTask(addSmbViewModel, smbConfigPayload, null, 27));
                    return Unit.INSTANCE;
                case 27:
                    WebDavConfigPayload webDavConfigPayload = (WebDavConfigPayload) obj;
                    MediaSourceViewModel mediaSourceViewModel = (MediaSourceViewModel) this.target;
                    long now2 = System.currentTimeMillis();
                    // Same one-second debounce as kind 25, but timed with the view model's own
                    // timestamp field.
                    if (now2 - mediaSourceViewModel.timestamp < 1000) {
                        Timber.w("[QrConfig] Ignoring duplicate config submission (debounce)");
                    } else {
                        mediaSourceViewModel.timestamp = now2;
                        Timber.i(("[QrConfig] New config received from " + webDavConfigPayload.host + ", dispatching to UI thread"));
                        CoroutineScope mediaSourceScope = androidx.lifecycle.ViewModelKt.getViewModelScope(mediaSourceViewModel);
                        CoroutineDispatcher coroutineDispatchers3 = Dispatchers.getDefault();
                        BuildersKt.launch(mediaSourceScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTask(mediaSourceViewModel, webDavConfigPayload, null, 28));
                    }
                    return Unit.INSTANCE;
                case 28:
                    BrowseEvent browseEvent = (BrowseEvent) obj;
                    BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.target;
                    browseGridFragment.getClass();
                    // Only RefreshRequested triggers a reload; every other BrowseEvent is ignored.
                    if (browseEvent.equals(RefreshRequested.INSTANCE)) {
                        browseGridFragment.reloadContent();
                    }
                    return null;
                default:
                    // The default branch takes a letter, filters the grid by it, and then closes
                    // the letter popup if it is open.
                    Character letter = (Character) obj;
                    CompositeHelper compositeHelper = (CompositeHelper) this.target;
                    BrowseGridFragment browseGridFragment2 = (BrowseGridFragment) compositeHelper.getExtra();
                    browseGridFragment2.letterFilter.update(letter.toString());
                    browseGridFragment2.applyLetterFilter();
                    PopupWindow popupWindow = (PopupWindow) compositeHelper.getFirst();
                    // The popup held by the helper may be null or already hidden; both cases are
                    // skipped.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through without wrapping, because invoke cannot declare
            // them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Closeable.close) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
