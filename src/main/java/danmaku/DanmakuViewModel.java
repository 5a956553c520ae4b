package danmaku;

import android.net.Uri;

import androidx.compose.foundation.text.selection.n1_2;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;

import timber.log.Timber;
import app.media.sync.DanmakuPrefs;
import app.metadata2.MediaUtils;
import app.settings.SuspendTaskLambda;

import factory.DefaultDanmakuEngine;

import java.util.List;

import wm.b2_2;
import wm.j2_2;

import zm.i1_2;
import kotlin.jvm.internal.Intrinsics;

/** Drives the TV danmaku panel as an explicit idle/loading/result/error state machine. */
public final class DanmakuViewModel extends ViewModel {
    public final DanmakuPrefs settingsStore;
    public final DanmakuLoader callbacks;
    public final uj.p_2 engineFactory;
    public final cn.e_2 scope;
    public DanmakuEngine engine;
    public final i1_2 matchesFlow;
    public final zm.t0_2 matches;
    public final i1_2 queryFlow;
    public final zm.t0_2 query;
    public final zm.t0_2 settings;
    public final i1_2 statusFlow;
    public final zm.t0_2 status;

    public j2_2 searchJob;
    public j2_2 loadJob;
    public DanmuApi dataSource;
    public aj.c0_2 restoredResults;

    public j2_2 observeJob;

    public String apiUrl;

    /**
     * Both the match list and the status start in their empty or idle values. The settings flow is
     * taken straight from the prefs store, so the settings always show the stored values.
     */
    public DanmakuViewModel(DanmakuPrefs danmakuPrefs, DanmakuLoader callbacks) {
        DefaultDanmakuEngine engineFactory = new DefaultDanmakuEngine(5);
        this.settingsStore = danmakuPrefs;
        this.callbacks = callbacks;
        this.engineFactory = engineFactory;
        scope = wm.g0_2.a(gj.i_2.c(wm.i0_2.d(), cn.q_2.a));
        i1_2 matchesState = zm.m_2.c(kotlin.collections.w_2.i);
        this.matchesFlow = matchesState;
        this.matches = zm.m_2.g(matchesState);
        i1_2 queryState = zm.m_2.c("");
        this.queryFlow = queryState;
        this.query = zm.m_2.g(queryState);
        zm.t0_2 settingsState = danmakuPrefs.settingsFlow;
        this.settings = settingsState;
        i1_2 statusState = zm.m_2.c(IdleState.INSTANCE);
        this.statusFlow = statusState;
        this.status = zm.m_2.g(statusState);
        wm.i0_2.p(androidx.lifecycle.x0_2.j(this), null, null, new SuspendTaskLambda(this, null, 13), 3);
    }

    /**
     * Returns the data source for the current API URL, or null after an ErrorState has been
     * posted.
     */
    public final DanmuApi ensureDataSource() {
        String normalized = kotlin.text.t_2.B1(kotlin.text.t_2.z1(((DanmakuSettings) this.settings.i.getValue()).danmakuApiUrl).toString(), '/');
        // A changed URL invalidates the running jobs and the cached source that belong to the old
        // address. apiUrl is updated here, so this reset happens once per change.
        if (!Intrinsics.areEqual(normalized, this.apiUrl)) {
            cancelJobs();
            this.dataSource = null;
            this.apiUrl = normalized;
        }
        // An unusable normalized URL leaves the cached source untouched and reports the error
        // instead.
        if (kotlin.text.t_2.V0(normalized)) {
            this.statusFlow.q(null, new ErrorState("\u5c1a\u672a\u914d\u7f6e\u5f39\u5e55 API\uff0c\u8bf7\u914d\u7f6e\u5f39\u5e55\u6e90\u6216\u9009\u62e9\u672c\u5730\u6587\u4ef6"));
            return null;
        }
        // The source is built lazily and reused until the URL changes. A failed build leaves it
        // null, so this call returns null and the next call tries again.
        if (this.dataSource == null) {
            try {
                this.dataSource = MediaUtils.createDataSource(normalized);
                Timber.i("[TvDanmaku] API data source refreshed");
            } catch (Exception e) {
                this.statusFlow.q(null, new ErrorState("\u5f39\u5e55 API \u5730\u5740\u65e0\u6548\uff0c\u8bf7\u4fee\u6539\u914d\u7f6e"));
                Timber.e(e, "[TvDanmaku] API initialization failed");
            }
        }
        return this.dataSource;
    }

    /**
     * Cancels only the search work, the load work and any request in flight. observeJob and the
     * engine are left for reset and onCleared. Fields are nulled so a later call cancels nothing
     * twice.
     */
    public final void cancelJobs() {
        b2_2 searchTask = this.searchJob;
        if (searchTask != null) {
            searchTask.q(null);
        }
        this.searchJob = null;
        b2_2 loadTask = this.loadJob;
        if (loadTask != null) {
            loadTask.q(null);
        }
        this.loadJob = null;
        DanmuApi danmuApi = this.dataSource;
        if (danmuApi != null) {
            danmuApi.cancelRequest();
        }
    }

    /**
     * Full teardown. The engine is released before its player listener is removed, and the scope
     * is cancelled last because the engine and loadJob were started in it.
     */
    @Override
    public final void onCleared() {
        cancelJobs();
        b2_2 observeTask = this.observeJob;
        if (observeTask != null) {
            observeTask.q(null);
        }
        this.observeJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            Timber.i("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.U(danmakuEngine.playerListener);
        }
        this.engine = null;
        DanmuApi danmuApi = this.dataSource;
        if (danmuApi != null) {
            danmuApi.cancelRequest();
        }
        b2_2 loadTask = this.loadJob;
        if (loadTask != null) {
            loadTask.q(null);
        }
        wm.g0_2.b(this.scope, null);
    }

