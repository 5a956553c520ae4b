/*
 * Koin definition bodies of app/di4/ServiceDefinitions that only app/di3/ModuleDefinitions builds (kinds 2-28 and the
 * former default branch, the EvvaNor provider); di3/ModuleDefinitions is kept out as a copy of
 * app/module2/KoinModuleFactory, whose modules build the same definitions from the app/di bodies (NOTES 19). Moved here
 * verbatim with the imports only they use; AppModules builds kinds 0 and 1 alone. Kept out of the build
 * (build/excluded.txt).
 */
package app.di4;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import app.auth4.AuthPreferences;
import app.auth4.AuthStore;
import app.baidu2.BaiduApi;
import app.baidu2.StreamResolver;
import app.baidu.BaiduPanProvider;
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
import app.melnenia.PlaybackHistoryDao;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import app.diagnostics2.HttpEventLoggerFactory;
import app.diagnostics2.LogRedactor;
import app.progress2.ItemQueryService;
import network.NetworkInfoProvider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.qualifier.StringQualifier;
import app.api.Pan123Api;
import preferences.SharedPreferenceStore;
import app.remote.BaiduAuthClient;
import app.remote.BaiduDriveClient;
import app.remote.EvvaNorTokenStore;
import app.remote.MediaRepository;
import app.remote.OmdbRatingsFetcher;
import app.remote.Pan123SourceManager;
import app.remote.SettingsStore;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import org.jellyfin.sdk.api.client.ApiClient;
import session.AuthDefaults;
import app.auth.AuthRepository;
import app.session2.FakeSessionRepository;
import app.auth.FileListRepository;
import app.auth.FileSearchRepository;
import app.session2.UserServiceImpl;
import signing.RequestSigner;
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
import app.fetch.EvvaNorProvider;
import repository.GuangYaDriveClient;

