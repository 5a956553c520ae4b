package app.di;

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
import app.settings2.AiCredentialStore;
import app.settings2.AppPreferences;
import app.settings2.AppPrefs;
import app.settings2.ConfigService;
import app.settings2.LiveTvPrefs;
import app.settings2.ServerClientRegistry;
import app.settings2.ServerConfig;
import app.smb.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb.SmbScanner;
import app.socket.ApiSession;
import app.socket.WebSocketFactory;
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

import request.RequestConfig;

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
public final class ServiceDefinitions2 implements uj.p_2 {
    /**
     * Fixed at construction, so one instance always builds the same kind of object.
     */
    public final int index;

    public ServiceDefinitions2(int i) {
        this.index = i;
    }

    /**
     * Builds the object for this instance's index. The scope and parameter arguments arrive
     * untyped and are cast at the top of each case.
     */
    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                jw.a_2 koinScope = (jw.a_2) obj;
                fw.a_2 parametersHolder = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                en.e_2 ioDispatcher = wm.w0_2.a;
                return new AuthBootstrap((RemoteApi) koinScope.a(vj.e0_2.a.b(RemoteApi.class), null, null), (AuthApi) koinScope.a(vj.e0_2.a.b(AuthApi.class), null, null), new SegmentSettingLambdaMaker(koinScope, 4), wm.g0_2.a(gj.i_2.c(wm.i0_2.d(), en.d_2.A)));
            case 1:
                jw.a_2 koinScope2 = (jw.a_2) obj;
                final fw.a_2 parametersHolder2 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Retrofit requires the base URL to end with a slash. Relative paths declared in
                // LogUploadService resolve against it.
                Object create = new Retrofit.Builder().baseUrl("https://api.streamapp.example/").client((wn.e0_2) koinScope2.a(vj.e0_2.a.b(wn.e0_2.class), new gw.b_2("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(LogUploadService.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (LogUploadService) create;
            case 2:
                jw.a_2 koinScope3 = (jw.a_2) obj;
                fw.a_2 parametersHolder3 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope3, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                return new DiagnosticLogExporter(og.a_2.I(koinScope3), (wm.z_2) koinScope3.a(vj.e0_2.a.b(wm.z_2.class), new gw.b_2("io"), null));
            case 3:
                jw.a_2 koinScope4 = (jw.a_2) obj;
                fw.a_2 parametersHolder4 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new LogCollector((DiagnosticLogExporter) koinScope4.a(vj.e0_2.a.b(DiagnosticLogExporter.class), null, null));
            case 4:
                jw.a_2 koinScope5 = (jw.a_2) obj;
                fw.a_2 parametersHolder5 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                return new DiagnosticUploader((LogUploadService) koinScope5.a(vj.e0_2.a.b(LogUploadService.class), null, null), (DiagnosticLogExporter) koinScope5.a(vj.e0_2.a.b(DiagnosticLogExporter.class), null, null));
            case 5:
                jw.a_2 koinScope6 = (jw.a_2) obj;
                fw.a_2 parametersHolder6 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                Object authFailureCodes = BaiduTokenRefresher.authFailureCodes;
                return new BaiduTokenRefresher(og.a_2.I(koinScope6));
            case 6:
                jw.a_2 koinScope7 = (jw.a_2) obj;
                fw.a_2 parametersHolder7 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                og.a_2.I(koinScope7);
                // The refresher is taken from the scope rather than constructed here, so the token
                // interceptor uses the same refresher the scope gives to other callers.
                BaiduTokenRefresher baiduTokenRefresher = (BaiduTokenRefresher) koinScope7.a(vj.e0_2.a.b(BaiduTokenRefresher.class), null, null);
                final wn.d0_2 httpClientBuilder = new wn.d0_2();
                BaiduUserAgentInterceptor baiduUserAgentInterceptor = new BaiduUserAgentInterceptor();
                ArrayList interceptors = httpClientBuilder.c;
                interceptors.add(baiduUserAgentInterceptor);
                interceptors.add(new BaiduTokenInterceptor(baiduTokenRefresher));
                // Logging is off, and credential-bearing headers are redacted should it be enabled.
                oo.c_2 loggingInterceptor = new oo.c_2();
                loggingInterceptor.d = oo.a_2.NONE;
                loggingInterceptor.c("access_token");
                loggingInterceptor.c("refresh_token");
                loggingInterceptor.c("adToken");
                loggingInterceptor.c("code");
                // These extra names cover client_secret and the OAuth device-flow fields
                // device_code and user_code.
                String[] redactedHeaders = {"access_token", "refresh_token", "client_secret", "code", "device_code", "user_code"};
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                // With case-insensitive ordering, names that differ only in letter case count as
                // one. Entries that appear twice, such as access_token and code, are stored once.
                TreeSet redacted = new TreeSet<>(comparator);
                // Names the interceptor already holds are copied in first, then the array above.
                // The merged set then replaces the original.
                kotlin.collections.r_2.G(redacted, (Iterable) loggingInterceptor.c);
                kotlin.collections.r_2.H(redacted, redactedHeaders);
                loggingInterceptor.c = redacted;
                interceptors.add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // These are in seconds: 15 here against 20 for the playback client in case 15. The
                // next two are 30 s here and 2 min there.
                httpClientBuilder.b(15L, timeUnit);
                httpClientBuilder.c(30L, timeUnit);
                httpClientBuilder.d(30L, timeUnit);
                // A builder is taken from the client just built, so the event logger added below
                // sits on top of the interceptors and timeouts set above.
                wn.d0_2 builder = new wn.e0_2(httpClientBuilder).b();
                Object callIdCounter = HttpEventLoggerFactory.callIdCounter;
                // The label "cloud" keeps these events apart from those of the "playback" client
                // in case 15.
                builder.e = new HttpEventLoggerFactory("cloud");
                return new wn.e0_2(builder);
            case 7:
                jw.a_2 koinScope8 = (jw.a_2) obj;
                final fw.a_2 parametersHolder8 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                // The client is chosen by the name "baiduOkHttpClient". The base URL keeps its
                // trailing slash for the same reason as in case 1.
                Object create2 = new Retrofit.Builder().baseUrl("https://pan.baidu.com/").client((wn.e0_2) koinScope8.a(vj.e0_2.a.b(wn.e0_2.class), new gw.b_2("baiduOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(BaiduApi.class);
                Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
                return (BaiduApi) create2;
            case 8:
                jw.a_2 koinScope9 = (jw.a_2) obj;
                fw.a_2 parametersHolder9 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                return new DanmakuPrefs(og.a_2.I(koinScope9));
            case 9:
                jw.a_2 koinScope10 = (jw.a_2) obj;
                fw.a_2 parametersHolder10 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // This asks for the unnamed client, not one of the named clients requested
                // elsewhere in this class.
                return new DanmakuLoader(og.a_2.I(koinScope10), (SmbConnectionPool) koinScope10.a(vj.e0_2.a.b(SmbConnectionPool.class), null, null), (SmbConfigResolver) koinScope10.a(vj.e0_2.a.b(SmbConfigResolver.class), null, null), (wn.e0_2) koinScope10.a(vj.e0_2.a.b(wn.e0_2.class), null, null));
            case 10:
                jw.a_2 koinScope11 = (jw.a_2) obj;
                fw.a_2 parametersHolder11 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope11, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                return new DanmakuViewModel((DanmakuPrefs) koinScope11.a(vj.e0_2.a.b(DanmakuPrefs.class), null, null), (DanmakuLoader) koinScope11.a(vj.e0_2.a.b(DanmakuLoader.class), null, null));
            case 11:
                jw.a_2 koinScope12 = (jw.a_2) obj;
                fw.a_2 parametersHolder12 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                Object playerUtilsCompanion = PlayerUtils.Companion;
                ApiSession apiSession = (ApiSession) koinScope12.a(vj.e0_2.a.b(ApiSession.class), null, null);
                return new PlayerUtils(0);
            case 12:
                jw.a_2 koinScope13 = (jw.a_2) obj;
                fw.a_2 parametersHolder13 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                SettingsStore settingsStore = new SettingsStore();
                settingsStore.items = kotlin.collections.w_2.i;
                return settingsStore;
            case 13:
                jw.a_2 koinScope14 = (jw.a_2) obj;
                fw.a_2 parametersHolder14 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                return new PlaybackLauncher((SettingsStore) koinScope14.a(vj.e0_2.a.b(SettingsStore.class), null, null), (Navigator) koinScope14.a(vj.e0_2.a.b(Navigator.class), null, null), (ConfigService) koinScope14.a(vj.e0_2.a.b(ConfigService.class), null, null));
            case 14:
                jw.a_2 koinScope15 = (jw.a_2) obj;
                fw.a_2 parametersHolder15 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                return new EmbyUaModeStore((AiCredentialStore) koinScope15.a(vj.e0_2.a.b(AiCredentialStore.class), null, null));
            case 15:
                jw.a_2 koinScope16 = (jw.a_2) obj;
                fw.a_2 parametersHolder16 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                WebSocketFactory webSocketFactory = (WebSocketFactory) koinScope16.a(vj.e0_2.a.b(WebSocketFactory.class), null, null);
                RequestConfig requestConfig = (RequestConfig) koinScope16.a(vj.e0_2.a.b(RequestConfig.class), null, null);
                EmbyUaModeStore embyUaModeStore = (EmbyUaModeStore) koinScope16.a(vj.e0_2.a.b(EmbyUaModeStore.class), null, null);
                // Starts from the client the WebSocket factory builds for requestConfig, then
                // overrides its timeout settings below.
                wn.d0_2 builder2 = webSocketFactory.buildHttpClient(requestConfig).b();
                // The worked values are 0 ms here, 2 min for each of the next two settings, and 20
                // s for the last.
                builder2.a(0L, TimeUnit.MILLISECONDS);
                TimeUnit timeUnit2 = TimeUnit.MINUTES;
                builder2.c(2L, timeUnit2);
                builder2.d(2L, timeUnit2);
                builder2.b(20L, TimeUnit.SECONDS);
                CredentialStore credentialStore = (CredentialStore) koinScope16.a(vj.e0_2.a.b(CredentialStore.class), null, null);
                EmbyResourceAuthInterceptor embyResourceAuthInterceptor = new EmbyResourceAuthInterceptor(credentialStore, embyUaModeStore);
                // EmbyResourceAuthInterceptor is added ahead of WebDavAuthInterceptor in list c.
                // ResponseTimingInterceptor goes into the separate list d.
                ArrayList interceptors2 = builder2.c;
                interceptors2.add(embyResourceAuthInterceptor);
                interceptors2.add(new WebDavAuthInterceptor());
                builder2.d.add(new ResponseTimingInterceptor());
                Object callIdCounter2 = HttpEventLoggerFactory.callIdCounter;
                // The label "playback" keeps these events apart from those of the "cloud" client
                // in case 6.
                builder2.e = new HttpEventLoggerFactory("playback");
                return new wn.e0_2(builder2);
            case 16:
                jw.a_2 koinScope17 = (jw.a_2) obj;
                fw.a_2 parametersHolder17 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // Wraps the client named "playbackOkHttpClient" for the media3 OkHttp data source.
                return new androidx.media3.datasource.okhttp.a_2((wn.e_2.a_2) koinScope17.a(vj.e0_2.a.b(wn.e0_2.class), new gw.b_2("playbackOkHttpClient"), null));
            case 17:
                jw.a_2 koinScope18 = (jw.a_2) obj;
                fw.a_2 parametersHolder18 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                wn.e0_2 embyHttpClient = (wn.e0_2) koinScope18.a(vj.e0_2.a.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null);
                Object embyRepositoryInstance = EmbyRepository.INSTANCE;
                // embyHttpClient reaches the repository only through HttpClientLambdaMaker, never
                // as a direct argument.
                return new EmbyRepository((RemoteApi) koinScope18.a(vj.e0_2.a.b(RemoteApi.class), null, null), (MediaSourceStore) koinScope18.a(vj.e0_2.a.b(MediaSourceStore.class), null, null), (CredentialStore) koinScope18.a(vj.e0_2.a.b(CredentialStore.class), null, null), (WebDavSource) koinScope18.a(vj.e0_2.a.b(WebDavSource.class), null, null), (CloudResolverRegistry) koinScope18.a(vj.e0_2.a.b(CloudResolverRegistry.class), null, null), new HttpClientLambdaMaker(embyHttpClient, 8));
            case 18:
                jw.a_2 koinScope19 = (jw.a_2) obj;
                fw.a_2 parametersHolder19 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                return new SourceBridge((MediaFetcher) koinScope19.a(vj.e0_2.a.b(MediaFetcher.class), null, null));
            case 19:
                jw.a_2 koinScope20 = (jw.a_2) obj;
                fw.a_2 parametersHolder20 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // Handlers registered on the setup fill three fresh lists through the registry.
                // Those same list objects are then handed to the PlayerHost and PlaybackReporter.
                PlayerSetup playerSetup = new PlayerSetup(og.a_2.I(koinScope20));
                Horizontal.direction(koinScope20, playerSetup);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                PlayerRegistry playerRegistry = new PlayerRegistry(arrayList, arrayList2, arrayList3);
                // Handlers run in the order setup.handlers yields them, and all of them run before
                // the built-ins are appended below.
                Iterator it = playerSetup.handlers.iterator();
                while (it.hasNext()) {
                    ((ResultHandler) it.next()).handle(playerRegistry);
                }
                // These are appended after every handler has run, so DanmuDisplayState and then
                // PlaybackReporter always end the second list.
                arrayList2.add(new DanmuDisplayState());
                // PlaybackReporter gets the third list itself, holding whatever the handlers put
                // there.
                arrayList2.add(new PlaybackReporter(arrayList3));
                // Exactly one entry is required in the first list. No handler adding one, or two
                // handlers adding one each, throws here. The built-ins above go into the second
                // list and never count toward this check.
                if (arrayList.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // A setup with no provider or fallback gets a default lambda in its place, so
                // PlayerCallbacks never receives null for either.
                uj.a_2 function0 = playerSetup.provider;
                if (function0 == null) {
                    function0 = new LambdaFunction(17);
                }
                uj.a_2 function02 = playerSetup.fallback;
                if (function02 == null) {
                    function02 = new LambdaFunction(18);
                }
                return new PlayerHost((PlayerControl) kotlin.collections.r_2.U(arrayList), arrayList2, new PlayerCallbacks(playerSetup.eventSink, function0, function02));
            case 20:
                jw.a_2 koinScope21 = (jw.a_2) obj;
                fw.a_2 parametersHolder21 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                return new ServerClientRegistry((ApiSession) koinScope21.a(vj.e0_2.a.b(ApiSession.class), null, null), (LiveTvPrefs) koinScope21.a(vj.e0_2.a.b(LiveTvPrefs.class), null, null), (ServerConfig) koinScope21.a(vj.e0_2.a.b(ServerConfig.class), null, null));
            case 21:
                jw.a_2 koinScope22 = (jw.a_2) obj;
                fw.a_2 parametersHolder22 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                return new LiveTvPrefs("livetv", "jellyfin-androidtv", (ApiSession) koinScope22.a(vj.e0_2.a.b(ApiSession.class), null, null));
            case 22:
                jw.a_2 koinScope23 = (jw.a_2) obj;
                fw.a_2 parametersHolder23 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                Object serverConfig = ServerConfig.INSTANCE;
                return new ServerConfig((ApiSession) koinScope23.a(vj.e0_2.a.b(ApiSession.class), null, null));
            case 23:
                jw.a_2 koinScope24 = (jw.a_2) obj;
                fw.a_2 parametersHolder24 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                Object configService = ConfigService.INSTANCE;
                Context context = (Context) koinScope24.a(vj.e0_2.a.b(Context.class), null, null);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                // This store is backed by the default shared preferences file, while AppPrefs in
                // case 25 uses a separate "telemetry" file.
                SharedPreferenceStore configService2 = new ConfigService(sharedPreferences);
                // migrate is called before the store is returned to the scope.
                configService2.migrate(new DispatchFunction(14));
                return configService2;
            case 24:
                jw.a_2 koinScope25 = (jw.a_2) obj;
                fw.a_2 parametersHolder25 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                Object appPreferences = AppPreferences.INSTANCE;
                return new AppPreferences((Context) koinScope25.a(vj.e0_2.a.b(Context.class), null, null));
            case 25:
                jw.a_2 koinScope26 = (jw.a_2) obj;
                fw.a_2 parametersHolder26 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                Object appPrefs = AppPrefs.INSTANCE;
                // Mode 0 is Context.MODE_PRIVATE, which limits the file to this app.
                SharedPreferences sharedPreferences2 = ((Context) koinScope26.a(vj.e0_2.a.b(Context.class), null, null)).getSharedPreferences("telemetry", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                return new AppPrefs(sharedPreferences2);
            case 26:
                jw.a_2 koinScope27 = (jw.a_2) obj;
                fw.a_2 parametersHolder27 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                return new AiCredentialStore((Context) koinScope27.a(vj.e0_2.a.b(Context.class), null, null));
            case 27:
                jw.a_2 koinScope28 = (jw.a_2) obj;
                fw.a_2 parametersHolder28 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                en.e_2 ioDispatcher2 = wm.w0_2.a;
                return new SmbConnectionPool(wm.g0_2.a(gj.h_2.a(en.d_2.A, wm.i0_2.d())), 56);
            case 28:
                jw.a_2 koinScope29 = (jw.a_2) obj;
                fw.a_2 parametersHolder29 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                return new SmbConfigResolver((CredentialStore) koinScope29.a(vj.e0_2.a.b(CredentialStore.class), null, null), (MediaSourceDao) koinScope29.a(vj.e0_2.a.b(MediaSourceDao.class), null, null));
            // Any index outside 0 to 28, negative ones included, also builds an SmbScanner.
            default:
                jw.a_2 koinScope30 = (jw.a_2) obj;
                fw.a_2 parametersHolder30 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                return new SmbScanner((SmbConnectionPool) koinScope30.a(vj.e0_2.a.b(SmbConnectionPool.class), null, null), (MediaDao) koinScope30.a(vj.e0_2.a.b(MediaDao.class), null, null), (RemoteApi) koinScope30.a(vj.e0_2.a.b(RemoteApi.class), null, null));
        }
    }
}
