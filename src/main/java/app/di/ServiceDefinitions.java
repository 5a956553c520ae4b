/*
 * Supplies the objects of a dependency scope: one class serves as many definitions, and the
 * integer fixed at construction picks which branch invoke runs. Each branch takes the scope as its
 * first argument, pulls what it needs from it by Kotlin class (and in one case a qualifier), and
 * builds or returns one object. These objects are DAOs read off the AppDatabase, Retrofit services
 * over the scope's HttpClient, and repositories and caches built on those. Because lookups go
 * through the scope, a branch works only if the types it asks for are registered there, for
 * example the HttpClient that branch 9 can build. Nothing is cached in this class; any reuse
 * depends on how the scope keeps results.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.x0_2;

import app.settings.CompositeLambda;
import app.settings.DefaultProviders;

import kotlin.LazyKt;

import app.progress.ProgressSyncManager;

import app.media.sync.CredentialStore;
import app.media.sync.LocalMediaRepositoryImpl;
import app.media.sync.MediaPreferenceCache;
import app.media.sync.SegmentRepository;

import app.scrape.CloudScraper;
import app.scrape.FolderLockRepository;

import app.emby.SwitchSupplier;

import app.media5.ImageCache;
import app.media5.ProviderClients;
import app.media5.ProviderRegistry;

import app.media8.PlaybackHistoryRepository;

import app.images.ImageRepository;

import app.segment.store.SegmentStore;

import app.webdav.WebDavClient;

import app.settings.AiCredentialStore;

import app.session2.UserSessionManager;

import app.socket.WebSocketFactory;

import app.socket2.SocketConnectionFactory;

import app.diagnostics2.HttpEventLoggerFactory;

import app.auth.RuntimeKeyInterceptor;

import kotlin.jvm.functions.Function2;

import values.Lazy;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.SegmentDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;

import com.garretec.tv.data.scraper.ai.AiParser;

import scope.KoinScope;

import kotlin.jvm.internal.Reflection;

import platform.AndroidContexts;

import apiconfig.ClientDetails;
import apiconfig.HttpLoggingSettings;
import apiconfig.LibraryKey;

import apiclient.ApiClientFactory;
import apiclient.ApiClientOptions;

import request.CallFactory;
import request.RequestOptions;

import logging.LogLevel;
import logging.LoggingInterceptor;

import http.HttpClientBuilder;
import http.HttpClient;

import mediarepo.MediaClient;
import mediarepo.MediaRepository;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tmdb.OmdbApi;
import tmdb.SimklService;
import tmdb.TmdbApi;
import tmdb.TmdbService;

import remote.SegmentApi;

/** Single-instance definitions of the dependency scope, selected by {@code definitionId}. */
public final class ServiceDefinitions implements Function2 {
    /**
     * Set once in the constructor and never changed; values 0 to 28 select a branch, and any other
     * value falls through to the default branch.
     */
    public final int definitionId;

    public ServiceDefinitions(int definitionId) {
        this.definitionId = definitionId;
    }

