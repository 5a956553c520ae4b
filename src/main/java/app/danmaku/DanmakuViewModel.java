/*
 * Coordinates danmaku for playback by holding one DanmakuEngine tied to a player, an API
 * SearchRequest that is rebuilt when the configured URL changes, and the search, load and scan job
 * handles. It exposes results, query, settings and uiState beside the mutable holders it writes.
 * Settings are read as snapshots through settings.i.getValue(). Every search and load calls
 * cancelJobs before launching new work. toggleDanmaku does nothing until initEngine has run.
 * resetEngine clears the engine and the UI state for reuse, while d additionally hands scope to
 * vm.g0_2.b.
 */
package app.danmaku;

import android.net.Uri;

import androidx.compose.foundation.text.selection.o1_2;
import androidx.media3.common.Player;

import api.SuspendTask;
import app.remote.DanmakuPrefs;
import app.text.saver.LambdaSwitch;
import java.util.List;
import vm.b2_2;
import vm.j2_2;
import vm.l2_2;
import ym.j1_2;
import kotlin.jvm.internal.Intrinsics;

public final class DanmakuViewModel extends androidx.lifecycle.f1_2 {
    /**
     * Handle of the latest loadDanmaku run. cancelJobs calls q(null) on it and then sets it to
     * null.
     */
    public j2_2 loadJob;
    public j2_2 searchJob;
    /**
     * Last URL seen by ensureDataSource; when the URL differs, dataSource is dropped and rebuilt.
     */
    public String currentApiUrl;
    /**
     * Only resetEngine and d touch scanJob; cancelJobs leaves it alone.
     */
    public j2_2 scanJob;
    public DanmakuEngine engine;
    /**
     * cancelJobs only calls cancel on it. It is set to null only by ensureDataSource when the URL
     * changes, so the same request is reused until then.
     */
    public SearchRequest dataSource;
    /**
     * restoreAnimeResults reads its i as a String and its A as a List. resetEngine sets it back to
     * null.
     */
    public zi.b0_2 lastAnimeResults;
    public final DanmakuPrefs preferences;
    public final PlaybackStateStore sourceConfig;
    /**
     * Created as LambdaSwitch(21). initEngine calls C(player, scope) on it and casts the result to
     * DanmakuEngine.
     */
    public final tj.p_2 engineFactory;
    public final bn.e_2 scope;
    public final j1_2 mutableResults;
    public final ym.u0_2 results;
    public final j1_2 mutableQuery;
    public final ym.u0_2 query;
    public final ym.u0_2 settings;
    public final j1_2 mutableUiState;
    public final ym.u0_2 uiState;

    /**
     * uiState starts at IdleState and query at "". settings is the very reference exposed by
     * preferences.settings, so the model sees whatever the prefs publish.
     */
    public DanmakuViewModel(DanmakuPrefs preferences, PlaybackStateStore sourceConfig) {
        super();
        this.preferences = preferences;
        this.sourceConfig = sourceConfig;
        this.engineFactory = new LambdaSwitch(21);
        l2_2 supervisorJob = vm.i0_2.d();
        dn.e_2 defaultDispatcher = vm.w0_2.a;
        this.scope = vm.g0_2.a(fj.i_2.c(supervisorJob, bn.q_2.a));
        this.mutableResults = ym.n_2.c(kotlin.collections.x_2.i);
        this.results = ym.n_2.g(this.mutableResults);
        this.mutableQuery = ym.n_2.c("");
        this.query = ym.n_2.g(this.mutableQuery);
        this.settings = preferences.settings;
        this.mutableUiState = ym.n_2.c(IdleState.INSTANCE);
        this.uiState = ym.n_2.g(this.mutableUiState);
        vm.i0_2.p(androidx.lifecycle.y0_2.j(this), null, null, new SuspendTask(this, null, 13), 3);
    }

