package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.media.AudioManager;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.ZhipuService;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanAIClient;
import com.garretec.tv.data.scraper.ai.RoutingAIScraper;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;

import app.media.sync.CredentialStore;
import app.media.sync.RemoteApi;
import app.media.sync.MediaSourceStore;
import app.media.sync.LocalMediaRepositoryImpl;
import app.remote.OmdbRatingsFetcher;
import app.media.sync.MediaPreferenceCache;

import app.scrape.CloudScanCoordinator;
import app.scrape.FolderLockRepository;
import app.scrape.CloudScraper;
import app.scrape.WebDavScopeScanner;

import app.scope.ScopeRepository;
import app.scope.MediaSourceScanner;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;

import app.smb.SmbConnectionPool;
import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;

import app.settings.AiCredentialStore;
import app.settings.ConfigTask;

import app.webdav.WebDavApi;

import app.trailer.TrailerRepository;
import app.navigation.Navigator;
import app.command.CommandRouter;
import app.providers.MediaService;
import app.datasource.AuthenticatedDataSourceFactory;
import app.media.sync.LazyFactory;
import app.media3.EpisodeSource;
import app.media5.ImageCache;
import app.media3.NamedQualifier;
import app.media3.ApiKeyFlows;

import timber.log.Timber;
import kotlin.LazyKt;
import app.defaults.DefaultsProvider;
import app.config.ConfigRepository;
import org.jellyfin.sdk.api.client.ApiClient;
import tmdb.TmdbService;
import tmdb.OmdbApi;
import tmdb.SimklService;
import tmdb.TmdbApi;
import org.koin.android.ext.koin.ModuleExtKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bodies of the module's single and factory definitions, selected by {@code index}.
 */
public final class DefinitionFactory2 implements Function2 {

    /**
     * Chosen once at construction and never changed, so each instance always builds the same
     * definition.
     */
    public final int index;

    public DefinitionFactory2(int index) {
        this.index = index;
    }

    /**
     * The receiver is cast to Scope and param to ParametersHolder without a check, so passing other
     * types throws ClassCastException before any definition runs.
     */
    @Override
    public Object invoke(Object receiver, Object param) {
        switch (index) {

            case 0: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Every Retrofit client in this class takes the one OkHttpClient from the scope,
                // so interceptors, timeouts and caching set there apply to all of these APIs.
                // Retrofit rejects a base URL that doesn't end in "/". Relative endpoint paths
                // resolve under the "/3/" segment, so "search/movie" lands at "/3/search/movie". A
                // leading "/" on an endpoint would drop that segment.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.mediaproxy.example/3/")
                        .client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                Object service = retrofit.create(TmdbService.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (TmdbService) service;
            }

            case 1: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.omdbapi.com/")
                        .client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                Object service = retrofit.create(OmdbApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (OmdbApi) service;
            }

            case 2: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.simkl.com/")
                        .client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                Object service = retrofit.create(SimklService.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (SimklService) service;
            }

            case 3: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolving SettingsStore also resolves SimklApi, so the Simkl Retrofit client is
                // built first.
                return new MediaPreferenceCache((SimklService) $this$single.get(Reflection.getOrCreateKotlinClass(SimklService.class), null, null));
            }

            case 4: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The "/v3.2/" segment is kept only if endpoint paths stay relative, just as for
                // the first client.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://webservice.fanart.tv/v3.2/")
                        .client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                Object service = retrofit.create(TmdbApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (TmdbApi) service;
            }

            case 5: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ImageCache(ModuleExtKt.androidContext($this$single));
            }

