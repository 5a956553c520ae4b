/*
 * Supplies the object-building lambdas for a Koin dependency container: each instance is a
 * two-argument function that receives a Scope and a ParametersHolder, and the integer fixed at
 * construction picks which object it builds. Every branch null-checks both arguments, then pulls
 * its collaborators from the scope by class and, in some branches, by string qualifier, so the
 * scope must already hold those bindings when the lambda runs. Several branches build OkHttp
 * clients with ordered interceptors, timeouts and event-listener factories, wrap a named client in
 * Retrofit services, or open SharedPreferences through the Android context. Any index other than 0
 * to 28 falls to the default branch.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import org.koin.android.ext.koin.ModuleExtKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaSourceDao;

import app.auth.AuthApi;
import app.auth.AuthBootstrap;
import app.auth.callback.ResultHandler;
import app.baidu.BaiduApi;
import app.bridge.SourceBridge;
import app.cloud.resolver.CloudResolverRegistry;
import app.diagnostics.DiagnosticLogExporter;
import app.diagnostics.LogUploadService;
import app.diagnostics2.HttpEventLoggerFactory;
import app.diagnostics2.ResponseTimingInterceptor;
import app.emby.EmbyResourceAuthInterceptor;
import app.emby.EmbyUaModeStore;
import app.mapping.DispatchFunction;
import app.media.sync.BaiduTokenRefresher;
import app.media.sync.CredentialStore;
import app.media.sync.DanmakuPrefs;
import app.media.sync.MediaSourceStore;
import app.media.sync.RemoteApi;
import app.media8.EmbyRepository;
import app.media8.MediaFetcher;
import app.navigation.Navigator;
import app.playback.PlaybackLauncher;
import app.playback.PlayerUtils;
import app.playback.SettingsStore;
import app.playback.queue.DanmuDisplayState;
import app.player.PlayerControl;
import app.settings.AiCredentialStore;
import app.settings2.AppPreferences;
import app.settings.CrashReportSettings;
import app.settings2.ConfigService;
import app.settings.DefaultPreferences;
import app.settings.ClientRegistry;
import app.settings.AppSettings;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbLibraryScanner;
import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.api.okhttp.OkHttpFactory;
import app.sync.BaiduTokenInterceptor;
import app.sync.BaiduUserAgentInterceptor;
import app.webdav.WebDavSource;

import danmaku.DanmakuLoader;
import danmaku.DanmakuViewModel;

import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;

import playback.PlaybackReporter;

import playercallbacks.PlayerCallbacks;

import playersetup.PlayerHost;
import playersetup.PlayerRegistry;
import playersetup.PlayerSetup;

import preferences.SharedPreferenceStore;

import org.jellyfin.sdk.api.client.HttpClientOptions;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.LambdaFunction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/** Dependency definitions; {@code index} selects which definition this instance builds. */
public final class KoinModuleDefinitions implements Function2 {
    /**
     * Chosen once in the constructor and never changed, so one instance always builds the same
     * kind of object no matter how often the container invokes it.
     */
    public final int index;

    /**
     * Any int is accepted; values outside 0 to 28 are not rejected but select the default branch
     * when invoke runs.
     */
    public KoinModuleDefinitions(int i) {
        this.index = i;
    }

