/*
 * Holds the construction bodies of a Koin module's definitions in one Function2, where the index
 * chosen at construction decides which object invoke builds. Every branch casts its two arguments
 * to the Koin Scope and ParametersHolder and checks them for null, then builds its result. Most
 * branches resolve their dependencies from the scope by class, with no qualifier and no
 * parameters. Several branches depend on types built by other branches, such as CloudScraper
 * needing TmdbService, TmdbApi, ImageCache and FolderLockRepository. Case 20 is the only
 * factory-style body, and it reads three positional parameters instead of looking anything up.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.scraper.ai.AiParser;

import app.media.sync.MediaSourceStore;
import app.media.sync.LocalMediaRepositoryImpl;
import app.remote.OmdbRatingsFetcher;
import app.media.sync.MediaPreferenceCache;

import app.scrape.FolderLockRepository;
import app.scrape.CloudScraper;

import app.scope.ScopeRepository;
import app.scope.MediaSourceScanner;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;

import app.smb.SmbConnectionPool;



import app.datasource.AuthenticatedDataSourceFactory;
import app.di.ArtistRequestFactory;
import app.media5.ImageCache;
import app.media5.StringResources;
import app.media5.ProviderRegistry;

import kotlin.LazyKt;
import org.jellyfin.sdk.api.client.HttpClientOptions;
import org.jellyfin.sdk.Jellyfin;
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
public final class ServiceDefinitionFactory implements Function2 {

    /**
     * Selects the definition that invoke builds. It is final and the switch on it has no other
     * input, so one instance always builds the same kind of object.
     */
    public final int index;

    public ServiceDefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * The receiver is cast to Scope and param to ParametersHolder without a check, so passing other
     * types throws ClassCastException before any definition runs.
     */
    @Override
    public Object invoke(Object receiver, Object param) {
        // Only indexes 0 to 14 and 20 have their own case, and any other index falls to default
        // and builds a ScopeCoordinator. For example, new
        // ServiceDefinitionFactory(17).invoke(scope, params) and new
        // ServiceDefinitionFactory(-1).invoke(scope, params) both return a ScopeCoordinator.
        switch (index) {

            case 0: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Retrofit rejects a base URL that does not end in a slash. The trailing slash
                // also keeps the version segment, so a relative endpoint path in the service
                // interface is appended after it instead of replacing it. The HTTP client is
                // whatever OkHttpClient the scope resolves, as in cases 1, 2 and 4.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.mediaproxy.example/3/")
                        .client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                // Retrofit generates the interface implementation at this point, and the not-null
                // check enforces the non-null return type before the cast.
                Object service = retrofit.create(TmdbService.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (TmdbService) service;
            }

            case 1: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same construction as case 0 with another base URL and service interface, over
                // the OkHttpClient the scope resolves.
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
                // Needs SimklService, the type case 2 returns, and Koin's get throws if no
                // definition for that type is registered in the graph.
                return new MediaPreferenceCache((SimklService) $this$single.get(Reflection.getOrCreateKotlinClass(SimklService.class), null, null));
            }

            case 4: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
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
                // androidContext reads the Context given when Koin was started, and Koin throws
                // here if none was given.
                return new ImageCache(ModuleExtKt.androidContext($this$single));
            }

            case 6: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes EpisodeLockDao, the type case 7 returns, rather than the database itself.
                return new FolderLockRepository((EpisodeLockDao) $this$single.get(Reflection.getOrCreateKotlinClass(EpisodeLockDao.class), null, null));
            }

            case 7: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Obtains the DAO from the AppDatabase that the scope resolves, so this body needs
                // the database definition to be registered.
                return ((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).episodeLockDao();
            }

            case 8: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves the types built by cases 0, 4, 5 and 6, so building a CloudScraper can
                // trigger those bodies first. It gets a fresh coroutine scope on the IO dispatcher
                // with a SupervisorJob, so one failed child coroutine does not cancel its
                // siblings. The DependencyProvider over this scope is wrapped in a Kotlin Lazy, so
                // its value is computed on first access rather than during construction.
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
                // The pool gets its own IO-dispatcher scope with a SupervisorJob, so a failing
                // child coroutine leaves the others running. Nothing in this class keeps a
                // reference to that scope or cancels it.
                return new SmbConnectionPool(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))), 62);
            }

            case 10: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The Jellyfin instance is resolved first because createApi is called on it and
                // its client and device info are passed back into that same call.
                Jellyfin jellyfin = (Jellyfin) $this$single.get(Reflection.getOrCreateKotlinClass(Jellyfin.class), null, null);
                // No base URL or token yet; the SDK's client and device info, the registered HTTP options.
                return jellyfin.createApi(null, null, jellyfin.getClientInfo(), jellyfin.getDeviceInfo(),
                        (HttpClientOptions) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClientOptions.class), null, null));
            }

            case 11: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Requires CloudScraper, so resolving this repository also pulls in the whole
                // dependency chain of case 8.
                return new LocalMediaRepositoryImpl(
                        (AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null),
                        (CloudScraper) $this$single.get(Reflection.getOrCreateKotlinClass(CloudScraper.class), null, null),
                        (ImageCache) $this$single.get(Reflection.getOrCreateKotlinClass(ImageCache.class), null, null)
                );
            }

            case 12: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reading the field initializes ApiKeyFlows before the key is resolved.
                kotlin.Lazy keyStore = ProviderRegistry.lazyFirst;
                // The result is whatever StringResources returns for the "tmdb" key. The scope and
                // parameters are only null-checked, not read.
                return StringResources.getString("tmdb");
            }

            case 13: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns this literal unchanged, without reading the scope or the parameters.
                return "OMDB_API_KEY_PLACEHOLDER";
            }

            case 14: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The ArtistRequestFactory is built here with index 1 instead of being resolved
                // from the scope, so each OmdbRatingsFetcher made by this body gets its own
                // instance. OmdbApi is the type case 1 returns.
                return new OmdbRatingsFetcher(
                        (OmdbApi) $this$single.get(Reflection.getOrCreateKotlinClass(OmdbApi.class), null, null),
                        new ArtistRequestFactory(1),
                        (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null)
                );
            }

            case 20: {
                Scope $this$factory = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "<destruct>");
                // Values are read by position, so callers must pass them in the order Context,
                // user, password. For example, parametersOf(ctx, "user1", "secret") yields user
                // "user1" and pass "secret". Koin's elementAt fails when the holder has fewer
                // values than the index asks for.
                Context context = (Context) it.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class));
                String user = (String) it.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
                String pass = (String) it.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
                return new AuthenticatedDataSourceFactory(context, user, pass);
            }

            default: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The coroutine scope comes from the process-wide lifecycle rather than from any
                // activity, so the coordinator's coroutines are not tied to a single screen. Five
                // dependencies are resolved from the scope before that lifecycle scope is read.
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
