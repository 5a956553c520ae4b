package app.di4;

import android.content.Context;

import androidx.compose.foundation.text.selection.i1_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.y0_2;

import api.AccountSyncer;
import app.auth.AuthApi;
import app.auth.AuthInterceptor;
import app.auth.TokenRefresher;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import app.auth.TokenStore;
import api.TvQrLoginManager;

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

/** Dependency definitions; the index selects which instance is built. */
public final class ServiceDefinitions2 implements tj.p_2 {
    /**
     * Chooses which case of C builds the instance; any value outside 0 to 28 falls to the default
     * branch and builds an EmbyUaModeStore.
     */
    private final int index;

    public ServiceDefinitions2(int i) {
        this.index = i;
    }

    /**
     * Only obj is read, and case 27 ignores it too; obj2 is never used, so callers may pass
     * anything there.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                iw.a_2 $this$single = (iw.a_2) obj;
                // The recovery manager and the auth client in case 9 both resolve TokenStore and
                // CredentialProvider without a qualifier.
                return new SessionManager((TokenStore) $this$single.a(uj.e0_2.a.b(TokenStore.class), null, null), (TokenRefresher) $this$single.a(uj.e0_2.a.b(TokenRefresher.class), null, null));
            case 1:
                iw.a_2 $this$single2 = (iw.a_2) obj;
                return new Pan123SourceProvider((Pan123SourceManager) $this$single2.a(uj.e0_2.a.b(Pan123SourceManager.class), null, null));
            case 2:
                iw.a_2 $this$single3 = (iw.a_2) obj;
                return new BaiduMediaResolver(qh.c_2.P($this$single3), (BaiduDriveClient) $this$single3.a(uj.e0_2.a.b(BaiduDriveClient.class), null, null));
            case 3:
                iw.a_2 $this$single4 = (iw.a_2) obj;
                return new EvvaNorResolver((EvvaNorClient) $this$single4.a(uj.e0_2.a.b(EvvaNorClient.class), null, null));
            case 4:
                iw.a_2 $this$single5 = (iw.a_2) obj;
                return new Pan123UrlResolver((Pan123SourceManager) $this$single5.a(uj.e0_2.a.b(Pan123SourceManager.class), null, null));
            case 5:
                iw.a_2 $this$single6 = (iw.a_2) obj;
                // The lookup of CollectionRepository makes this case depend on case 6, and through
                // it on all three cloud providers.
                return new CloudScanCoordinator((CollectionRepository) $this$single6.a(uj.e0_2.a.b(CollectionRepository.class), null, null), (MediaRepository) $this$single6.a(uj.e0_2.a.b(MediaRepository.class), null, null), y0_2.g(p0_2.H.E), (MediaDao) $this$single6.a(uj.e0_2.a.b(MediaDao.class), null, null));
            case 6:
                iw.a_2 $this$single7 = (iw.a_2) obj;
                // The three providers are passed in this order: Baidu, EvvaNor, then 123;
                // reordering changes the order CollectionRepository receives them.
                return new CollectionRepository(kotlin.collections.e0_2.n(new CloudDriveProvider[]{(CloudDriveProvider) $this$single7.a(uj.e0_2.a.b(BaiduPanProvider.class), null, null), (CloudDriveProvider) $this$single7.a(uj.e0_2.a.b(EvvaNorProvider.class), null, null), (CloudDriveProvider) $this$single7.a(uj.e0_2.a.b(Pan123SourceProvider.class), null, null)}));
            case 7:
                iw.a_2 $this$single8 = (iw.a_2) obj;
                return new TvQrLoginManager((AuthApi) $this$single8.a(uj.e0_2.a.b(AuthApi.class), null, null), (TokenStore) $this$single8.a(uj.e0_2.a.b(TokenStore.class), null, null), y0_2.g(p0_2.H.E), new i1_2($this$single8, null, 3));
            case 8:
                iw.a_2 $this$single9 = (iw.a_2) obj;
                // This resolver list mirrors the provider list in case 6 in the same order; adding
                // a drive means adding to both.
                return new CloudResolverRegistry(kotlin.collections.e0_2.n(new SourceResolver[]{(SourceResolver) $this$single9.a(uj.e0_2.a.b(app.provider.baidu.BaiduResolver.class), null, null), (SourceResolver) $this$single9.a(uj.e0_2.a.b(app.fetch.EvvaNorResolver.class), null, null), (SourceResolver) $this$single9.a(uj.e0_2.a.b(app.util2.Pan123UrlResolver.class), null, null)}));
            case 9:
                iw.a_2 $this$single10 = (iw.a_2) obj;
                vn.d0_2 httpClientBuilder = new vn.d0_2();
                Object httpEventLoggerFactory = HttpEventLoggerFactory.nextCallId;
                // Calls through this client are tagged "streamapp", unlike the Baidu client in
                // case 21, which is tagged "cloud".
                httpClientBuilder.e = new HttpEventLoggerFactory("streamapp");
                TokenStore authTokenStore = (TokenStore) $this$single10.a(uj.e0_2.a.b(TokenStore.class), null, null);
                TokenRefresher credentialProvider = (TokenRefresher) $this$single10.a(uj.e0_2.a.b(TokenRefresher.class), null, null);
                // AuthInterceptor reads tokens from the same TokenStore that
                // SessionRecoveryManager and ProgressSyncRepository use.
                httpClientBuilder.c.add(new AuthInterceptor(authTokenStore, credentialProvider));
                return new vn.e0_2(httpClientBuilder);
            case 10:
                iw.a_2 $this$single11 = (iw.a_2) obj;
                // Retrofit rejects a base URL that does not end in "/"; cases 11, 13 and 16 repeat
                // this URL, so a change must be made in all four.
                Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                // The qualifier string must match exactly; a different spelling looks up a
                // different client.
                fw.b_2 qualifier = new fw.b_2("garretecServerOkHttpClient");
                Object it12 = baseUrl.client((vn.e0_2) $this$single11.a(uj.e0_2.a.b(vn.e0_2.class), qualifier, null)).addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
                return (AuthApi) it12;
            case 11:
                iw.a_2 $this$single12 = (iw.a_2) obj;
                Retrofit.Builder baseUrl2 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                fw.b_2 qualifier2 = new fw.b_2("garretecServerOkHttpClient");
                Object it14 = baseUrl2.client((vn.e0_2) $this$single12.a(uj.e0_2.a.b(vn.e0_2.class), qualifier2, null)).addConverterFactory(GsonConverterFactory.create()).build().create(RuntimeKeyApi.class);
                return (RuntimeKeyApi) it14;
            case 12:
                iw.a_2 $this$single13 = (iw.a_2) obj;
                return new RuntimeKeysStore(qh.c_2.P($this$single13), (RuntimeKeyApi) $this$single13.a(uj.e0_2.a.b(RuntimeKeyApi.class), null, null));
            case 13:
                iw.a_2 $this$single14 = (iw.a_2) obj;
                Retrofit.Builder baseUrl3 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                fw.b_2 qualifier3 = new fw.b_2("garretecServerOkHttpClient");
                Object it17 = baseUrl3.client((vn.e0_2) $this$single14.a(uj.e0_2.a.b(vn.e0_2.class), qualifier3, null)).addConverterFactory(GsonConverterFactory.create()).build().create(ProgressApi.class);
                return (ProgressApi) it17;
            case 14:
                iw.a_2 $this$single15 = (iw.a_2) obj;
                return new ProgressSyncManager(qh.c_2.P($this$single15), (AppDatabase) $this$single15.a(uj.e0_2.a.b(AppDatabase.class), null, null), (ProgressApi) $this$single15.a(uj.e0_2.a.b(ProgressApi.class), null, null), (TokenStore) $this$single15.a(uj.e0_2.a.b(TokenStore.class), null, null));
            case 15:
                iw.a_2 $this$single16 = (iw.a_2) obj;
                MediaRepository mediaRepository = (MediaRepository) $this$single16.a(uj.e0_2.a.b(MediaRepository.class), null, null);
                AuthApi authApi = (AuthApi) $this$single16.a(uj.e0_2.a.b(AuthApi.class), null, null);
                DependencyProvider dependencyProvider = new DependencyProvider($this$single16, 3);
                // AccountSyncer gets a scope built for it alone, not one shared with the other
                // definitions here.
                vm.l2_2 job = vm.i0_2.d();
                dn.e_2 dispatcher = vm.w0_2.a;
                bn.e_2 scope = vm.g0_2.a(fj.i_2.c(job, dn.d_2.B));
                return new AccountSyncer(mediaRepository, authApi, dependencyProvider, scope);
            case 16:
                iw.a_2 $this$single17 = (iw.a_2) obj;
                Retrofit.Builder baseUrl4 = new Retrofit.Builder().baseUrl("https://api.streamapp.example/");
                fw.b_2 qualifier4 = new fw.b_2("garretecServerOkHttpClient");
                Object it21 = baseUrl4.client((vn.e0_2) $this$single17.a(uj.e0_2.a.b(vn.e0_2.class), qualifier4, null)).addConverterFactory(GsonConverterFactory.create()).build().create(LogUploadApi.class);
                return (LogUploadApi) it21;
            case 17:
                iw.a_2 $this$single18 = (iw.a_2) obj;
                // Resolves the instance registered under the "io" qualifier, not the unqualified
                // one.
                return new DiagnosticLogUploader(qh.c_2.P($this$single18), (vm.z_2) $this$single18.a(uj.e0_2.a.b(vm.z_2.class), new fw.b_2("io"), null));
            case 18:
                iw.a_2 $this$factory = (iw.a_2) obj;
                return new DiagnosticCollector((DiagnosticLogUploader) $this$factory.a(uj.e0_2.a.b(DiagnosticLogUploader.class), null, null));
            case 19:
                iw.a_2 $this$factory2 = (iw.a_2) obj;
                // Shares LogUploadApi from case 16 and DiagnosticLogUploader from case 17 with the
                // other log definitions.
                return new LogUploader((LogUploadApi) $this$factory2.a(uj.e0_2.a.b(LogUploadApi.class), null, null), (DiagnosticLogUploader) $this$factory2.a(uj.e0_2.a.b(DiagnosticLogUploader.class), null, null));
            case 20:
                iw.a_2 $this$single19 = (iw.a_2) obj;
                Object companion = BaiduAuthClient.Companion;
                return new BaiduAuthClient(qh.c_2.P($this$single19));
            case 21:
                iw.a_2 $this$single20 = (iw.a_2) obj;
                Context androidContext = qh.c_2.P($this$single20);
                BaiduAuthClient authClient = (BaiduAuthClient) $this$single20.a(uj.e0_2.a.b(BaiduAuthClient.class), null, null);
                vn.d0_2 httpClientBuilder2 = new vn.d0_2();
                // HeaderInterceptor is added before TokenInterceptor, and both come before the
                // redaction config, so this list order fixes the order they are added.
                httpClientBuilder2.c.add(new HeaderInterceptor());
                httpClientBuilder2.c.add(new TokenInterceptor(authClient));
                no.c_2 redactionConfig = new no.c_2();
                redactionConfig.d = no.a_2.NONE;
                redactionConfig.c("access_token");
                redactionConfig.c("refresh_token");
                redactionConfig.c("adToken");
                redactionConfig.c("code");
                // These six key names are merged with whatever redactionConfig.c already holds.
                // Because the set compares case-insensitively, "Code" and "code" count once.
                // access_token, refresh_token and code, added above, collapse to single entries.
                String[] keys = {"access_token", "refresh_token", "client_secret", "code", "device_code", "user_code"};
                Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
                // A TreeSet built on CASE_INSENSITIVE_ORDER drops names that differ only in letter
                // case; a plain HashSet would keep both spellings.
                TreeSet<String> treeSet = new TreeSet<>(CASE_INSENSITIVE_ORDER);
                kotlin.collections.s_2.G(treeSet, (Iterable) redactionConfig.c);
                kotlin.collections.s_2.H(treeSet, keys);
                // The merged set replaces the earlier collection, so later edits must go through
                // this set.
                redactionConfig.c = treeSet;
                httpClientBuilder2.c.add(redactionConfig);
                // One unit serves all three calls: 15, 30 and 30 seconds.
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder2.b(15L, timeUnit);
                httpClientBuilder2.c(30L, timeUnit);
                httpClientBuilder2.d(30L, timeUnit);
                // The client built from httpClientBuilder2 is turned back into a builder so the
                // "cloud" event logger is set on it. Only the client built from that second
                // builder is returned.
                vn.d0_2 cloudClientBuilder = new vn.e0_2(httpClientBuilder2).b();
                Object httpEventLoggerFactory2 = HttpEventLoggerFactory.nextCallId;
                cloudClientBuilder.e = new HttpEventLoggerFactory("cloud");
                return new vn.e0_2(cloudClientBuilder);
            case 22:
                iw.a_2 $this$single21 = (iw.a_2) obj;
                // The Baidu API uses its own base URL and the "baiduOkHttpClient" qualifier,
                // separate from the app server client used in cases 10 to 16.
                Retrofit.Builder baseUrl5 = new Retrofit.Builder().baseUrl("https://pan.baidu.com/");
                fw.b_2 qualifier5 = new fw.b_2("baiduOkHttpClient");
                Object it28 = baseUrl5.client((vn.e0_2) $this$single21.a(uj.e0_2.a.b(vn.e0_2.class), qualifier5, null)).addConverterFactory(GsonConverterFactory.create()).build().create(BaiduApi.class);
                return (BaiduApi) it28;
            case 23:
                iw.a_2 $this$single22 = (iw.a_2) obj;
                return new DanmakuPrefs(qh.c_2.P($this$single22));
            case 24:
                iw.a_2 $this$single23 = (iw.a_2) obj;
                // PlaybackStateStore takes the unqualified client, not the server or Baidu client
                // named by qualifiers above.
                return new PlaybackStateStore(qh.c_2.P($this$single23), (ConnectionPool) $this$single23.a(uj.e0_2.a.b(ConnectionPool.class), null, null), (SmbConfigResolver) $this$single23.a(uj.e0_2.a.b(SmbConfigResolver.class), null, null), (vn.e0_2) $this$single23.a(uj.e0_2.a.b(vn.e0_2.class), null, null));
            case 25:
                iw.a_2 $this$viewModel = (iw.a_2) obj;
                // Both dependencies come from cases 23 and 24, so the view model depends on them.
                return new DanmakuViewModel((DanmakuPrefs) $this$viewModel.a(uj.e0_2.a.b(DanmakuPrefs.class), null, null), (PlaybackStateStore) $this$viewModel.a(uj.e0_2.a.b(PlaybackStateStore.class), null, null));
            case 26:
                iw.a_2 $this$single24 = (iw.a_2) obj;
                Object mediaCallbacks = MediaCallbacks.instance;
                ev.f_2 serviceScope = (ev.f_2) $this$single24.a(uj.e0_2.a.b(ev.f_2.class), null, null);
                return new MediaCallbacks(0);
            case 27:
                // Built without reading obj, so this case needs no other definitions.
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = kotlin.collections.x_2.i;
                return valueHolder;
            case 28:
                iw.a_2 $this$single26 = (iw.a_2) obj;
                return new PlaybackLauncher((ValueHolder) $this$single26.a(uj.e0_2.a.b(ValueHolder.class), null, null), (Navigator) $this$single26.a(uj.e0_2.a.b(Navigator.class), null, null), (PlaybackSettings) $this$single26.a(uj.e0_2.a.b(PlaybackSettings.class), null, null));
            default:
                iw.a_2 $this$single27 = (iw.a_2) obj;
                return new EmbyUaModeStore((AiCredentialStore) $this$single27.a(uj.e0_2.a.b(AiCredentialStore.class), null, null));
        }
    }
}
