/*
 * Acts as a Koin definition function: a Function2 whose fixed index picks one of 30 branches
 * (cases 0 to 28 plus a default), and each branch builds a single object. Every branch except case
 * 27 casts the first argument to a Koin Scope and pulls its collaborators from it by class,
 * sometimes narrowed by a string qualifier. The second argument is never read. The index is the
 * only state, so one instance always builds the same kind of object. Many branches consume types
 * that others produce, such as the Retrofit APIs, the token store, the qualified OkHttpClient
 * instances and the playback stores, so each requested type must be resolvable in the scope when a
 * branch runs.
 */
package app.di4;

import android.content.Context;

import androidx.compose.foundation.text.selection.i1_2;

import api.AccountSyncer;
import app.auth.AuthApi;
import app.auth.AuthInterceptor;
import app.auth.TokenRefresher;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;

import danmaku.DanmakuViewModel;
import app.danmaku.PlaybackStateStore;
import app.logs.DiagnosticLogUploader;
import app.logs.LogUploadApi;
import app.progress.ProgressApi;
import app.progress.ProgressSyncManager;
import app.remote.BaiduAuthClient;
import app.remote.BaiduDriveClient;
import app.media.sync.DanmakuPrefs;
import app.remote.EvvaNorClient;
import app.remote.MediaRepository;
import app.remote.Pan123SourceManager;
import app.scrape.CloudScanCoordinator;
import app.subtitle.CloudDriveProvider;
import app.subtitle.CollectionRepository;
import app.cloud.resolver.SourceResolver;
import app.cloud.resolver.CloudResolverRegistry;
import app.baidu.BaiduMediaResolver;
import app.baidu.BaiduPanProvider;
import app.baidu2.BaiduApi;
import app.fetch.EvvaNorProvider;
import app.fetch.EvvaNorResolver;
import app.diagnostics2.HttpEventLoggerFactory;
import app.coroutine3.HeaderInterceptor;
import app.coroutine3.TokenInterceptor;
import app.playback.MediaCallbacks;
import app.playback.PlaybackLauncher;
import app.playback.ValueHolder;
import app.navigation.Navigator;
import app.settings.AiCredentialStore;
import app.settings.PlaybackSettings;
import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;

import cloud.norriren.Pan123SourceProvider;
import app.util2.Pan123UrlResolver;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.MediaDao;

import diagnostics.DiagnosticCollector;
import diagnostics.LogUploader;

import app.emby.EmbyUaModeStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleKt;
import org.koin.android.ext.koin.ModuleExtKt;
import okhttp3.OkHttpClient;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.StringQualifier;

/** Dependency definitions; the index selects which instance is built. */
public final class ServiceDefinitions2 implements Function2 {
    /**
     * Set once in the constructor and read only by the switch. For example, an instance made with
     * 5 always builds a CloudScanCoordinator, and one made with 21 always builds the cloud
     * OkHttpClient.
     */
    private final int index;

    /**
     * Any int is accepted. Values outside 0 to 28, such as 29 or -1, fall through to the default
     * branch rather than failing.
     */
    public ServiceDefinitions2(int i) {
        this.index = i;
    }