// cases of the switch in invoke
            case 2:
                /**
                 * The lifecycle reference is the first injection parameter, so this definition
                 * must be requested with parameters holding an androidx.lifecycle.t_2 at position
                 * 0; Koin's elementAt fails when that position is absent or holds another type.
                 */
                androidx.lifecycle.t_2 lifecycleRef = (androidx.lifecycle.t_2) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(androidx.lifecycle.t_2.class));
                /**
                 * Resources come from the Application binding rather than from androidContext.
                 */
                Resources resources = ((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getResources();
                MediaRepository ratingsMediaRepository = (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                OmdbRatingsFetcher omdbRatingsFetcher = (OmdbRatingsFetcher) scope.get(Reflection.getOrCreateKotlinClass(OmdbRatingsFetcher.class), null, null);
                scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
                /**
                 * The constructor order differs from the lookup order: resources first, then the
                 * lifecycle parameter, then the repository and the fetcher.
                 */
                return new RatingsRenderer(resources, lifecycleRef, ratingsMediaRepository, omdbRatingsFetcher);
            case 3:
                return new MediaInfoFormatter();
            case 4:
                return new EpisodeDetailCache((TmdbApi) scope.get(Reflection.getOrCreateKotlinClass(TmdbApi.class), null, null));
            case 5:
                /**
                 * Like index 2, this requires an androidx.lifecycle.t_2 as the first parameter.
                 */
                androidx.lifecycle.t_2 lifecycleRef2 = (androidx.lifecycle.t_2) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(androidx.lifecycle.t_2.class));
                Context androidContext = ModuleExtKt.androidContext(scope);
                MediaRepository mediaRepository = (MediaRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                /**
                 * The last three dependencies use getOrNull, so EpisodeBrowser receives null for
                 * each of PlaybackHistoryDao, EpisodeDetailCache and EmbyDetailRepository that has
                 * no binding, while the context and MediaRepository must be bound.
                 */
                return new EpisodeBrowser(androidContext, mediaRepository, lifecycleRef2, (PlaybackHistoryDao) scope.getOrNull(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class)), (EpisodeDetailCache) scope.getOrNull(Reflection.getOrCreateKotlinClass(EpisodeDetailCache.class)), (EmbyDetailRepository) scope.getOrNull(Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class)));
            case 6:
                /**
                 * The OkHttpClient must be registered under "playbackOkHttpClient".
                 */
                return new WarmupManager((ItemQueryService) scope.get(Reflection.getOrCreateKotlinClass(ItemQueryService.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("playbackOkHttpClient"), null));
            case 7:
                return new TechnicalBadgeRenderer(ModuleExtKt.androidContext(scope));
            case 8:
                return new NetworkInfoProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 9:
                /**
                 * AuthStore needs the NetworkInfoProvider built at index 8 as well as the Context
                 * binding.
                 */
                return new AuthStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkInfoProvider) scope.get(Reflection.getOrCreateKotlinClass(NetworkInfoProvider.class), null, null));
            case 10:
                /**
                 * Opens the "authentication" preferences file in mode 0, which is
                 * Context.MODE_PRIVATE.
                 */
                SharedPreferences sharedPreferences = ((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("authentication", 0);
                SharedPreferenceStore authPreferences = new AuthPreferences(sharedPreferences);
                /**
                 * The migration runs each time this definition creates a store, and it finishes
                 * before the store is handed to any consumer.
                 */
                authPreferences.migrate(new TypeConverter(28));
                return authPreferences;
            case 11:
                /**
                 * Uses app.session2.AuthRepository by its full name, not the imported
                 * app.auth.AuthRepository that index 15 reads, and it needs DeviceInfo under
                 * AppModules.defaultDeviceInfoQualifier.
                 */
                return new UserServiceImpl((org.jellyfin.sdk.Jellyfin) scope.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.Jellyfin.class), null, null), (app.session2.AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(app.session2.AuthRepository.class), null, null), (app.auth4.AuthStore) scope.get(Reflection.getOrCreateKotlinClass(app.auth4.AuthStore.class), null, null), (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (AuthPreferences) scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null), (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), AppModules.defaultDeviceInfoQualifier, null));
            case 12:
                /**
                 * Index 12 and 13 take the same two dependencies, ConfigRepository and AuthStore.
                 */
                return new FileListRepository((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            case 13:
                return new FileSearchRepository((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            case 14:
                return new FakeSessionRepository();
            case 15:
                /**
                 * Reads the current value of the users state, which may be null before any user is
                 * known.
                 */
                UserState userState = (UserState) ((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null)).observeUsers().state.getValue();
                ItemRef item = userState != null ? userState.item : null;
                /**
                 * A missing user state or a null item both give AuthDefaults.defaultItem instead
                 * of null.
                 */
                return item == null ? AuthDefaults.defaultItem : item;
            case 16:
                /**
                 * StreamResolver shares BaiduApi and BaiduAuthClient with the BaiduDriveClient at
                 * index 17, which also takes this resolver.
                 */
                return new StreamResolver((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduAuthClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, null));
            case 17:
                return new BaiduDriveClient((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduAuthClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, null), (StreamResolver) scope.get(Reflection.getOrCreateKotlinClass(StreamResolver.class), null, null));
            case 18:
                return new TokenRefresher2((TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
            case 19:
                /**
                 * The token store is built from androidContext; index 21 later reads that context
                 * to open its own preferences file.
                 */
                return new EvvaNorTokenStore(ModuleExtKt.androidContext(scope));
            case 20:
                return new CloudApiConfig();
            case 21:
                EvvaNorTokenStore evvaNorTokenStore = (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null);
                DigestConfig digestConfig = new DigestConfig(24, (byte) 0);
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                /**
                 * At level NONE the interceptor logs nothing, so the redacted Authorization,
                 * x-client-id and sign headers only matter if the level is raised.
                 */
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                loggingInterceptor.redactHeader("Authorization");
                loggingInterceptor.redactHeader("x-client-id");
                loggingInterceptor.redactHeader("sign");
                /**
                 * Interceptors run in the order they are added: header, then logging, then
                 * signing, so the logging interceptor sees the request before the signing
                 * interceptor changes it.
                 */
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Reuse the stored device id, or derive a new one from a random UUID without dashes.
                SharedPreferences sharedPreferences2 = evvaNorTokenStore.context.getSharedPreferences("evvanor_device_prefs", 0);
                String string = sharedPreferences2.getString("device_id", null);
                if (string == null || kotlin.text.t_2.X0(string)) {
                    String uuid = UUID.randomUUID().toString();
                    string = kotlin.text.t_2.z1(32, kotlin.text.a0_2.E0(uuid, "-", "", false));
                    // apply persists the id asynchronously, and later creations of this client
                    // read the same stored id.
                    sharedPreferences2.edit().putString("device_id", string).apply();
                }
                clientBuilder.interceptors().add(new EvvaNorHeaderInterceptor(string));
                clientBuilder.interceptors().add(loggingInterceptor);
                clientBuilder.interceptors().add(new EvvaNorSignInterceptor(evvaNorTokenStore, new RequestSigner(digestConfig)));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                /**
                 * The connect timeout is 15 seconds and the read and write timeouts are 30 seconds
                 * each.
                 */
                clientBuilder.connectTimeout(15L, timeUnit);
                clientBuilder.readTimeout(30L, timeUnit);
                clientBuilder.writeTimeout(30L, timeUnit);
                /**
                 * The configured client is turned back into a builder only to attach the "cloud"
                 * event listener factory; the returned client keeps the first builder's
                 * interceptors and timeouts.
                 */
                OkHttpClient.Builder clientBuilder2 = new OkHttpClient(clientBuilder).newBuilder();
                clientBuilder2.eventListenerFactory(new HttpEventLoggerFactory("cloud"));
                return new OkHttpClient(clientBuilder2);
            case 22:
                // Retrofit requires the base URL to end in "/". The client must be registered
                // under "evvanorOkHttpClient".
                Object create = new Retrofit.Builder().baseUrl("https://openapi.guangyapan.com/").client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("evvanorOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(CloudApiService.class);
                return (CloudApiService) create;
            case 23:
                /**
                 * A new KoinModuleFactory(22) is passed each time this runs; the other three
                 * dependencies come from the bindings at index 20, 22 and 19.
                 */
                return new EvvaNorClient((CloudApiService) scope.get(Reflection.getOrCreateKotlinClass(CloudApiService.class), null, null), (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null), new KoinModuleFactory(22), (CloudApiConfig) scope.get(Reflection.getOrCreateKotlinClass(CloudApiConfig.class), null, null));
            case 24:
                /**
                 * The drive client needs the EvvaNorClient from index 23 together with the same
                 * API service, token store and config that index 23 uses.
                 */
                return new GuangYaDriveClient((CloudApiService) scope.get(Reflection.getOrCreateKotlinClass(CloudApiService.class), null, null), (EvvaNorTokenStore) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, null), (EvvaNorClient) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorClient.class), null, null), (CloudApiConfig) scope.get(Reflection.getOrCreateKotlinClass(CloudApiConfig.class), null, null));
            case 25:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                /**
                 * Each time this definition runs, it logs the endpoint after passing it through
                 * LogRedactor.sanitizeUrl, together with fixed build type and version strings.
                 */
                logger.i("[Pan123][ApiConfig] endpoint=%s buildType=%s version=%s", LogRedactor.sanitizeUrl("https://api.mediaserver.example/"), "release", "1.3");
                // This API uses the client registered as "garretecServerOkHttpClient".
                Object create2 = new Retrofit.Builder().baseUrl("https://api.mediaserver.example/").client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(Pan123Api.class);
                return (Pan123Api) create2;
            case 26:
                /**
                 * This TokenStore is the one that TokenRefresher2 at index 18 resolves.
                 */
                return new TokenStore(ModuleExtKt.androidContext(scope));
            case 27:
                /**
                 * Combines the Pan123Api from index 25 with the MediaSourceRepository binding.
                 */
                return new Pan123SourceManager((Pan123Api) scope.get(Reflection.getOrCreateKotlinClass(Pan123Api.class), null, null), (MediaSourceRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null));
            case 28:
                /**
                 * Wraps the BaiduDriveClient from index 17, so the BaiduApi, BaiduAuthClient and
                 * StreamResolver bindings must all exist.
                 */
                return new BaiduPanProvider((BaiduDriveClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduDriveClient.class), null, null));
            // Every id outside 0 to 28 builds a EvvaNorProvider.
            default:
                /**
                 * Needs the GuangYaDriveClient from index 24, so any unmatched id resolves that
                 * whole chain back to the EvvaNor token store and API service.
                 */
                return new EvvaNorProvider((GuangYaDriveClient) scope.get(Reflection.getOrCreateKotlinClass(GuangYaDriveClient.class), null, null));
