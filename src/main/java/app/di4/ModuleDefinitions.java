/*
 * Builds the objects that a Koin dependency graph hands out, with one instance of this class per
 * definition and the `index` field choosing which object a call to invoke produces. Each branch
 * casts its first argument to the Koin Scope and its second to the ParametersHolder, and rejects
 * either if null. It then looks up its dependencies lazily through scope.get by Kotlin class with
 * no qualifier and no parameters, and constructs the result. The branches share state only through
 * those lookups: the AppDatabase built in branch 12 backs every DAO branch, and the OkHttpClient
 * built in branch 23 is reused by the WebDAV client and the IntroDB Retrofit service. Because
 * every dependency is resolved at the moment invoke runs, the definitions only need to be
 * registered before the first lookup, not in any particular order.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.functions.Function2;

import android.content.Context;



import app.auth.RuntimeKeyInterceptor;

import app.home.TmdbImageCache;
import app.home.HomeAggregator;
import app.ai.BackgroundService;
import db.migration.ForeignKeyCallback;
import db.migration.MediaMigration;
import db.migration.MigrationHelper;
import app.datasource.ServiceHolder;
import app.emby2.CategoriesLoader;
import app.emby2.CategoryItemsLoader;
import app.emby2.ResumeSync;
import app.home2.HeroMediaLoader;
import app.home2.HomeRowBuilder;
import app.home2.HomeViewModel;
import app.diagnostics2.HttpEventLoggerFactory;
import app.media7.RecommendationRepository;
import app.playback.PlaybackLauncher;
import app.media8.PlaybackHistoryRepository;
import app.di.factories.GridItemLauncher;
import app.media.sync.CredentialStore;
import app.media.sync.SegmentRepository;
import app.segment.store.SegmentStore;
import app.settings.AiCredentialStore;
import app.settings.PlaybackSettings;
import app.webdav.WebDavClient;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.dao.SegmentDao;

import app.melnenia.ContinueWatchingMapper;
import app.melnenia.EmbyUserDataSync;
import app.melnenia.ProgressSyncState;
import app.melnenia.PlaybackHistoryDao;

import emby.EmbyDetailRepository;

import remote.SegmentApi;


import app.item.MediaItemActions;

import app.progress.ProgressSyncManager;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function2 implementation serves every definition, so callers tell definitions apart only by
 * the int passed to the constructor.
 */
public final class ModuleDefinitions implements Function2 {
    /**
     * Fixed at construction and read on every invoke to pick the switch branch, so one object
     * always produces the same kind of result.
     */
    public final int index;

    /**
     * Any int is accepted without a range check, and an index with no matching case still builds
     * an object through the default branch.
     */
    public ModuleDefinitions(int i) {
        this.index = i;
    }