    /**
     * Same engine teardown as resetEngine: cancelJobs, scanJob, release and player.U with the
     * listener. It then cancels dataSource and loadJob again and passes scope to vm.g0_2.b. Unlike
     * resetEngine it leaves lastAnimeResults and the state holders as they are.
     */
    @Override
    public final void d() {
        cancelJobs();
        b2_2 coroutineJob = this.scanJob;
        if (coroutineJob != null) {
            coroutineJob.q(null);
        }
        this.scanJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            pw.c_2.a.f("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.U(danmakuEngine.playerListener);
        }
        this.engine = null;
        SearchRequest searchRequest = this.dataSource;
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        b2_2 coroutineJob2 = this.loadJob;
        if (coroutineJob2 != null) {
            coroutineJob2.q(null);
        }
        vm.g0_2.b(this.scope, null);
    }

    /**
     * Returns false and changes nothing when no results were saved. Otherwise it cancels search
     * and load, shows AnimeResultsState again, logs the list size and returns true. The casts
     * throw ClassCastException if pair.i is not a String or pair.A is not a List.
     */
    public final boolean restoreAnimeResults() {
        zi.b0_2 pair = this.lastAnimeResults;
        if (pair == null) {
            return false;
        }
        Object[] objArr = new Object[1];
        Object second = pair.A;
        cancelJobs();
        List list = (List) second;
        this.mutableUiState.q(null, new AnimeResultsState((String) pair.i, list));
        objArr[0] = Integer.valueOf(list.size());
        pw.c_2.a.f("[TvDanmaku] restored anime results count=%d", objArr);
        return true;
    }

    /**
     * dataSource is cancelled but kept, so the next ensureDataSource can reuse the same request
     * object unless the URL has changed.
     */
    public final void cancelJobs() {
        b2_2 coroutineJob2 = this.searchJob;
        if (coroutineJob2 != null) {
            coroutineJob2.q(null);
        }
        this.searchJob = null;
        b2_2 coroutineJob = this.loadJob;
        if (coroutineJob != null) {
            coroutineJob.q(null);
        }
        this.loadJob = null;
        SearchRequest searchRequest = this.dataSource;
        if (searchRequest != null) {
            searchRequest.cancel();
        }
    }

    // Rebuilds the API data source whenever the configured URL changes
    public final SearchRequest ensureDataSource() {
        // The URL comes from the current settings snapshot through t_2.B1 and then t_2.D1 with
        // '/'. It is compared with the previous one before any validity check.
        String apiUrl = kotlin.text.t_2.D1(kotlin.text.t_2.B1(((DanmakuSettings) this.settings.i.getValue()).danmakuApiUrl).toString(), '/');
        // Any URL change, even to one rejected below, cancels running work and forgets the old
        // source, so a request built for the previous URL is never returned.
        if (!Intrinsics.areEqual(apiUrl, this.currentApiUrl)) {
            cancelJobs();
            this.dataSource = null;
            this.currentApiUrl = apiUrl;
        }
        // When t_2.X0 holds for the URL, no source is built; uiState receives an error state and
        // the caller gets null.
        if (kotlin.text.t_2.X0(apiUrl)) {
            this.mutableUiState.q(null, new DanmakuErrorState("尚未配置弹幕 API，请配置弹幕源或选择本地文件"));
            return null;
        }
        if (this.dataSource == null) {
            // If x6.c_2.s throws, dataSource stays null, the error state is set and null is
            // returned. The next call tries again because dataSource is still null.
            try {
                this.dataSource = x6.c_2.s(apiUrl);
                pw.c_2.a.f("[TvDanmaku] API data source refreshed");
            } catch (Exception e2) {
                this.mutableUiState.q(null, new DanmakuErrorState("弹幕 API 地址无效，请修改配置"));
                pw.c_2.a.e(e2, "[TvDanmaku] API initialization failed");
            }
        }
        return this.dataSource;
    }