    /**
     * The first argument must be a Koin Scope, because every branch but case 27 casts it and a
     * wrong type throws ClassCastException. Each Scope.get call throws when no matching definition
     * is registered, so a missing dependency surfaces here when the object is built.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Scope $this$single = (Scope) obj;
                // SessionManager takes the same TokenStore and TokenRefresher pair that case 9
                // wires into its AuthInterceptor.
                return new SessionManager((TokenStore) $this$single.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), (TokenRefresher) $this$single.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null));
            case 1:
                Scope $this$single2 = (Scope) obj;
                // Cases 1 and 4 both draw on Pan123SourceManager, one as a provider and one as a
                // URL resolver.
                return new Pan123SourceProvider((Pan123SourceManager) $this$single2.get(Reflection.getOrCreateKotlinClass(Pan123SourceManager.class), null, null));
            case 2:
                Scope $this$single3 = (Scope) obj;
                // androidContext throws unless Koin was started with an Android context, so this
                // branch, and every other branch that calls it, depends on that startup step.
                return new BaiduMediaResolver(ModuleExtKt.androidContext($this$single3), (BaiduDriveClient) $this$single3.get(Reflection.getOrCreateKotlinClass(BaiduDriveClient.class), null, null));
            case 3:
                Scope $this$single4 = (Scope) obj;
                return new EvvaNorResolver((EvvaNorClient) $this$single4.get(Reflection.getOrCreateKotlinClass(EvvaNorClient.class), null, null));
            case 4:
                Scope $this$single5 = (Scope) obj;
                return new Pan123UrlResolver((Pan123SourceManager) $this$single5.get(Reflection.getOrCreateKotlinClass(Pan123SourceManager.class), null, null));
            case 5:
                Scope $this$single6 = (Scope) obj;
                // The coroutine scope comes from the process-wide lifecycle, so work launched in
                // it is bound to that lifecycle and defaults to the main dispatcher rather than a
                // background one.
                return new CloudScanCoordinator((CollectionRepository) $this$single6.get(Reflection.getOrCreateKotlinClass(CollectionRepository.class), null, null), (MediaRepository) $this$single6.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()), (MediaDao) $this$single6.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null));
            case 6:
                Scope $this$single7 = (Scope) obj;
                // The three providers are passed in this order: Baidu, EvvaNor, then 123;
                // reordering changes the order CollectionRepository receives them.
                return new CollectionRepository(CollectionsKt.listOf(new CloudDriveProvider[]{(CloudDriveProvider) $this$single7.get(Reflection.getOrCreateKotlinClass(BaiduPanProvider.class), null, null), (CloudDriveProvider) $this$single7.get(Reflection.getOrCreateKotlinClass(EvvaNorProvider.class), null, null), (CloudDriveProvider) $this$single7.get(Reflection.getOrCreateKotlinClass(Pan123SourceProvider.class), null, null)}));
            case 7:
                Scope $this$single8 = (Scope) obj;
                // Also uses the process lifecycle scope. The last argument wraps the current scope
                // in i1_2, so that object can reach the same Koin scope later.
                return new TvQrPairingController((AuthApi) $this$single8.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), (TokenStore) $this$single8.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()), new i1_2($this$single8, null, 3));
            case 8:
                Scope $this$single9 = (Scope) obj;
                // Each resolver is fetched by its concrete class and then upcast. The list keeps
                // the same provider order as case 6, though the resolvers are separate classes
                // from those providers.
                return new CloudResolverRegistry(CollectionsKt.listOf(new SourceResolver[]{(SourceResolver) $this$single9.get(Reflection.getOrCreateKotlinClass(app.provider.baidu.BaiduResolver.class), null, null), (SourceResolver) $this$single9.get(Reflection.getOrCreateKotlinClass(app.fetch.EvvaNorResolver.class), null, null), (SourceResolver) $this$single9.get(Reflection.getOrCreateKotlinClass(app.util2.Pan123UrlResolver.class), null, null)}));
            case 9:
                Scope $this$single10 = (Scope) obj;
                // Builds the general server client. Every call made through it is tagged by a
                // labelled event listener factory, and the AuthInterceptor attaches credentials
                // from the token store and refresher.
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                Object httpEventLoggerFactory = HttpEventLoggerFactory.callIdCounter;
                httpClientBuilder.eventListenerFactory(new HttpEventLoggerFactory("streamapp"));
                TokenStore authTokenStore = (TokenStore) $this$single10.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null);
                TokenRefresher credentialProvider = (TokenRefresher) $this$single10.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null);
                httpClientBuilder.addInterceptor(new AuthInterceptor(authTokenStore, credentialProvider));
                // Passing the builder to the OkHttpClient constructor gives the same result as
                // calling build() on it.
                return new OkHttpClient(httpClientBuilder);
            case 10:
                Scope $this$single11 = (Scope) obj;
                // Retrofit rejects a base URL that does not end in a slash, so the trailing slash
                // here and in cases 11, 13 and 16 is required.
                Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                StringQualifier qualifier = new StringQualifier("garretecServerOkHttpClient");
                // Cases 10, 11, 13 and 16 each ask for the OkHttpClient under the same string
                // qualifier. Without that qualifier Koin would resolve a different, unqualified
                // definition. Each call builds a fresh Retrofit instance and returns a proxy that
                // implements the interface and uses Gson for bodies.
                Object it12 = baseUrl.client((OkHttpClient) $this$single11.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null)).addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
                return (AuthApi) it12;
            case 11:
                Scope $this$single12 = (Scope) obj;
                Retrofit.Builder baseUrl2 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                StringQualifier qualifier2 = new StringQualifier("garretecServerOkHttpClient");
                Object it14 = baseUrl2.client((OkHttpClient) $this$single12.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier2, null)).addConverterFactory(GsonConverterFactory.create()).build().create(RuntimeKeyApi.class);
                return (RuntimeKeyApi) it14;
            case 12:
                Scope $this$single13 = (Scope) obj;
                // The RuntimeKeyApi is looked up by class with no qualifier, which matches the
                // interface type that case 11 returns.
                return new RuntimeKeysStore(ModuleExtKt.androidContext($this$single13), (RuntimeKeyApi) $this$single13.get(Reflection.getOrCreateKotlinClass(RuntimeKeyApi.class), null, null));
            case 13:
                Scope $this$single14 = (Scope) obj;
                Retrofit.Builder baseUrl3 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                StringQualifier qualifier3 = new StringQualifier("garretecServerOkHttpClient");
                Object it17 = baseUrl3.client((OkHttpClient) $this$single14.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier3, null)).addConverterFactory(GsonConverterFactory.create()).build().create(ProgressApi.class);
                return (ProgressApi) it17;
            case 14:
                Scope $this$single15 = (Scope) obj;
                // ProgressSyncManager combines the local database, the ProgressApi from case 13
                // and the token store.
                return new ProgressSyncManager(ModuleExtKt.androidContext($this$single15), (AppDatabase) $this$single15.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (ProgressApi) $this$single15.get(Reflection.getOrCreateKotlinClass(ProgressApi.class), null, null), (TokenStore) $this$single15.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
            case 15:
                Scope $this$single16 = (Scope) obj;
                MediaRepository mediaRepository = (MediaRepository) $this$single16.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
                AuthApi authApi = (AuthApi) $this$single16.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null);
                DependencyProvider dependencyProvider = new DependencyProvider($this$single16, 3);
                // A SupervisorJob with no parent, combined with the IO dispatcher, gives
                // AccountSyncer its own scope. In that scope a failed child does not cancel its
                // siblings, and the scope is not tied to the process lifecycle used in cases 5 and
                // 7.
                kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
                return new AccountSyncer(mediaRepository, authApi, dependencyProvider, scope);
            case 16:
                Scope $this$single17 = (Scope) obj;
                Retrofit.Builder baseUrl4 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                StringQualifier qualifier4 = new StringQualifier("garretecServerOkHttpClient");
                Object it21 = baseUrl4.client((OkHttpClient) $this$single17.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier4, null)).addConverterFactory(GsonConverterFactory.create()).build().create(LogUploadApi.class);
                return (LogUploadApi) it21;
            case 17:
                Scope $this$single18 = (Scope) obj;
                // The dispatcher must be registered under the "io" qualifier, because an
                // unqualified CoroutineDispatcher lookup would target a different definition.
                return new DiagnosticLogUploader(ModuleExtKt.androidContext($this$single18), (kotlinx.coroutines.CoroutineDispatcher) $this$single18.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), new StringQualifier("io"), null));
            case 18:
                Scope $this$factory = (Scope) obj;
                // Cases 18 and 19 both depend on the DiagnosticLogUploader from case 17, and case
                // 19 also uses the LogUploadApi from case 16.
                return new DiagnosticCollector((DiagnosticLogUploader) $this$factory.get(Reflection.getOrCreateKotlinClass(DiagnosticLogUploader.class), null, null));
            case 19:
                Scope $this$factory2 = (Scope) obj;
                return new LogUploader((LogUploadApi) $this$factory2.get(Reflection.getOrCreateKotlinClass(LogUploadApi.class), null, null), (DiagnosticLogUploader) $this$factory2.get(Reflection.getOrCreateKotlinClass(DiagnosticLogUploader.class), null, null));
            case 20:
                Scope $this$single19 = (Scope) obj;
                Object companion = BaiduAuthClient.Companion;
                // Needs only the Android context. Case 21 reads this client back from the scope
                // for its TokenInterceptor.
                return new BaiduAuthClient(ModuleExtKt.androidContext($this$single19));
            case 21:
                Scope $this$single20 = (Scope) obj;
                Context androidContext = ModuleExtKt.androidContext($this$single20);
                BaiduAuthClient authClient = (BaiduAuthClient) $this$single20.get(Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, null);
                OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
                // OkHttp runs application interceptors in the order they were added, so the header
                // interceptor sees each request first, then the token interceptor, then the
                // logging interceptor.
                httpClientBuilder2.addInterceptor(new HeaderInterceptor());
                httpClientBuilder2.addInterceptor(new TokenInterceptor(authClient));
                okhttp3.logging.HttpLoggingInterceptor redactionConfig = new okhttp3.logging.HttpLoggingInterceptor();
                // At level NONE the logging interceptor writes nothing, so the redaction list
                // below only matters if the level is raised.
                redactionConfig.level(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                redactionConfig.redactHeader("access_token");
                redactionConfig.redactHeader("refresh_token");
                redactionConfig.redactHeader("adToken");
                redactionConfig.redactHeader("code");
                // The TreeSet uses case-insensitive order, so keys differing only in case would
                // collapse to one. These six are all distinct, and together with the four above
                // they redact seven header names, because access_token, refresh_token and code are
                // added twice.
                String[] keys = {"access_token", "refresh_token", "client_secret", "code", "device_code", "user_code"};
                Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
                TreeSet<String> treeSet = new TreeSet<>(CASE_INSENSITIVE_ORDER);
                CollectionsKt.addAll(treeSet, keys);
                treeSet.forEach(redactionConfig::redactHeader);
                httpClientBuilder2.addInterceptor(redactionConfig);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connection setup may take at most 15 seconds, and each read or write may take at
                // most 30 seconds.
                httpClientBuilder2.connectTimeout(15L, timeUnit);
                httpClientBuilder2.readTimeout(30L, timeUnit);
                httpClientBuilder2.writeTimeout(30L, timeUnit);
                // newBuilder copies the finished client's interceptors and timeouts, so the second
                // client keeps all of the above and only gains the event listener labelled
                // "cloud".
                OkHttpClient.Builder cloudClientBuilder = new OkHttpClient(httpClientBuilder2).newBuilder();
                Object httpEventLoggerFactory2 = HttpEventLoggerFactory.callIdCounter;
                cloudClientBuilder.eventListenerFactory(new HttpEventLoggerFactory("cloud"));
                return new OkHttpClient(cloudClientBuilder);
            case 22:
                Scope $this$single21 = (Scope) obj;
                Retrofit.Builder baseUrl5 = new Retrofit.Builder().baseUrl("https://pan.baidu.com/");
                StringQualifier qualifier5 = new StringQualifier("baiduOkHttpClient");
                // Unlike the server APIs, this Retrofit instance uses the OkHttpClient under the
                // Baidu qualifier, which has the token and header interceptors and the timeouts
                // that case 21 sets up.
                Object it28 = baseUrl5.client((OkHttpClient) $this$single21.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier5, null)).addConverterFactory(GsonConverterFactory.create()).build().create(BaiduApi.class);
                return (BaiduApi) it28;
            case 23:
                Scope $this$single22 = (Scope) obj;
                return new DanmakuPrefs(ModuleExtKt.androidContext($this$single22));
            case 24:
                Scope $this$single23 = (Scope) obj;
                // Resolves an unqualified OkHttpClient, so it does not receive either of the
                // qualified clients used by the Retrofit branches.
                return new PlaybackStateStore(ModuleExtKt.androidContext($this$single23), (ConnectionPool) $this$single23.get(Reflection.getOrCreateKotlinClass(ConnectionPool.class), null, null), (SmbConfigResolver) $this$single23.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null), (OkHttpClient) $this$single23.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 25:
                Scope $this$viewModel = (Scope) obj;
                // Built from the DanmakuPrefs type produced by case 23 and the PlaybackStateStore
                // type produced by case 24.
                return new DanmakuViewModel((DanmakuPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DanmakuPrefs.class), null, null), (PlaybackStateStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaybackStateStore.class), null, null));
            case 26:
                Scope $this$single24 = (Scope) obj;
                Object mediaCallbacks = MediaCallbacks.instance;
                // The ApiClient lookup still runs, so building this object requires an ApiClient
                // definition even though the constructor receives only the int 0.
                org.jellyfin.sdk.api.client.ApiClient serviceScope = (org.jellyfin.sdk.api.client.ApiClient) $this$single24.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null);
                return new MediaCallbacks(0);
            case 27:
                // The only branch that ignores the scope argument. It returns a new holder whose
                // value starts as x_2.i.
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = kotlin.collections.x_2.i;
                return valueHolder;
            case 28:
                Scope $this$single26 = (Scope) obj;
                // The ValueHolder is resolved by class, which matches the type that case 27
                // builds.
                return new PlaybackLauncher((ValueHolder) $this$single26.get(Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null), (Navigator) $this$single26.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), (PlaybackSettings) $this$single26.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null));
            default:
                // Reached for index 29 and for any other value outside 0 to 28. It builds the
                // store from an AiCredentialStore.
                Scope $this$single27 = (Scope) obj;
                return new EmbyUaModeStore((AiCredentialStore) $this$single27.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null));
        }
    }
}