    /**
     * Returns a new object on every call except the database branch, which hands back an already
     * built AppDatabase when one exists; indices 5, 8, 15 and 27 have no case of their own and
     * reach the default branch.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 28 are listed explicitly. Any other index, including a negative one, falls
        // through to the default branch and yields SegmentStore rather than failing.
        switch (this.index) {
            case 0:
                Scope diScope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The EmbyDetailRepository and PlaybackHistoryDao arguments come from whatever
                // definitions the scope holds for those classes, and this branch does no caching
                // of its own.
                return new ResumeSync((EmbyDetailRepository) diScope.get(Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class), null, null), (PlaybackHistoryDao) diScope.get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null));
            case 1:
                Scope diScope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // ResumeSync is fetched from the scope rather than built here, so this object
                // receives the instance that the ResumeSync definition (branch 0 when registered
                // for that class) supplies.
                return new EmbyUserDataSync((PlaybackHistoryDao) diScope2.get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null), (ResumeSync) diScope2.get(Reflection.getOrCreateKotlinClass(ResumeSync.class), null, null));
            case 2:
                Scope diScope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // Resolves eleven dependencies in the positional order the HomeViewModel
                // constructor expects, so adding or reordering a constructor parameter means
                // editing this argument list to match; ResumeSync and EmbyUserDataSync are
                // resolved again here, independently of the lookups in branches 0 and 1.
                return new HomeViewModel((HomeAggregator) diScope3.get(Reflection.getOrCreateKotlinClass(HomeAggregator.class), null, null), (HomeRowBuilder) diScope3.get(Reflection.getOrCreateKotlinClass(HomeRowBuilder.class), null, null), (ContinueWatchingMapper) diScope3.get(Reflection.getOrCreateKotlinClass(ContinueWatchingMapper.class), null, null), (RecommendationRepository) diScope3.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), (CategoriesLoader) diScope3.get(Reflection.getOrCreateKotlinClass(CategoriesLoader.class), null, null), (CategoryItemsLoader) diScope3.get(Reflection.getOrCreateKotlinClass(CategoryItemsLoader.class), null, null), (MediaSourceDao) diScope3.get(Reflection.getOrCreateKotlinClass(MediaSourceDao.class), null, null), (HeroMediaLoader) diScope3.get(Reflection.getOrCreateKotlinClass(HeroMediaLoader.class), null, null), (TmdbImageCache) diScope3.get(Reflection.getOrCreateKotlinClass(TmdbImageCache.class), null, null), (ResumeSync) diScope3.get(Reflection.getOrCreateKotlinClass(ResumeSync.class), null, null), (EmbyUserDataSync) diScope3.get(Reflection.getOrCreateKotlinClass(EmbyUserDataSync.class), null, null));
            case 3:
                Scope diScope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope4, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                // Takes no dependencies; branch 4 looks this object up by the OkHttpFactory class.
                return new org.jellyfin.sdk.api.okhttp.OkHttpFactory();
            case 4:
                Scope diScope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope5, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // The second argument is looked up under the concrete OkHttpFactory class but cast
                // to the ApiClientFactory interface, so it resolves only if the factory is
                // registered under OkHttpFactory, as branch 3's return type is.
                return new BackgroundService((Context) diScope5.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (org.jellyfin.sdk.api.client.ApiClientFactory) diScope5.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.okhttp.OkHttpFactory.class), null, null), (org.jellyfin.sdk.api.client.ApiClient) diScope5.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null), (app.settings2.ConfigService) diScope5.get(Reflection.getOrCreateKotlinClass(app.settings2.ConfigService.class), null, null), (coil3.ImageLoader) diScope5.get(Reflection.getOrCreateKotlinClass(coil3.ImageLoader.class), null, null));
            case 6:
                Scope diScope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                // Reads the Android context registered with the Koin application instead of
                // resolving a Context by class as branches 4 and 10 do.
                return new AiCredentialStore(org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope7));
            case 7:
                Scope diScope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                // Has no dependencies, so every call yields a fresh launcher with nothing shared.
                return new GridItemLauncher();
            case 9:
                Scope diScope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // ApiClient and ConfigService are the same two lookups branch 4 performs, so both
                // objects share whichever instances the scope holds.
                return new MediaItemActions((org.jellyfin.sdk.api.client.ApiClient) diScope10.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null), (app.settings2.ConfigService) diScope10.get(Reflection.getOrCreateKotlinClass(app.settings2.ConfigService.class), null, null), (PlaybackLauncher) diScope10.get(Reflection.getOrCreateKotlinClass(PlaybackLauncher.class), null, null));
            case 10:
                Scope diScope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // Depends on AiCredentialStore, so resolving this object also runs the
                // AiCredentialStore definition (branch 6 when registered for that class) if it has
                // not yet been built.
                return new ServiceHolder((Context) diScope11.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AiCredentialStore) diScope11.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null));
            case 11:
                Scope diScope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // Takes no arguments, so any state it holds starts empty on each construction.
                return new ProgressSyncState();
            case 12:
                Scope diScope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                AppDatabase.Companion companion = AppDatabase.Companion;
                Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope13);
                // Fast path: when the companion already holds an instance it is returned without
                // taking the lock.
                AppDatabase database = companion.getINSTANCE();
                if (database == null) {
                    // Build the shared database instance once, guarded by the companion object.
                    synchronized (companion) {
                        // The application context is used so the database never keeps a reference
                        // to whatever shorter-lived context Koin was given.
                        Context applicationContext = context.getApplicationContext();
                        // Room creates or opens a file of this name in the app's database
                        // directory, so renaming it would start from an empty database and leave
                        // the old file behind.
                        androidx.room.RoomDatabase.Builder databaseBuilder = androidx.room.Room.databaseBuilder(applicationContext, AppDatabase.class, "local_media.db");
                        ForeignKeyCallback callback = new ForeignKeyCallback();
                        databaseBuilder.addCallback(callback);
                        // Room indexes migrations by their start and end versions, so the listed
                        // order does not matter; an upgrade from 33 runs 33_34, 34_35, 35_36 and
                        // 36_37 in sequence even though 34_35 appears first here.
                        databaseBuilder.addMigrations(AppDatabase.Companion.getMIGRATION_3_4(), AppDatabase.Companion.getMIGRATION_4_5(), AppDatabase.Companion.getMIGRATION_5_6(), AppDatabase.Companion.getMIGRATION_6_7(), AppDatabase.Companion.getMIGRATION_7_8(), AppDatabase.Companion.getMIGRATION_8_9(), AppDatabase.Companion.getMIGRATION_9_10(), AppDatabase.Companion.getMIGRATION_10_11(), AppDatabase.Companion.getMIGRATION_11_12(), AppDatabase.Companion.getMIGRATION_12_13(), AppDatabase.Companion.getMIGRATION_13_14(), AppDatabase.Companion.getMIGRATION_14_15(), AppDatabase.Companion.getMIGRATION_15_16(), MediaMigration.MIGRATION_16_17, AppDatabase.Companion.getMIGRATION_17_18(),
                                MediaMigration.MIGRATION_18_19, MediaMigration.MIGRATION_19_20, MediaMigration.MIGRATION_20_21, MigrationHelper.MIGRATION_21_22, MigrationHelper.MIGRATION_22_23, MigrationHelper.MIGRATION_23_24, MigrationHelper.MIGRATION_24_25, MigrationHelper.MIGRATION_25_26,
                                MigrationHelper.MIGRATION_26_27, MigrationHelper.MIGRATION_27_28, MigrationHelper.MIGRATION_28_29, MigrationHelper.MIGRATION_29_30, MigrationHelper.MIGRATION_30_31, MigrationHelper.MIGRATION_31_32, MigrationHelper.MIGRATION_32_33, MigrationHelper.MIGRATION_34_35,
                                MigrationHelper.MIGRATION_33_34, MigrationHelper.MIGRATION_35_36, MigrationHelper.MIGRATION_36_37);
                        // When no chain of the listed migrations reaches the current version, Room
                        // drops and recreates the tables instead of failing; a database at version
                        // 2, for example, has no migration starting at 2 and is wiped.
                        databaseBuilder.fallbackToDestructiveMigration();
                        // Write-ahead logging lets reads proceed while a write is in progress,
                        // which matters when several DAOs below use the same database at once.
                        databaseBuilder.setJournalMode(androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
                        database = (AppDatabase) databaseBuilder.build();
                        // Storing the result on the companion makes later calls take the fast path
                        // above.
                        companion.setINSTANCE(database);
                    }
                }
                return database;
            case 13:
                Scope diScope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // Resolving AppDatabase here triggers branch 12 on first use, and this and the
                // other DAO branches only read an accessor off that shared database.
                return ((AppDatabase) diScope14.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaDao();
            case 14:
                Scope diScope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                // Shares the same AppDatabase as the other DAO branches, so history and media rows
                // live in one file and one connection pool.
                return ((AppDatabase) diScope15.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).historyDao();
            case 16:
                Scope diScope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // Another accessor on the shared database, with no extra setup.
                return ((AppDatabase) diScope17.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaVersionPreferenceDao();
            case 17:
                Scope diScope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                // Receives the shared OkHttpClient from branch 23, so WebDAV requests pass through
                // the same interceptors and 30-second timeouts as the API calls.
                return new WebDavClient((OkHttpClient) diScope18.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 18:
                Scope diScope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                // Another accessor on the shared database.
                return ((AppDatabase) diScope19.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).favoritesDao();
            case 19:
                Scope diScope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // HomeViewModel in branch 2 resolves MediaSourceDao by class, which reaches this
                // accessor when it is the registered definition.
                return ((AppDatabase) diScope20.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaSourceDao();
            case 20:
                Scope diScope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // Another accessor on the shared database.
                return ((AppDatabase) diScope21.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).semanticCacheDao();
            case 21:
                Scope diScope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                // Takes HistoryDao, the type served by branch 14, and ProgressSyncManager, which
                // no branch here builds, so it must be supplied by another definition.
                return new PlaybackHistoryRepository((HistoryDao) diScope22.get(Reflection.getOrCreateKotlinClass(HistoryDao.class), null, null), (MediaDao) diScope22.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null), (ProgressSyncManager) diScope22.get(Reflection.getOrCreateKotlinClass(ProgressSyncManager.class), null, null));
            case 22:
                Scope diScope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // Uses PlaybackHistoryDao, a different lookup key from the HistoryDao in branch
                // 21, together with MediaDao from branch 13.
                return new ContinueWatchingMapper((PlaybackHistoryDao) diScope23.get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null), (MediaDao) diScope23.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null));
            case 23:
                Scope diScope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Request logging is off and credential headers are redacted.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                // OkHttp matches redacted header names without regard to case, and the values are
                // masked only if the level above is later raised, since at NONE nothing is
                // printed.
                loggingInterceptor.redactHeader("Authorization");
                loggingInterceptor.redactHeader("Api-Key");
                loggingInterceptor.redactHeader("X-Auth-Token");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // The "api" tag labels the network events that this listener factory produces for
                // every call made with this client.
                clientBuilder.eventListenerFactory(new HttpEventLoggerFactory("api"));
                // Application interceptors run in the order they are added, so logging sees each
                // request as the caller issued it, before the key, remote-logging and metadata
                // interceptors that follow can change it.
                clientBuilder.interceptors().add(loggingInterceptor);
                RuntimeKeyInterceptor apiKeyInterceptor = new RuntimeKeyInterceptor();
                clientBuilder.interceptors().add(apiKeyInterceptor);
                RemoteLoggingInterceptor remoteLoggingInterceptor = new RemoteLoggingInterceptor();
                clientBuilder.interceptors().add(remoteLoggingInterceptor);
                clientBuilder.interceptors().add(new tmdb.MetadataApiOverride());
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write each get their own 30-second limit; there is no overall
                // call limit on this client, so a slow response that keeps delivering data within
                // each read window can run longer than 30 seconds.
                clientBuilder.connectTimeout(30L, unit);
                clientBuilder.readTimeout(30L, unit);
                clientBuilder.writeTimeout(30L, unit);
                // Passing the builder to the constructor is equivalent to build(), and each call
                // to this branch yields a client with its own new connection pool and dispatcher.
                return new OkHttpClient(clientBuilder);
            case 24:
                Scope diScope25 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                return ((AppDatabase) diScope25.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).segmentDao();
            case 25:
                Scope diScope26 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit rejects a base URL whose path does not end in a slash, so whatever the
                // override returns must keep the trailing slash.
                builder.baseUrl(remote.SegmentApiOverride.baseUrl("https://api.introdb.app/"));
                // This starts from the shared client's newBuilder() rather than a new one. The
                // IntroDB client therefore carries the setup from case 23, and the 12-second
                // setting is applied on top of it.
                OkHttpClient.Builder introDbClientBuilder = ((OkHttpClient) diScope26.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)).newBuilder();
                // callTimeout bounds the whole call, including connecting, redirects and reading
                // the body. A request that connects in 5 seconds and then stalls is therefore cut
                // off at 12 seconds, before the inherited 30-second read timeout would fire.
                introDbClientBuilder.callTimeout(12L, TimeUnit.SECONDS);
                // newBuilder keeps the shared client's connection pool and dispatcher, so this
                // client reuses those connections while adding only the call limit.
                builder.client(new OkHttpClient(introDbClientBuilder));
                // Gson turns the JSON bodies into the return types declared on SegmentApi.
                builder.addConverterFactory(GsonConverterFactory.create());
                // Retrofit returns a generated proxy that implements SegmentApi, and each method
                // call on it becomes an HTTP request on the client above.
                Object create = builder.build().create(SegmentApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (SegmentApi) create;
            case 26:
                Scope diScope27 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                // Combines the remote IntroDB service from branch 25 with the local SegmentDao
                // from branch 24, so building it also triggers both of those definitions if they
                // are registered for these classes.
                return new SegmentRepository((SegmentApi) diScope27.get(Reflection.getOrCreateKotlinClass(SegmentApi.class), null, null), (SegmentDao) diScope27.get(Reflection.getOrCreateKotlinClass(SegmentDao.class), null, null));
            case 28:
                Scope diScope29 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                // Like branch 6, this uses the Koin-registered Android context rather than
                // resolving Context by class.
                return new CredentialStore(org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope29));
            default:
                Scope diScope30 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                // Every index without its own case ends up here, including 5, 8, 15, 27 and any
                // value above 28, so each of them yields a SegmentStore.
                return new SegmentStore((Context) diScope30.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
    }
}