    /**
     * Same teardown as onCleared, but the scope stays alive so createEngine can build a new
     * engine. Every flow returns to its initial value.
     */
    public final void reset() {
        cancelJobs();
        b2_2 observeTask = this.observeJob;
        if (observeTask != null) {
            observeTask.q(null);
        }
        this.observeJob = null;
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine != null) {
            Timber.i("[DanmakuEngine] destroy() called");
            danmakuEngine.release();
            danmakuEngine.player.U(danmakuEngine.playerListener);
        }
        this.engine = null;
        this.restoredResults = null;
        this.matchesFlow.q(null, kotlin.collections.w_2.i);
        this.queryFlow.q(null, "");
        this.statusFlow.q(null, IdleState.INSTANCE);
        Timber.i("[TvDanmaku] Engine reset; search/load/scan cancelled");
    }

    /**
     * Idempotent: while an engine exists, later calls return it unchanged, even for a different
     * player.
     */
    public final DanmakuEngine createEngine(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        DanmakuEngine existing = this.engine;
        if (existing != null) {
            Timber.w("[TvDanmaku] Engine already initialized, reuse existing instance");
            return existing;
        }
        DanmakuEngine created = (DanmakuEngine) this.engineFactory.C(player, this.scope);
        this.engine = created;
        // Settings are applied before show() so the first visible frame already uses the stored
        // values.
        created.updateSettings((DanmakuSettings) this.settings.i.getValue());
        if (((DanmakuSettings) this.settings.i.getValue()).isEnabled) {
            created.show();
        }
        Timber.Forest logger = Timber.Forest;
        logger.i("[TvDanmaku] initial settings enabled=%s opacity=%.2f size=%.2f speed=%.2f",
                ((DanmakuSettings) this.settings.i.getValue()).isEnabled,
                ((DanmakuSettings) this.settings.i.getValue()).opacity,
                ((DanmakuSettings) this.settings.i.getValue()).fontSize,
                ((DanmakuSettings) this.settings.i.getValue()).speed);
        logger.i("[TvDanmaku] Engine initialized player=%s", player);
        return created;
    }

    public final void scan(String keyword, SearchState searchState, uj.p_2 handler) {
        cancelJobs();
        DanmuApi api = ensureDataSource();
        // ensureDataSource has already posted an ErrorState, so the status is left as it is.
        if (api == null) {
            return;
        }
        this.statusFlow.q(null, searchState);
        // Launched outside this.scope, unlike the load job started in startSearch.
        this.searchJob = wm.i0_2.p(androidx.lifecycle.x0_2.j(this), null, null, new n1_2(keyword, handler, api, this, null), 3);
    }

    /**
     * Maps the URI scheme: smb gives SMB, http and https give WEBDAV, and any other or missing
     * scheme stays LOCAL_FILE.
     */
    public final void loadSource(DanmakuLocalFile danmakuLocalFile) {
        Uri uri = danmakuLocalFile.uri;
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        String scheme = uri.getScheme();
        SourceType sourceType = SourceType.LOCAL_FILE;
        if (scheme != null) {
            // Switching on hashCode needs the equals check in each case to rule out hash
            // collisions.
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
        startSearch(new DanmakuMatch(uriString, sourceType, danmakuLocalFile.name, null, 24), new LoadDanmakuSuspend(this, danmakuLocalFile, null, 0));
    }

    public final void startSearch(DanmakuMatch danmakuMatch, uj.q_2 loader) {
        cancelJobs();
        LoadingState loadingState = new LoadingState(danmakuMatch);
        this.statusFlow.q(null, loadingState);
        // The status is already LoadingState before this job starts, so observers never see the
        // previous result during a load.
        this.loadJob = wm.i0_2.p(this.scope, null, null, new n1_2(this, danmakuMatch, loader, null), 3);
    }

    /**
     * Does nothing until createEngine has run.
     */
    public final void toggleDanmaku() {
        DanmakuEngine danmakuEngine = this.engine;
        if (danmakuEngine == null) {
            return;
        }
        DanmakuSettings value = (DanmakuSettings) this.settings.i.getValue();
        if (value.isEnabled) {
            danmakuEngine.hide();
            this.settingsStore.setEnabled(false);
        } else {
            // The settings value read above still has isEnabled false. Mask 65534 (0xFFFE) clears
            // bit 0, which forces isEnabled true, and keeps bit 14, so the API URL is kept.
            this.settingsStore.setEnabled(true);
            danmakuEngine.updateSettings(DanmakuSettings.copy(value, 65534));
            danmakuEngine.show();
        }
    }

    /**
     * Returns false when nothing has been saved. Otherwise it stops running work and shows the
     * saved keyword and list again.
     */
    public final boolean restoreResults() {
        aj.c0_2 restored = this.restoredResults;
        if (restored == null) {
            return false;
        }
        List list = (List) restored.z;
        cancelJobs();
        String keyword = (String) restored.i;
        this.statusFlow.q(null, new AnimeSearchResults(keyword, list));
        Timber.i("[TvDanmaku] restored anime results count=%d", Integer.valueOf(list.size()));
        return true;
    }
}