    /**
     * Called with the resolving scope as obj; a value of another type fails with
     * ClassCastException at the first cast in the chosen branch.
     */
    @Override
    public final Object invoke(Object obj, Object parameters) {
        switch (this.definitionId) {
            case 0:
                // The DAO branches (0, 3, 4, 5, 6, 10 and 25) each resolve AppDatabase from the
                // scope and return one of its accessors, so every DAO comes from whatever database
                // instance the scope holds.
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).historyDao();
            case 1:
                return new RequestOptions(0L, 0L, 0L, 31);
            case 2:
                // Uses the Android context of the scope rather than a lookup of Context by class;
                // branches 21 and 24 do the same, while branch 15 resolves Context by class.
                return new AiCredentialStore(AndroidContexts.androidContext((KoinScope) obj));
            case 3:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaVersionPreferenceDao();
            case 4:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).favoritesDao();
            case 5:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaSourceDao();
            case 6:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).semanticCacheDao();
            case 7:
                // Example: with definitionId 7, the scope is asked for HistoryDao, MediaDao and
                // ProgressSyncManager in that order, and a new PlaybackHistoryRepository is built
                // from the three results.
                return new PlaybackHistoryRepository(
                    (HistoryDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HistoryDao.class), null, null),
                    (MediaDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(MediaDao.class), null, null),
                    (ProgressSyncManager) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(ProgressSyncManager.class), null, null));
            case 8:
                // Pairs the remote MediaClient with the local MediaDao, both resolved from the
                // scope.
                return new MediaRepository(
                    (MediaClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(MediaClient.class), null, null),
                    (MediaDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(MediaDao.class), null, null));
            case 9:
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = LogLevel.NONE;
                // Header redaction is configured even though the level is NONE, so the setting is
                // already in place if the level changes.
                loggingInterceptor.redactHeader("Authorization"); loggingInterceptor.redactHeader("Api-Key"); loggingInterceptor.redactHeader("X-Auth-Token");
                HttpClientBuilder builder = new HttpClientBuilder();
                // Calls made through this client report events to an HttpEventLoggerFactory
                // labelled api.
                builder.eventListenerFactory = new HttpEventLoggerFactory("api");
                // Interceptors enter the list in this order: logging, RuntimeKeyInterceptor, then
                // ApiLoggingInterceptor.
                builder.interceptors.add(loggingInterceptor);
                builder.interceptors.add(new RuntimeKeyInterceptor());
                builder.interceptors.add(new ApiLoggingInterceptor());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect, read and write each allow 30 seconds; no overall call timeout is set
                // here, unlike the segment client in branch 11.
                builder.connectTimeout(30L, timeUnit); builder.readTimeout(30L, timeUnit); builder.writeTimeout(30L, timeUnit);
                return new HttpClient(builder);
            case 10:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).segmentDao();
            case 11:
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://api.introdb.app/");
                // Starts from a builder taken from the scope's HttpClient and adds a 12-second
                // overall call timeout; the resulting new client is used only for this SegmentApi
                // service.
                HttpClientBuilder segmentClientBuilder = ((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null)).newBuilder();
                segmentClientBuilder.callTimeout(12L, TimeUnit.SECONDS);
                Object service5 = retrofitBuilder.client(new HttpClient(segmentClientBuilder)).addConverterFactory(GsonConverterFactory.create())
                    .build().create(SegmentApi.class);
                return (SegmentApi) service5;
            case 12:
                // Needs SegmentApi, which branch 11 builds, and SegmentDao, which branch 10 reads
                // from the database.
                return new SegmentRepository(
                    (SegmentApi) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(SegmentApi.class), null, null),
                    (SegmentDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(SegmentDao.class), null, null));
            case 13:
                return new WebDavClient((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null));
            case 14:
                // Assembles the factory options from the Android context, a fresh ClientDetails,
                // the qualified logging settings and the scope's WebSocketFactory. That factory is
                // resolved twice and passed as both the call factory and the socket connection
                // factory.
                KoinScope scope = (KoinScope) obj;
                LibraryKey defaultLibraryKey = ApiClientFactory.defaultLibraryKey;
                LazyKt.lazy(new DefaultProviders(7));
                Context context = AndroidContexts.androidContext(scope);
                ClientDetails clientDetails = new ClientDetails();
                // The qualifier selects one HttpLoggingSettings binding among possibly several of
                // that type; without it, the unqualified binding would be looked up instead.
                HttpLoggingSettings httpLoggingSettings = (HttpLoggingSettings) scope.get(
                    Reflection.factory.getOrCreateKotlinClass(HttpLoggingSettings.class), AppModules.defaultDeviceInfoQualifier, null);
                UserSessionManager.Companion.getClass();
                org.jellyfin.sdk.model.ServerVersion libraryKey = org.jellyfin.sdk.Jellyfin.Companion.getMinimumVersion();
                // The factory is built with the SDK's minimum server version.
                return new ApiClientFactory(new ApiClientOptions(context, clientDetails, httpLoggingSettings,
                    (CallFactory) scope.get(Reflection.factory.getOrCreateKotlinClass(WebSocketFactory.class), null, null),
                    (SocketConnectionFactory) scope.get(Reflection.factory.getOrCreateKotlinClass(WebSocketFactory.class), null, null), libraryKey));
            case 15:
                return new SegmentStore((Context) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null));
            case 16:
                // Branches 16, 17, 18 and 20 share one shape: a Retrofit instance with a fixed
                // base URL, the scope's HttpClient and a Gson converter, from which one service
                // interface is created. Retrofit rejects a base URL whose path does not end in a
                // slash, and each of these ends in one.
                Object service = new Retrofit.Builder().baseUrl("https://api.metadata-proxy.example/3/")
                    .client((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(TmdbService.class);
                return (TmdbService) service;
            case 17:
                Object service2 = new Retrofit.Builder().baseUrl("https://www.omdbapi.com/")
                    .client((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(OmdbApi.class);
                return (OmdbApi) service2;
            case 18:
                Object service3 = new Retrofit.Builder().baseUrl("https://api.simkl.com/")
                    .client((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(SimklService.class);
                return (SimklService) service3;
            case 19:
                // Depends on SimklService, which branch 18 builds with the shared client.
                return new MediaPreferenceCache((SimklService) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(SimklService.class), null, null));
            case 20:
                // Same pattern as branch 16, with a versioned base path; the interface created
                // here is TmdbApi.
                Object service4 = new Retrofit.Builder().baseUrl("https://webservice.fanart.tv/v3.2/")
                    .client((HttpClient) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(TmdbApi.class);
                return (TmdbApi) service4;
            case 21:
                return new ImageCache(AndroidContexts.androidContext((KoinScope) obj));
            case 22:
                // ScopedLambda and CompositeLambda receive the calling scope, so anything they
                // resolve comes from the same scope as the other constructor arguments.
                return new ImageRepository(
                    (MediaDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(MediaDao.class), null, null),
                    (TmdbService) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(TmdbService.class), null, null),
                    (ImageCache) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(ImageCache.class), null, null),
                    new SwitchSupplier(29),
                    new ModuleLambda(0),
                    new ScopedLambda((KoinScope) obj, 1),
                    new CompositeLambda(19, (KoinScope) obj));
            case 23:
                // Depends on EpisodeLockDao, which branch 25 reads from the database.
                return new FolderLockRepository((EpisodeLockDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(EpisodeLockDao.class), null, null));
            case 24:
                return new CredentialStore(AndroidContexts.androidContext((KoinScope) obj));
            case 25:
                return ((AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null)).episodeLockDao();
            case 26:
                KoinScope apiScope = (KoinScope) obj;
                // Delegates to the static createClient with the scope's ApiClientFactory and
                // RequestOptions, passing null for the two middle arguments.
                return ApiClientFactory.createClient((ApiClientFactory) apiScope.get(Reflection.factory.getOrCreateKotlinClass(ApiClientFactory.class), null, null), null, null,
                    (RequestOptions) apiScope.get(Reflection.factory.getOrCreateKotlinClass(RequestOptions.class), null, null), 15);
            case 27:
                // AiParser is looked up twice and passed in two positions. The ScopedLambda is
                // wrapped in Kotlin's lazy, so it runs only when the value is first read and, in
                // the default synchronized mode, at most once.
                return new CloudScraper(
                    (TmdbService) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(TmdbService.class), null, null),
                    (TmdbApi) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(TmdbApi.class), null, null),
                    (ImageCache) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(ImageCache.class), null, null),
                    AndroidContexts.androidContext((KoinScope) obj),
                    (AiParser) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AiParser.class), null, null),
                    (FolderLockRepository) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(FolderLockRepository.class), null, null),
                    x0_2.g(o0_2.G.D),
                    LazyKt.lazy(new ScopedLambda((KoinScope) obj, 0)),
                    (SemanticCacheDao) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(SemanticCacheDao.class), null, null),
                    (AiParser) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AiParser.class), null, null));
            case 28:
                // Sits at the top of a chain. CloudScraper needs TmdbService, TmdbApi, ImageCache,
                // AiParser, SemanticCacheDao and FolderLockRepository, which in turn needs
                // EpisodeLockDao, so every one of these must be resolvable in the scope before
                // this branch succeeds.
                return new LocalMediaRepositoryImpl(
                    (AppDatabase) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(AppDatabase.class), null, null),
                    (CloudScraper) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(CloudScraper.class), null, null),
                    (ImageCache) ((KoinScope) obj).get(Reflection.factory.getOrCreateKotlinClass(ImageCache.class), null, null));
            default:
                // Any definitionId outside 0 to 28, including negative values, ends here and gets
                // a new provider client for the name tmdb.
                Lazy lazy = ProviderRegistry.lazyFirst;
                return ProviderClients.create("tmdb");
        }
    }
}