    /**
     * The first argument must be a Scope and the second a ParametersHolder; the casts in each
     * branch throw ClassCastException otherwise, and the Intrinsics checks throw if either is null
     * before any lookup happens.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case returns a newly built object; the switch has no shared state across calls
        // beyond what the scope itself supplies.
        switch (this.index) {
            case 0:
                Scope koinScope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                // The coroutine scope is built here with a SupervisorJob on the IO dispatcher, so
                // one failing child coroutine does not cancel its siblings; the ProviderFactory is
                // handed this same Scope rather than an object resolved from it.
                return new AuthBootstrap((RemoteApi) koinScope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), (AuthApi) koinScope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), new ProviderFactory(koinScope, 4), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null).plus(kotlinx.coroutines.Dispatchers.getIO())));
            case 1:
                Scope koinScope2 = (Scope) obj;
                final ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // The base URL comes from ServerOverride.baseUrl with a built-in default; Retrofit
                // rejects a base URL that does not end in a slash, so whatever it returns must
                // keep that form. The client is the one bound under the named server-client
                // qualifier, not the default client.
                Object create = new Retrofit.Builder().baseUrl(app.auth.ServerOverride.baseUrl("https://api.streamapp.example/")).client((OkHttpClient) koinScope2.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(LogUploadService.class);
                // Retrofit's create returns a proxy for the interface; this check throws if it is
                // ever null, so the cast below never yields null.
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (LogUploadService) create;
            case 2:
                Scope koinScope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope3, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // The exporter takes the Android context and the dispatcher bound under the
                // qualifier "io", so that binding must exist before this definition is resolved.
                return new DiagnosticLogExporter(ModuleExtKt.androidContext(koinScope3), (kotlinx.coroutines.CoroutineDispatcher) koinScope3.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), new StringQualifier("io"), null));
            case 3:
                Scope koinScope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                // The collector receives the exporter from the scope, so the exporter definition
                // must be registered for this to resolve.
                return new LogCollector((DiagnosticLogExporter) koinScope4.get(Reflection.getOrCreateKotlinClass(DiagnosticLogExporter.class), null, null));
            case 4:
                Scope koinScope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // Uploader pairs the Retrofit log service with the same exporter binding the
                // collector uses, each looked up by class without a qualifier.
                return new DiagnosticUploader((LogUploadService) koinScope5.get(Reflection.getOrCreateKotlinClass(LogUploadService.class), null, null), (DiagnosticLogExporter) koinScope5.get(Reflection.getOrCreateKotlinClass(DiagnosticLogExporter.class), null, null));
            case 5:
                Scope koinScope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // The refresher needs only the Android context; the scope must have been started
                // with one or this lookup fails.
                return new BaiduTokenRefresher(ModuleExtKt.androidContext(koinScope6));
            case 6:
                Scope koinScope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                // The returned context is not kept, but the call still requires the scope to carry
                // an Android context before the client is built.
                ModuleExtKt.androidContext(koinScope7);
                // Taken from the scope rather than constructed here, so the token interceptor uses
                // whatever refresher instance the scope binds.
                BaiduTokenRefresher baiduTokenRefresher = (BaiduTokenRefresher) koinScope7.get(Reflection.getOrCreateKotlinClass(BaiduTokenRefresher.class), null, null);
                final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                BaiduUserAgentInterceptor baiduUserAgentInterceptor = new BaiduUserAgentInterceptor();
                // Application interceptors run in list order, so the user agent is set first, then
                // the token is applied, then the override interceptor sees the already-modified
                // request.
                java.util.List interceptors = httpClientBuilder.interceptors();
                interceptors.add(baiduUserAgentInterceptor);
                interceptors.add(new BaiduTokenInterceptor(baiduTokenRefresher));
                interceptors.add(new app.cloud.resolver.CloudApiOverrideInterceptor());
                // Logging is off, and credential-bearing headers are redacted should it be enabled.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                loggingInterceptor.redactHeader("access_token");
                loggingInterceptor.redactHeader("refresh_token");
                loggingInterceptor.redactHeader("adToken");
                loggingInterceptor.redactHeader("code");
                // A second pass of names to redact; access_token, refresh_token and code repeat
                // names already registered above, while the rest are new.
                String[] redactedHeaders = {"access_token", "refresh_token", "client_secret", "code", "device_code", "user_code"};
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                // The case-insensitive comparator makes the set drop names that differ only in
                // letter case and iterate in that order, here access_token, client_secret, code,
                // device_code, refresh_token, user_code.
                TreeSet redacted = new TreeSet<>(comparator);
                redacted.addAll(java.util.Arrays.asList(redactedHeaders));
                for (Object header : redacted) loggingInterceptor.redactHeader((String) header);
                // Added last among application interceptors, so if logging is turned on it records
                // the request after the user-agent, token and override interceptors have changed
                // it.
                interceptors.add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect is allowed 15 seconds; read and write below get 30 seconds each, all on
                // the builder before any client is made from it.
                httpClientBuilder.connectTimeout(15L, timeUnit);
                httpClientBuilder.readTimeout(30L, timeUnit);
                httpClientBuilder.writeTimeout(30L, timeUnit);
                // Building a client and calling newBuilder copies every setting so far
                // (interceptors and timeouts) into a fresh builder, which then only gains the
                // event listener factory before the final client is built.
                OkHttpClient.Builder builder = new OkHttpClient(httpClientBuilder).newBuilder();
                Object callIdCounter = HttpEventLoggerFactory.callIdCounter;
                // The "cloud" tag marks events from this client; the playback client in case 15
                // uses the tag "playback" with the same factory class.
                builder.eventListenerFactory(new HttpEventLoggerFactory("cloud"));
                return new OkHttpClient(builder);
            case 7:
                Scope koinScope8 = (Scope) obj;
                final ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                // The fixed base URL ends in a slash as Retrofit requires, and the client is
                // whatever the scope binds under the "baiduOkHttpClient" qualifier.
                Object create2 = new Retrofit.Builder().baseUrl("https://pan.baidu.com/").client((OkHttpClient) koinScope8.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("baiduOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(BaiduApi.class);
                Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
                return (BaiduApi) create2;
            case 8:
                Scope koinScope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                return new DanmakuPrefs(ModuleExtKt.androidContext(koinScope9));
            case 9:
                Scope koinScope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // The loader takes the SMB connection pool and config resolver plus the default,
                // unqualified OkHttpClient, not any of the named clients built in this class.
                return new DanmakuLoader(ModuleExtKt.androidContext(koinScope10), (SmbConnectionPool) koinScope10.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null), (SmbConfigResolver) koinScope10.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null), (OkHttpClient) koinScope10.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 10:
                Scope koinScope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope11, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                // A new view model is built on every call, but its prefs and loader come from the
                // scope, so they are whatever instances those bindings provide.
                return new DanmakuViewModel((DanmakuPrefs) koinScope11.get(Reflection.getOrCreateKotlinClass(DanmakuPrefs.class), null, null), (DanmakuLoader) koinScope11.get(Reflection.getOrCreateKotlinClass(DanmakuLoader.class), null, null));
            case 11:
                Scope koinScope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                ApiClient apiSession = (ApiClient) koinScope12.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                return new PlayerUtils(0);
            case 12:
                Scope koinScope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                SettingsStore settingsStore = new SettingsStore();
                // The list starts empty rather than null, so readers of items can iterate it
                // before anything is stored.
                settingsStore.items = kotlin.collections.EmptyList.INSTANCE;
                return settingsStore;
            case 13:
                Scope koinScope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // The launcher depends on the settings store from case 12 by class, along with
                // Navigator and ConfigService, all of which must be bound.
                return new PlaybackLauncher((SettingsStore) koinScope14.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (Navigator) koinScope14.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), (ConfigService) koinScope14.get(Reflection.getOrCreateKotlinClass(ConfigService.class), null, null));
            case 14:
                Scope koinScope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                // The UA mode store reads from the AI credential store bound in case 26.
                return new EmbyUaModeStore((AiCredentialStore) koinScope15.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null));
            case 15:
                Scope koinScope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                OkHttpFactory webSocketFactory = (OkHttpFactory) koinScope16.get(Reflection.getOrCreateKotlinClass(OkHttpFactory.class), null, null);
                HttpClientOptions requestConfig = (HttpClientOptions) koinScope16.get(Reflection.getOrCreateKotlinClass(HttpClientOptions.class), null, null);
                EmbyUaModeStore embyUaModeStore = (EmbyUaModeStore) koinScope16.get(Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, null);
                // Starts from the client that OkHttpFactory builds for the given
                // HttpClientOptions; newBuilder copies its settings, so the timeout calls below
                // replace those values instead of adding to them.
                OkHttpClient.Builder builder2 = webSocketFactory.createClient(requestConfig).newBuilder();
                // A call timeout of zero means no limit on a whole call, so a long transfer ends
                // only when a single read, write or connect exceeds its own limit.
                builder2.callTimeout(0L, TimeUnit.MILLISECONDS);
                TimeUnit timeUnit2 = TimeUnit.MINUTES;
                // Read and write each allow two minutes of silence, and connect gets 20 seconds
                // below.
                builder2.readTimeout(2L, timeUnit2);
                builder2.writeTimeout(2L, timeUnit2);
                builder2.connectTimeout(20L, TimeUnit.SECONDS);
                CredentialStore credentialStore = (CredentialStore) koinScope16.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                // The credential store and UA mode store are shared with the interceptor, so its
                // headers follow whatever those stores hold when each request is made.
                EmbyResourceAuthInterceptor embyResourceAuthInterceptor = new EmbyResourceAuthInterceptor(credentialStore, embyUaModeStore);
                java.util.List interceptors2 = builder2.interceptors();
                // The resource auth interceptor runs before the WebDav auth interceptor because
                // application interceptors run in list order.
                interceptors2.add(embyResourceAuthInterceptor);
                interceptors2.add(new WebDavAuthInterceptor());
                // A network interceptor runs once per network request, including each redirect
                // hop, and sees the response as it comes off the wire, unlike the application
                // interceptors above.
                builder2.networkInterceptors().add(new ResponseTimingInterceptor());
                Object callIdCounter2 = HttpEventLoggerFactory.callIdCounter;
                // The "playback" tag separates this client's events from the "cloud" client in
                // case 6.
                builder2.eventListenerFactory(new HttpEventLoggerFactory("playback"));
                return new OkHttpClient(builder2);
            case 16:
                Scope koinScope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // OkHttpClient implements okhttp3.Call.Factory, so the client bound under
                // "playbackOkHttpClient" can be passed straight to the media3 data source factory.
                return new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory((okhttp3.Call.Factory) koinScope17.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("playbackOkHttpClient"), null));
            case 17:
                Scope koinScope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                OkHttpClient embyHttpClient = (OkHttpClient) koinScope18.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                // The repository gathers five scope bindings by class, and the session factory is
                // handed the client bound under "embyOkHttpClient" instead of the default one.
                return new EmbyRepository((RemoteApi) koinScope18.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), (MediaSourceStore) koinScope18.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (CredentialStore) koinScope18.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (WebDavSource) koinScope18.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null), (CloudResolverRegistry) koinScope18.get(Reflection.getOrCreateKotlinClass(CloudResolverRegistry.class), null, null), new ServerSessionFactory(embyHttpClient, 8));
            case 18:
                Scope koinScope19 = (Scope) obj;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                // Wraps the MediaFetcher binding; the scope must hold a MediaFetcher or this
                // lookup fails.
                return new SourceBridge((MediaFetcher) koinScope19.get(Reflection.getOrCreateKotlinClass(MediaFetcher.class), null, null));
            case 19:
                Scope koinScope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // Builds the setup object from the Android context; its handlers, provider,
                // fallback and eventSink are read below once Horizontal.direction has run.
                PlayerSetup playerSetup = new PlayerSetup(ModuleExtKt.androidContext(koinScope20));
                // Runs before the handler list is read, so it must finish with the scope and setup
                // before any handler is called.
                Horizontal.direction(koinScope20, playerSetup);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // The three lists are handed to the registry by reference, so whatever the
                // handlers add to them is visible through the local variables afterwards.
                PlayerRegistry playerRegistry = new PlayerRegistry(arrayList, arrayList2, arrayList3);
                // Each handler is called once, in list order, with the same registry, and fills
                // the three lists.
                Iterator it = playerSetup.handlers.iterator();
                while (it.hasNext()) {
                    ((ResultHandler) it.next()).handle(playerRegistry);
                }
                // These two are appended after every handler has run, so they come after any
                // entries the handlers placed in the second list.
                arrayList2.add(new DanmuDisplayState());
                // The reporter receives the third list by reference, so it shares the same list
                // the handlers filled.
                arrayList2.add(new PlaybackReporter(arrayList3));
                // Exactly one entry must be registered in the first list; zero or two or more
                // throws here, e.g. two handlers each adding one gives size 2 and fails.
                if (arrayList.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // When the setup supplies no provider, a LambdaFunction default is used so
                // PlayerCallbacks never receives null here.
                Function0 function0 = playerSetup.provider;
                if (function0 == null) {
                    function0 = new LambdaFunction(17);
                }
                // Same rule for the fallback: a missing value is replaced by another
                // LambdaFunction default.
                Function0 function02 = playerSetup.fallback;
                if (function02 == null) {
                    function02 = new LambdaFunction(18);
                }
                // single returns the one entry the size check above has already guaranteed, cast
                // to PlayerControl; the callbacks combine the setup's eventSink with the resolved
                // provider and fallback.
                return new PlayerHost((PlayerControl) kotlin.collections.CollectionsKt.single((java.util.List) arrayList), arrayList2, new PlayerCallbacks(playerSetup.eventSink, function0, function02));
            case 20:
                Scope koinScope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // Depends on the DefaultPreferences and AppSettings bindings built in cases 21 and
                // 22, plus the ApiClient.
                return new ClientRegistry((ApiClient) koinScope21.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (DefaultPreferences) koinScope21.get(Reflection.getOrCreateKotlinClass(DefaultPreferences.class), null, null), (AppSettings) koinScope21.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
            case 21:
                Scope koinScope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                // The two fixed strings and the ApiClient are passed as given; nothing is read
                // from the parameters holder.
                return new DefaultPreferences("livetv", "jellyfin-androidtv", (ApiClient) koinScope22.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            case 22:
                Scope koinScope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                Object serverConfig = AppSettings.INSTANCE;
                // The AppSettings instance returned is a new one built from the ApiClient, not the
                // static INSTANCE read just above.
                return new AppSettings((ApiClient) koinScope23.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            case 23:
                Scope koinScope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                Object configService = ConfigService.INSTANCE;
                Context context = (Context) koinScope24.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Uses the context's default preference file, so the store shares keys with
                // anything else reading that file.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                // The store is built on the default preferences and typed as its
                // SharedPreferenceStore parent, which supplies migrate.
                SharedPreferenceStore configService2 = new ConfigService(sharedPreferences);
                // Migration runs before the store is returned, so every consumer resolving
                // ConfigService sees already-migrated preferences.
                configService2.migrate(new DispatchFunction(14));
                return configService2;
            case 24:
                Scope koinScope25 = (Scope) obj;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                Object appPreferences = AppPreferences.INSTANCE;
                return new AppPreferences((Context) koinScope25.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 25:
                Scope koinScope26 = (Scope) obj;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                // Opens the separate "telemetry" preference file with mode 0, which is
                // Context.MODE_PRIVATE, keeping crash-report settings apart from the default
                // preference file.
                SharedPreferences sharedPreferences2 = ((Context) koinScope26.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("telemetry", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                return new CrashReportSettings(sharedPreferences2);
            case 26:
                Scope koinScope27 = (Scope) obj;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                // Built from the Context binding in the scope; case 14 depends on this store.
                return new AiCredentialStore((Context) koinScope27.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 27:
                Scope koinScope28 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher2 = kotlinx.coroutines.Dispatchers.getIO();
                // Like case 0, the pool gets its own scope on the IO dispatcher with a
                // SupervisorJob, so one failed child coroutine does not cancel the rest.
                return new SmbConnectionPool(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))), 56);
            case 28:
                Scope koinScope29 = (Scope) obj;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                // Resolves SMB settings from the credential store and the media source DAO, both
                // taken from the scope by class.
                return new SmbConfigResolver((CredentialStore) koinScope29.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (MediaSourceDao) koinScope29.get(Reflection.getOrCreateKotlinClass(MediaSourceDao.class), null, null));
            // Catches every index not matched above, so a mistyped index builds a library scanner
            // instead of failing.
            default:
                Scope koinScope30 = (Scope) obj;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(koinScope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                // The scanner shares the SMB connection pool binding with the danmaku loader in
                // case 9, and also needs the media DAO and RemoteApi.
                return new SmbLibraryScanner((SmbConnectionPool) koinScope30.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null), (MediaDao) koinScope30.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null), (RemoteApi) koinScope30.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null));
        }
    }
}
