package app.di4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.auth4.AuthPreferences;
import app.auth4.AuthStore;

import background.BackgroundController;

import app.baidu2.BaiduApi;
import app.baidu2.StreamResolver;

import app.baidu.BaiduPanProvider;

import com.garretec.tv.data.database.AppDatabase;

import config.ConfigRepository;

import core.ItemRef;
import app.module2.KoinModuleFactory;
import org.jellyfin.sdk.model.DeviceInfo;

import crypto.DigestConfig;

import emby.EmbyDetailRepository;

import app.evvanor.CloudApiConfig;
import app.evvanor.CloudApiService;
import app.remote.EvvaNorClient;
import app.evvanor.EvvaNorHeaderInterceptor;
import app.evvanor.EvvaNorSignInterceptor;

import app.fetch.EvvaNorProvider;

import app.melnenia.PlaybackHistoryDao;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import app.diagnostics2.HttpEventLoggerFactory;
import app.diagnostics2.LogRedactor;

import app.progress2.ItemQueryService;

import network.NetworkInfoProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import app.api.Pan123Api;

import preferences.SharedPreferenceStore;

import app.remote.BaiduAuthClient;
import app.remote.BaiduDriveClient;
import app.media.sync.CredentialStore;
import repository.GuangYaDriveClient;
import app.remote.EvvaNorTokenStore;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.media.sync.MediaSourceRepositoryImpl;
import app.remote.OmdbRatingsFetcher;
import app.remote.Pan123SourceManager;
import app.remote.SettingsStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jellyfin.sdk.api.client.ApiClient;

import app.scope.ScopeScanGate;

import app.background2.BackgroundService;

import session.AuthDefaults;
import app.auth.AuthRepository;
import app.session2.FakeSessionRepository;
import app.auth.FileListRepository;
import app.auth.FileSearchRepository;
import app.session2.UserServiceImpl;

import signing.RequestSigner;

import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;

import tmdb.TmdbApi;

import app.auth.TokenRefresher2;
import app.auth.TokenStore;

import app.episodes.TechnicalBadgeRenderer;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailCache;
import app.episodes.WarmupManager;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsRenderer;

import user.UserState;

import app.animation2.TypeConverter;

import app.scrape.WebDavScopeScanner;

/** Koin definition bodies, selected by {@code definitionId}. */
public final class ServiceDefinitions implements Function2 {
    /**
     * Picks which definition body invoke builds. Ids 0 to 28 each have their own branch, and any
     * other value falls to the default branch.
     */
    public final int definitionId;

    public ServiceDefinitions(int definitionId) {
        this.definitionId = definitionId;
    }