            case 6: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Depends on the DAO definition below, which comes from AppDatabase, so the
                // database is opened before this cache exists.
                return new FolderLockRepository((EpisodeLockDao) $this$single.get(Reflection.getOrCreateKotlinClass(EpisodeLockDao.class), null, null));
            }

            case 7: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return ((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).episodeLockDao();
            }

            case 8: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Arguments are positional. TmdbScraper receives two AiScraper arguments, and both
                // resolve the same unqualified binding, which is the one chosen by the Zhipu or
                // Hunyuan fallback logic if that is what the scope binds.
                return new CloudScraper(
                        (TmdbService) $this$single.get(Reflection.getOrCreateKotlinClass(TmdbService.class), null, null),
                        (TmdbApi) $this$single.get(Reflection.getOrCreateKotlinClass(TmdbApi.class), null, null),
                        (ImageCache) $this$single.get(Reflection.getOrCreateKotlinClass(ImageCache.class), null, null),
                        ModuleExtKt.androidContext($this$single),
                        (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(AiParser.class), null, null),
                        (FolderLockRepository) $this$single.get(Reflection.getOrCreateKotlinClass(FolderLockRepository.class), null, null),
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))),
                        LazyKt.lazy(new DependencyProvider($this$single, 0)),
                        (SemanticCacheDao) $this$single.get(Reflection.getOrCreateKotlinClass(SemanticCacheDao.class), null, null),
                        (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(AiParser.class), null, null)
                );
            }

            case 9: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SmbConnectionPool(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))), 62);
            }

            case 10: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return ConfigRepository.copy((ConfigRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null),
                        null, null,
                        (DefaultsProvider) $this$single.get(Reflection.getOrCreateKotlinClass(DefaultsProvider.class), null, null), 15);
            }

            case 11: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new LocalMediaRepositoryImpl(
                        (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
                );
            }

            case 12: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reading the field initializes ApiKeyFlows before the key is resolved.
                kotlin.Lazy keyStore = ApiKeyFlows.keyStore;
                return NamedQualifier.named("tmdb");
            }

            case 13: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return "OMDB_API_KEY_PLACEHOLDER";
            }

            case 14: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new OmdbRatingsFetcher(
                        (OmdbApi) $this$single.get(Reflection.getOrCreateKotlinClass(OmdbApi.class), null, null),
                        new LazyFactory(22),
                        (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null)
                );
            }

            case 15: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Failures are logged and then rethrown, so whoever resolves this definition still
                // sees the exception.
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    boolean hasBuild = !kotlin.text.StringsKt.isBlank("SILICONFLOW_API_KEY_PLACEHOLDER");
                    String prefKey = aiStore.getSiliconFlowApiKey();
                    boolean hasPrefs = !(prefKey == null || kotlin.text.StringsKt.isBlank(prefKey));
                    Timber.Forest.i("[AI_SCRAPE] SiliconFlowAI init buildKey=%s prefKey=%s", hasBuild, hasPrefs);
                    return new SiliconFlowScraper((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), aiStore);
                } catch (Exception e2) {
                    Timber.Forest.e(e2, "SiliconFlowAI init failed, AI scraping disabled");
                    throw e2;
                }
            }

            case 16: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This builds AiTitleExtractor whether or not a key is stored. The key state is
                // only logged here. The gating happens in the AiScraper definition that follows.
                AiCredentialStore concrete = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                String concreteKey = concrete.getZhipuApiKey();
                Timber.Forest.i("[AI_SCRAPE] ZhipuAIClient concrete init prefKey=%s", !(concreteKey == null || kotlin.text.StringsKt.isBlank(concreteKey)));
                return new ZhipuService(
                        (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                        concrete
                );
            }

            case 17: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Any missing key or exception during resolution ends in this fallback, so this
                // definition never throws.
                NoOpAiService fallback = NoOpAiService.instance;
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    String apiKey = aiStore.getZhipuApiKey();
                    // A key is used only when it is non-null and X0 returns false for it.
                    boolean isBlank = apiKey == null || kotlin.text.StringsKt.isBlank(apiKey);
                    Timber.Forest.i("[AI_SCRAPE] ZhipuAIClient init prefKey=%s", !isBlank);
                    // The key is checked once, when this definition runs. A key saved later does
                    // not change an instance already returned.
                    if (isBlank) {
                        Timber.Forest.w("[AI_SCRAPE] ZhipuAIClient skipped: no API key configured");
                    } else {
                        // Resolved through the scope, not constructed here, so it reuses the
                        // AiTitleExtractor definition and its OkHttpClient.
                        return (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(ZhipuService.class), null, null);
                    }
                } catch (Exception e3) {
                    Timber.Forest.e(e3, "ZhipuAIClient init failed");
                }
                return fallback;
            }

            case 18: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same pattern as the Zhipu concrete client: built unconditionally, with the key
                // state only logged.
                AiCredentialStore concrete = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                String concreteKey = concrete.getHunyuanApiKey();
                Timber.Forest.i("[AI_SCRAPE] HunyuanAIClient concrete init prefKey=%s", !(concreteKey == null || kotlin.text.StringsKt.isBlank(concreteKey)));
                return new HunyuanAIClient(
                        (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                        concrete
                );
            }

            case 19: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Mirrors the Zhipu case. A blank key or any exception gives the fallback, so
                // resolution never fails here.
                NoOpAiService fallback2 = NoOpAiService.instance;
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    String apiKey2 = aiStore.getHunyuanApiKey();
                    boolean isBlank2 = apiKey2 == null || kotlin.text.StringsKt.isBlank(apiKey2);
                    Timber.Forest.i("[AI_SCRAPE] HunyuanAIClient init prefKey=%s", !isBlank2);
                    if (isBlank2) {
                        Timber.Forest.w("[AI_SCRAPE] HunyuanAIClient skipped: no API key configured");
                    } else {
                        // Resolved through the HunyuanAIClient definition, so the client is shared
                        // with anything else that resolves it directly.
                        return (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(HunyuanAIClient.class), null, null);
                    }
                } catch (Exception e4) {
                    Timber.Forest.e(e4, "HunyuanAIClient init failed");
                }
                return fallback2;
            }

            case 20: {
                // This is the only definition here that reads its parameters. Callers must pass
                // them positionally: 0 is the Context, 1 is the user, 2 is the password.
                Scope $this$factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "<destruct>");
                Context context = (Context) it.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class));
                String user = (String) it.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
                String pass = (String) it.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
                return new AuthenticatedDataSourceFactory(context, user, pass);
            }

            case 21: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Obtained through getInstance with the Android context rather than constructed,
                // so every caller shares whatever instance that method hands out.
                return CustomAiConfigStore.LOCK.getInstance(ModuleExtKt.androidContext($this$single));
            }

            case 22: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CommandRouter(
                        ModuleExtKt.androidContext($this$single),
                        (ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                        (TrailerRepository) $this$single.get(Reflection.getOrCreateKotlinClass(TrailerRepository.class), null, null),
                        (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (AudioManager) $this$single.get(Reflection.getOrCreateKotlinClass(AudioManager.class), null, null),
                        (MediaService) $this$single.get(Reflection.getOrCreateKotlinClass(MediaService.class), null, null),
                        (EpisodeSource) $this$single.get(Reflection.getOrCreateKotlinClass(EpisodeSource.class), null, null),
                        androidx.lifecycle.p0_2.H.E
                );
            }

            case 23: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Wraps the AiConfigStore from the definition above, so both read the same
                // configuration object.
                return new CustomAiProvider((CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null));
            }

            case 24: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore credentialStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                CustomAiConfigStore configStore = (CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null);
                CustomAiProvider custom = (CustomAiProvider) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiProvider.class), null, null);
                // Runs every time this definition is built, before any credential is read for the
                // log below.
                credentialStore.removeLegacyAiSwitch();
                // This value and the flags down to hasH feed only the log line. RoutingAIScraper
                // receives the stores and the scope, not these values, so editing them does not
                // change routing.
                Boolean aiSwitch = Boolean.TRUE;
                Boolean customEnabled = configStore.loadConfig().isEnabled();
                Boolean customValid = configStore.loadConfig().isValid();
                Boolean silicon = credentialStore.hasUsableAiKey();
                boolean hasZ;
                // A Zhipu key counts when the flow value passes the X0 check. The stored key is
                // read only when the flow value does not.
                if (!kotlin.text.StringsKt.isBlank((String) ApiKeyFlows.zhipuKey.getValue())) {
                    hasZ = true;
                } else {
                    String zk = credentialStore.getZhipuApiKey();
                    hasZ = !(zk == null || kotlin.text.StringsKt.isBlank(zk));
                }
                boolean hasH;
                // Same rule for Hunyuan: the flow value wins, and the credential store is the
                // second source.
                if (!kotlin.text.StringsKt.isBlank((String) ApiKeyFlows.hunyuanKey.getValue())) {
                    hasH = true;
                } else {
                    String hk = credentialStore.getHunyuanApiKey();
                    hasH = !(hk == null || kotlin.text.StringsKt.isBlank(hk));
                }
                Timber.Forest.i("[CustomAI] RoutingAIScraper init aiEnabled=%s customEnabled=%s customValid=%s silicon=%s zhipu=%s hunyuan=%s",
                        aiSwitch,
                        customEnabled,
                        customValid,
                        silicon,
                        hasZ,
                        hasH);
                // The two fallbacks receive the scope itself, not already resolved scrapers. Index
                // 0 and index 1 select their behaviour.
                return new RoutingAIScraper(
                        new ConfigTask(credentialStore, 1),
                        custom,
                        new AiScraperFallback(credentialStore, $this$single, 0),
                        new AiScraperFallback(credentialStore, $this$single, 1)
                );
            }

            case 25: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The error is logged and rethrown, so a failure in WebDavApi, CredentialStore,
                // MediaRepository or MediaDao still reaches the caller.
                try {
                    return new WebDavScopeScanner(
                            (app.webdav.WebDavSource) $this$single.get(Reflection.getOrCreateKotlinClass(app.webdav.WebDavSource.class), null, null),
                            (CredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null),
                            (app.media.sync.RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, null),
                            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))),
                            (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null)
                    );
                } catch (Exception e5) {
                    Timber.Forest.e(e5, "WebDavScanner init failed");
                    throw e5;
                }
            }

            case 26: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ScopeRepository((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
            }

            case 27: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ScanCoordinator and MediaScopeScanner both resolve this ScanGate binding.
                // Whether they share one gate depends on how the scope holds it.
                return new ScopeScanGate();
            }

            case 28: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolving this builds the WebDAV and SMB scanners, the cloud coordinator and the
                // gate first. A failure in any of them, including the rethrown WebDavScanner
                // error, stops the scanner from being built.
                return new MediaSourceScanner(
                        (ScopeRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null),
                        (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null),
                        (WebDavScopeScanner) $this$single.get(Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, null),
                        (SmbLibraryScanner) $this$single.get(Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, null),
                        (SmbConfigResolver) $this$single.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null),
                        (CloudScanCoordinator) $this$single.get(Reflection.getOrCreateKotlinClass(CloudScanCoordinator.class), null, null),
                        (ScopeScanGate) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null),
                        (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null),
                        ((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaSourceDao(),
                        androidx.lifecycle.LifecycleKt.getCoroutineScope(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                );
            }

            // Handles index 29 and every index not matched above, so an out-of-range index builds
            // a ScanCoordinator instead of failing.
            default: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Depends on MediaScopeScanner and therefore on the whole scanner chain above. It
                // resolves the same ImportEligibility and ScanGate bindings.
                return new ScopeCoordinator(
                        (MediaSourceScanner) $this$single.get(Reflection.getOrCreateKotlinClass(MediaSourceScanner.class), null, null),
                        (ScopeRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null),
                        (ScopeScanGate) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null),
                        (MediaSourceStore) $this$single.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null),
                        (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null),
                        androidx.lifecycle.LifecycleKt.getCoroutineScope(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                );
            }
        }
    }
}
