/*
 * Owns the player's DanmakuEngine and an OkHttp-backed DanmuApi, and publishes matches, query,
 * settings and status as read-only StateFlows. scan, startSearch, restoreResults, and loadSource
 * through startSearch, each call cancelJobs before writing a new status, so at most one search job
 * and one load job are tracked. ensureDataSource rebuilds the API client whenever the normalized
 * settings URL changes, cancelling work in flight first. Searches and the start-up task run on
 * viewModelScope, while loads and the engine use a private SupervisorJob scope on
 * Dispatchers.Main. onCleared cancels that scope, while reset returns to IdleState and leaves the
 * scope running.
 */
package danmaku;

import android.net.Uri;

import androidx.compose.foundation.text.selection.MergedSuspendLambda;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;

import timber.log.Timber;
import app.media.sync.DanmakuPrefs;
import app.metadata2.MediaUtils;
import app.settings.SuspendTaskLambda;


import java.util.List;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;

/** Drives the TV danmaku panel as an explicit idle/loading/result/error state machine. */
public final class DanmakuViewModel extends ViewModel {
    public final DanmakuPrefs settingsStore;
    public final DanmakuLoader callbacks;
    /**
     * Turns a (Player, CoroutineScope) pair into a new DanmakuEngine. createEngine passes
     * this.scope, so whatever the engine launches there ends when onCleared cancels it.
     */
    public final kotlin.jvm.functions.Function2 engineFactory;
    /**
     * Uses a SupervisorJob with Dispatchers.Main, so one failed child coroutine does not cancel
     * its siblings or the scope.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Null until createEngine runs. reset and onCleared release it, detach its player listener and
     * set it back to null.
     */
    public DanmakuEngine engine;
    public final MutableStateFlow matchesFlow;
    /**
     * Read-only view of matchesFlow; query and status pair with queryFlow and statusFlow in the
     * same way.
     */
    public final StateFlow matches;
    public final MutableStateFlow queryFlow;
    public final StateFlow query;
    public final StateFlow settings;
    public final MutableStateFlow statusFlow;
    public final StateFlow status;

    /**
     * cancelJobs cancels both jobs and sets them to null, so starting a new search or load stops
     * the previous one.
     */
    public Job searchJob;
    public Job loadJob;
    /**
     * Built lazily by ensureDataSource for apiUrl and dropped whenever the normalized URL changes.
     */
    public DanmuApi dataSource;
    /**
     * Pairs a keyword with a result list; restoreResults republishes it and reset clears it.
     */
    public kotlin.Pair restoredResults;

    public Job observeJob;

    /**
     * Holds the last normalized URL seen by ensureDataSource. It starts null, so the first call
     * always counts as a change.
     */
    public String apiUrl;