    /**
     * Returns the existing engine untouched while one exists, even for a different player. A new
     * engine receives the current settings first and is started only if isEnabled is true, so with
     * DEFAULT it is configured but stopped.
     */
    public final DanmakuEngine initEngine(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            pw.c_2.a.n("[TvDanmaku] Engine already initialized, reuse existing instance");
            return danmakuEngine;
        }
        DanmakuEngine danmakuEngine2 = (DanmakuEngine) this.engineFactory.C(player, this.scope);
        this.engine = danmakuEngine2;
        ym.u0_2 settingsState = this.settings;
        danmakuEngine2.applySettings((DanmakuSettings) settingsState.i.getValue());
        if (((DanmakuSettings) settingsState.i.getValue()).isEnabled) {
            danmakuEngine2.start();
        }
        pw.c_2.a.f("[TvDanmaku] initial settings enabled=%s opacity=%.2f size=%.2f speed=%.2f", Boolean.valueOf(((DanmakuSettings) settingsState.i.getValue()).isEnabled), Float.valueOf(((DanmakuSettings) settingsState.i.getValue()).opacity), Float.valueOf(((DanmakuSettings) settingsState.i.getValue()).fontSize), Float.valueOf(((DanmakuSettings) settingsState.i.getValue()).speed));
        pw.c_2.a.f("[TvDanmaku] Engine initialized player=%s", player);
        return danmakuEngine2;
    }

    /**
     * Cancels earlier work before showing LoadingState, then launches o1_2 on scope. The handle is
     * kept in loadJob so that later cancelJobs calls act on it.
     */
    public final void loadDanmaku(DanmakuSource danmakuSource, tj.q_2 loader) {
        cancelJobs();
        this.mutableUiState.q(null, new LoadingState(danmakuSource));
        this.loadJob = vm.i0_2.p(this.scope, null, null, new o1_2(this, danmakuSource, loader, null), 3);
    }

    /**
     * Scheme matching is case-sensitive and tolerates null. "HTTPS", or a URI without a scheme
     * (getScheme returns null), both end up as LOCAL_FILE.
     */
    public final void loadLocalFile(DanmakuFile file) {
        Uri uri = file.uri;
        String uriString = uri.toString();
        String scheme = uri.getScheme();
        SourceType sourceType;
        // smb is read over SMB, http and https over WebDAV, everything else as a local file
        if ("smb".equals(scheme)) {
            sourceType = SourceType.SMB;
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            sourceType = SourceType.WEBDAV;
        } else {
            sourceType = SourceType.LOCAL_FILE;
        }
        String name = file.name;
        loadDanmaku(new DanmakuSource(uriString, sourceType, name, null, 24), new FileDanmakuLoader(this, file, null, 0));
    }

    /**
     * Returns the model to its initial state but keeps scope and dataSource, so initEngine can
     * build a new engine afterwards. Unlike d, it also clears lastAnimeResults, results, query and
     * uiState.
     */
    public final void resetEngine() {
        cancelJobs();
        b2_2 coroutineJob = this.scanJob;
        if (coroutineJob != null) {
            coroutineJob.q(null);
        }
        this.scanJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            pw.c_2.a.f("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.U(danmakuEngine.playerListener);
        }
        this.engine = null;
        this.lastAnimeResults = null;
        this.mutableResults.q(null, kotlin.collections.x_2.i);
        this.mutableQuery.q(null, "");
        this.mutableUiState.q(null, IdleState.INSTANCE);
        pw.c_2.a.f("[TvDanmaku] Engine reset; search/load/scan cancelled");
    }

    /**
     * Stops when ensureDataSource yields null, leaving whatever state it set. Otherwise it shows
     * searchState and launches on androidx.lifecycle.y0_2.j(this) instead of scope, keeping the
     * handle in searchJob.
     */
    public final void search(String keyword, SearchState searchState, tj.p_2 onResult) {
        cancelJobs();
        SearchRequest request = ensureDataSource();
        if (request == null) {
            return;
        }
        this.mutableUiState.q(null, searchState);
        this.searchJob = vm.i0_2.p(androidx.lifecycle.y0_2.j(this), null, null, new o1_2(keyword, onResult,
            request, this, null), 3);
    }

    /**
     * Disabling stops the engine before storing false and does not reapply settings.
     */
    public final void toggleDanmaku() {
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine == null) {
            return;
        }
        DanmakuSettings danmakuSettings = (DanmakuSettings) this.settings.i.getValue();
        DanmakuPrefs danmakuPrefs = this.preferences;
        if (danmakuSettings.isEnabled) {
            danmakuEngine.stop();
            danmakuPrefs.setEnabled(false);
        } else {
            danmakuPrefs.setEnabled(true);
            // Apply the current settings with the enabled flag forced on
            danmakuEngine.applySettings(DanmakuSettings.copy(danmakuSettings, 65534));
            danmakuEngine.start();
        }
    }
}