    /**
     * Koin passes the scope first and the call-site parameters second. Any other argument types
     * fail the casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.definitionId;
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // Three dependencies are wrapped in synchronized lazies, so they are resolved on
                // first use rather than while the repository is being built.
                try {
                    return new MediaSourceRepositoryImpl((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (WebDavScopeScanner) scope.get(Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, null), (SmbLibraryScanner) scope.get(Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, null), (SmbConfigResolver) scope.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 0)), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 1)), (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 2)));
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, kotlin.jvm.internal.Intrinsics.stringPlus("MediaSourceRepository init failed: ", e.getMessage()));
                    // The failure is logged with its message and then rethrown, so Koin still sees
                    // the definition fail.
                    throw e;
                }
            case 1:
                // The Context comes from call-site parameter 0, not from the scope, so the caller
                // must supply it.
                return new BackgroundController((Context) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class)), (BackgroundService) scope.get(Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null));
            case 2:
                // The caller must pass a lifecycle reference as parameter 0, or elementAt fails.
                androidx.lifecycle.t_2 lifecycleRef = (androidx.lifecycle.t_2) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(androidx.lifecycle.t_2.class));
                Resources resources = ((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getResources();
                MediaRepository ratingsMediaRepository = (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                OmdbRatingsFetcher omdbRatingsFetcher = (OmdbRatingsFetcher) scope.get(Reflection.getOrCreateKotlinClass(OmdbRatingsFetcher.class), null, null);
                scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
                return new RatingsRenderer(resources, lifecycleRef, ratingsMediaRepository, omdbRatingsFetcher);
            case 3:
                return new MediaInfoFormatter();
            case 4:
                return new EpisodeDetailCache((TmdbApi) scope.get(Reflection.getOrCreateKotlinClass(TmdbApi.class), null, null));
            case 5:
                androidx.lifecycle.t_2 lifecycleRef2 = (androidx.lifecycle.t_2) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(androidx.lifecycle.t_2.class));
                Context androidContext = ModuleExtKt.androidContext(scope);
                MediaRepository mediaRepository = (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                // getOrNull hands EpisodeBrowser a null for each of these three that is not
                // registered, instead of failing resolution.
                return new EpisodeBrowser(androidContext, mediaRepository, lifecycleRef2, (PlaybackHistoryDao) scope.getOrNull(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class)), (EpisodeDetailCache) scope.getOrNull(Reflection.getOrCreateKotlinClass(EpisodeDetailCache.class)), (EmbyDetailRepository) scope.getOrNull(Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class)));
            case 6:
                // This uses the client registered as "playbackOkHttpClient", not the unqualified
                // OkHttpClient.
                return new WarmupManager((ItemQueryService) scope.get(Reflection.getOrCreateKotlinClass(ItemQueryService.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("playbackOkHttpClient"), null));
            case 7:
                return new TechnicalBadgeRenderer(ModuleExtKt.androidContext(scope));
            case 8:
                return new NetworkInfoProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 9:
                return new AuthStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkInfoProvider) scope.get(Reflection.getOrCreateKotlinClass(NetworkInfoProvider.class), null, null));
            case 10:
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = ((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("authentication", 0);
                SharedPreferenceStore authPreferences = new AuthPreferences(sharedPreferences);
                // The migration runs before the store is returned, so every consumer of this
                // definition sees migrated data.
                authPreferences.migrate(new TypeConverter(28));
                return authPreferences;
            case 11:
                // PlaybackSourceFactory is resolved under AppModules.defaultDeviceInfoQualifier.
                // Without it, Koin would look up the unqualified binding.
                return new UserServiceImpl((org.jellyfin.sdk.Jellyfin) scope.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.Jellyfin.class), null, null), (app.session2.AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(app.session2.AuthRepository.class), null, null), (app.auth4.AuthStore) scope.get(Reflection.getOrCreateKotlinClass(app.auth4.AuthStore.class), null, null), (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (AuthPreferences) scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null), (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), AppModules.defaultDeviceInfoQualifier, null));
            case 12:
                return new FileListRepository((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            case 13:
                return new FileSearchRepository((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            case 14:
                return new FakeSessionRepository();
            case 15:
                // This reads a snapshot of the user state taken at resolution time. It does not
                // follow later changes.
                UserState userState = (UserState) ((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null)).observeUsers().state.getValue();
                ItemRef item = userState != null ? userState.item : null;
                // Falls back to AuthDefaults.defaultItem when there is no user state or its item
                // is null, so this branch never returns null.
                return item == null ? AuthDefaults.defaultItem : item;
            case 16:
                return new StreamResolver((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduAuthClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, null));
            case 17:
                return new BaiduDriveClient((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduAuthClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, null), (StreamResolver) scope.get(Reflection.getOrCreateKotlinClass(StreamResolver.class), null, null));
            case 18:
                return new TokenRefresher2((TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
            case 19:
                return new EvvaNorTokenStore(ModuleExtKt.androidContext(scope));
            case 20:
                return new CloudApiConfig();
            case 21:
                EvvaNorTokenStore evvaNorTokenStore = (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null);
                DigestConfig digestConfig = new DigestConfig(24, (byte) 0);
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // At level NONE nothing is logged. The redacted headers keep Authorization,
                // x-client-id and sign masked if the level is raised.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                loggingInterceptor.redactHeader("Authorization");
                loggingInterceptor.redactHeader("x-client-id");
                loggingInterceptor.redactHeader("sign");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Reuse the stored device id, or derive a new one from a random UUID without dashes.
                SharedPreferences sharedPreferences2 = evvaNorTokenStore.context.getSharedPreferences("evvanor_device_prefs", 0);
                String string = sharedPreferences2.getString("device_id", null);
                // A blank stored id is treated the same as a missing one.
                if (string == null || kotlin.text.t_2.X0(string)) {
                    String uuid = UUID.randomUUID().toString();
                    // A UUID string has 36 characters, 4 of them dashes, which leaves 32 once the
                    // dashes are removed.
                    string = kotlin.text.t_2.z1(32, kotlin.text.a0_2.E0(uuid, "-", "", false));
                    // apply() writes asynchronously. The in-memory preferences already hold the id
                    // for the next read.
                    sharedPreferences2.edit().putString("device_id", string).apply();
                }
                // Application interceptors run in the order they are added. The signing
                // interceptor comes last, so it sees the request after the header interceptor has
                // changed it.
                clientBuilder.interceptors().add(new EvvaNorHeaderInterceptor(string));
                clientBuilder.interceptors().add(loggingInterceptor);
                clientBuilder.interceptors().add(new EvvaNorSignInterceptor(evvaNorTokenStore, new RequestSigner(digestConfig)));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect gives up after 15 s, and each read or write after 30 s.
                clientBuilder.connectTimeout(15L, timeUnit);
                clientBuilder.readTimeout(30L, timeUnit);
                clientBuilder.writeTimeout(30L, timeUnit);
                // The built client is copied through newBuilder, so the final client keeps every
                // setting above and also gets the "cloud" event listener.
                OkHttpClient.Builder clientBuilder2 = new OkHttpClient(clientBuilder).newBuilder();
                clientBuilder2.eventListenerFactory(new HttpEventLoggerFactory("cloud"));
                return new OkHttpClient(clientBuilder2);
            case 22:
                // Retrofit requires the base URL to end in "/". The client must be registered
                // under "evvanorOkHttpClient".
                Object create = new Retrofit.Builder().baseUrl("https://openapi.guangyapan.com/").client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("evvanorOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(CloudApiService.class);
                return (CloudApiService) create;
            case 23:
                return new EvvaNorClient((CloudApiService) scope.get(Reflection.getOrCreateKotlinClass(CloudApiService.class), null, null), (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null), new KoinModuleFactory(22), (CloudApiConfig) scope.get(Reflection.getOrCreateKotlinClass(CloudApiConfig.class), null, null));
            case 24:
                return new GuangYaDriveClient((CloudApiService) scope.get(Reflection.getOrCreateKotlinClass(CloudApiService.class), null, null), (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null), (EvvaNorClient) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorClient.class), null, null), (CloudApiConfig) scope.get(Reflection.getOrCreateKotlinClass(CloudApiConfig.class), null, null));
            case 25:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                // Only the sanitized form of the endpoint is logged.
                logger.i("[Pan123][ApiConfig] endpoint=%s buildType=%s version=%s", LogRedactor.sanitizeUrl("https://api.mediaserver.example/"), "release", "1.3");
                // This API uses the client registered as "garretecServerOkHttpClient".
                Object create2 = new Retrofit.Builder().baseUrl("https://api.mediaserver.example/").client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(Pan123Api.class);
                return (Pan123Api) create2;
            case 26:
                return new TokenStore(ModuleExtKt.androidContext(scope));
            case 27:
                return new Pan123SourceManager((Pan123Api) scope.get(Reflection.getOrCreateKotlinClass(Pan123Api.class), null, null), (MediaSourceRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null));
            case 28:
                return new BaiduPanProvider((BaiduDriveClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduDriveClient.class), null, null));
            // Every id outside 0 to 28 builds a EvvaNorProvider.
            default:
                return new EvvaNorProvider((GuangYaDriveClient) scope.get(Reflection.getOrCreateKotlinClass(GuangYaDriveClient.class), null, null));
        }
    }
}