    public DanmakuViewModel(DanmakuPrefs danmakuPrefs, DanmakuLoader callbacks) {
        kotlin.jvm.functions.Function2 engineFactory = (player, engineScope) -> new DanmakuEngine((Player) player, (kotlinx.coroutines.CoroutineScope) engineScope);
        this.settingsStore = danmakuPrefs;
        this.callbacks = callbacks;
        this.engineFactory = engineFactory;
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain()));
        MutableStateFlow matchesState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.matchesFlow = matchesState;
        this.matches = kotlinx.coroutines.flow.FlowKt.asStateFlow(matchesState);
        MutableStateFlow queryState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.queryFlow = queryState;
        this.query = kotlinx.coroutines.flow.FlowKt.asStateFlow(queryState);
        StateFlow settingsState = danmakuPrefs.settingsFlow;
        this.settings = settingsState;
        MutableStateFlow statusState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.statusFlow = statusState;
        this.status = kotlinx.coroutines.flow.FlowKt.asStateFlow(statusState);
        // Starts a SuspendTaskLambda (kind 13) on viewModelScope during construction; it is
        // cancelled with that scope when the ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(this, null, 13));
    }

    /**
     * Returns the DanmuApi for the current settings URL, or null after publishing an ErrorState.
     * The URL is trimmed and then stripped of trailing slashes, so "  abc/// " becomes "abc", and
     * "abc" and "abc/" share one client.
     */
    public final DanmuApi ensureDataSource() {
        String normalized = kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.trim((CharSequence) ((DanmakuSettings) this.settings.getValue()).danmakuApiUrl).toString(), new char[]{'/'});
        // A changed URL invalidates the old client, so pending search and load jobs are cancelled
        // against it before it is dropped.
        if (!Intrinsics.areEqual(normalized, this.apiUrl)) {
            cancelJobs();
            this.dataSource = null;
            this.apiUrl = normalized;
        }
        // A blank URL publishes a configuration error and returns null. apiUrl keeps the blank
        // value, so the next blank call skips the reset above.
        if (kotlin.text.StringsKt.isBlank(normalized)) {
            this.statusFlow.setValue(new ErrorState("\u5c1a\u672a\u914d\u7f6e\u5f39\u5e55 API\uff0c\u8bf7\u914d\u7f6e\u5f39\u5e55\u6e90\u6216\u9009\u62e9\u672c\u5730\u6587\u4ef6"));
            return null;
        }
        if (this.dataSource == null) {
            // If construction throws, an error status is published and dataSource stays null, so
            // the next call with the same URL tries again.
            try {
                this.dataSource = new DanmuApi(normalized, new okhttp3.OkHttpClient());
                Timber.i("[TvDanmaku] API data source refreshed");
            } catch (Exception e) {
                this.statusFlow.setValue(new ErrorState("\u5f39\u5e55 API \u5730\u5740\u65e0\u6548\uff0c\u8bf7\u4fee\u6539\u914d\u7f6e"));
                Timber.e(e, "[TvDanmaku] API initialization failed");
            }
        }
        return this.dataSource;
    }

    /**
     * Stops search and load work and asks the current client to drop its request. observeJob, the
     * engine and the status flow are left alone, so callers set the next status themselves.
     */
    public final void cancelJobs() {
        Job searchTask = this.searchJob;
        if (searchTask != null) {
            searchTask.cancel((java.util.concurrent.CancellationException) null);
        }
        this.searchJob = null;
        Job loadTask = this.loadJob;
        if (loadTask != null) {
            loadTask.cancel((java.util.concurrent.CancellationException) null);
        }
        this.loadJob = null;
        DanmuApi danmuApi = this.dataSource;
        if (danmuApi != null) {
            danmuApi.cancelRequest();
        }
    }

    /**
     * Tears down in order: the search and load jobs, then the observe job, then the engine
     * (released before its player listener is removed), then the whole private scope, which ends
     * any coroutine still running in it.
     */
    @Override
    public final void onCleared() {
        cancelJobs();
        Job observeTask = this.observeJob;
        if (observeTask != null) {
            observeTask.cancel((java.util.concurrent.CancellationException) null);
        }
        this.observeJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            Timber.i("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.removeListener(danmakuEngine.playerListener);
        }
        this.engine = null;
        DanmuApi danmuApi = this.dataSource;
        if (danmuApi != null) {
            danmuApi.cancelRequest();
        }
        Job loadTask = this.loadJob;
        if (loadTask != null) {
            loadTask.cancel((java.util.concurrent.CancellationException) null);
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    /**
     * Returns to a fresh state without ending the private scope or dropping dataSource. The engine
     * is destroyed, and restoredResults is cleared, so restoreResults then returns false. Matches,
     * query and status go back to empty, blank and IdleState.
     */
    public final void reset() {
        cancelJobs();
        Job observeTask = this.observeJob;
        if (observeTask != null) {
            observeTask.cancel((java.util.concurrent.CancellationException) null);
        }
        this.observeJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            Timber.i("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.removeListener(danmakuEngine.playerListener);
        }
        this.engine = null;
        this.restoredResults = null;
        this.matchesFlow.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.queryFlow.setValue("");
        this.statusFlow.setValue(IdleState.INSTANCE);
        Timber.i("[TvDanmaku] Engine reset; search/load/scan cancelled");
    }

    /**
     * Creates at most one engine: while one exists, later calls return it and ignore the given
     * player. A new engine receives the current settings before show, and show runs only when
     * isEnabled is true.
     */
    public final DanmakuEngine createEngine(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        DanmakuEngine existing = this.engine;
        if (existing != null) {
            Timber.w("[TvDanmaku] Engine already initialized, reuse existing instance");
            return existing;
        }
        DanmakuEngine created = (DanmakuEngine) this.engineFactory.invoke(player, this.scope);
        this.engine = created;
        created.updateSettings((DanmakuSettings) this.settings.getValue());
        if (((DanmakuSettings) this.settings.getValue()).isEnabled) {
            created.show();
        }
        Timber.Forest logger = Timber.Forest;
        logger.i("[TvDanmaku] initial settings enabled=%s opacity=%.2f size=%.2f speed=%.2f",
                ((DanmakuSettings) this.settings.getValue()).isEnabled,
                ((DanmakuSettings) this.settings.getValue()).opacity,
                ((DanmakuSettings) this.settings.getValue()).fontSize,
                ((DanmakuSettings) this.settings.getValue()).speed);
        logger.i("[TvDanmaku] Engine initialized player=%s", player);
        return created;
    }

    /**
     * A null from ensureDataSource means it has already published an ErrorState, so returning
     * leaves that error visible. Otherwise searchState is published before the search job starts
     * on viewModelScope; loads, by contrast, use the private scope.
     */
    public final void scan(String keyword, SearchState searchState, kotlin.jvm.functions.Function2 handler) {
        cancelJobs();
        DanmuApi api = ensureDataSource();
        if (api == null) {
            return;
        }
        this.statusFlow.setValue(searchState);
        this.searchJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MergedSuspendLambda(keyword, handler, api, this, null));
    }

    /**
     * The URI scheme picks the source type: smb maps to SMB, http or https to WEBDAV, and any
     * other or missing scheme to LOCAL_FILE. The load is then handed to startSearch with a loader
     * that calls LoadDanmakuSuspend for this file.
     */
    public final void loadSource(DanmakuLocalFile danmakuLocalFile) {
        Uri uri = danmakuLocalFile.uri;
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        String scheme = uri.getScheme();
        SourceType sourceType = SourceType.LOCAL_FILE;
        if (scheme != null) {
            // Each case checks a string hash and then equals, so a different scheme that happens
            // to share a hash still stays LOCAL_FILE.
            switch (scheme.hashCode()) {
                case 113992:
                    if (scheme.equals("smb")) {
                        sourceType = SourceType.SMB;
                        break;
                    }
                    break;
                case 3213448:
                    if (scheme.equals("http")) {
                        sourceType = SourceType.WEBDAV;
                        break;
                    }
                    break;
                case 99617003:
                    if (scheme.equals("https")) {
                        sourceType = SourceType.WEBDAV;
                        break;
                    }
                    break;
            }
        }
        startSearch(new DanmakuMatch(uriString, sourceType, danmakuLocalFile.name, null, 24), (kotlin.jvm.functions.Function3) (scope, engine, continuation) -> LoadDanmakuSuspendKt.LoadDanmakuSuspend((kotlinx.coroutines.CoroutineScope) scope, (DanmakuEngine) engine, this, danmakuLocalFile, 0, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Cancels earlier work, publishes LoadingState for the match, then runs the loader in a job on
     * the private scope. The status shows Loading before the job starts.
     */
    public final void startSearch(DanmakuMatch danmakuMatch, kotlin.jvm.functions.Function3 loader) {
        cancelJobs();
        LoadingState loadingState = new LoadingState(danmakuMatch);
        this.statusFlow.setValue(loadingState);
        this.loadJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MergedSuspendLambda(this, danmakuMatch, loader, null));
    }

    /**
     * Does nothing when there is no engine. When enabled, it hides danmaku and stores false. When
     * disabled, it stores true and pushes settings to the engine before showing it.
     */
    public final void toggleDanmaku() {
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine == null) {
            return;
        }
        DanmakuSettings value = (DanmakuSettings) this.settings.getValue();
        if (value.isEnabled) {
            danmakuEngine.hide();
            this.settingsStore.setEnabled(false);
        } else {
            this.settingsStore.setEnabled(true);
            // value was read before setEnabled(true) and still has isEnabled false. Mask 65534
            // clears bit 0, which forces isEnabled true, and sets bit 14, which keeps the API URL.
            danmakuEngine.updateSettings(DanmakuSettings.copy(value, 65534));
            danmakuEngine.show();
        }
    }

    /**
     * Cancels jobs, then republishes the stored keyword and list as AnimeSearchResults and returns
     * true. With nothing stored, no state changes and it returns false.
     */
    public final boolean restoreResults() {
        kotlin.Pair restored = this.restoredResults;
        if (restored == null) {
            return false;
        }
        List list = (List) restored.getSecond();
        cancelJobs();
        String keyword = (String) restored.getFirst();
        this.statusFlow.setValue(new AnimeSearchResults(keyword, list));
        Timber.i("[TvDanmaku] restored anime results count=%d", Integer.valueOf(list.size()));
        return true;
    }
}
