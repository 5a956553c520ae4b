package app.di3;

import androidx.constraintlayout.core.j_2;
import androidx.media3.datasource.b0_2;

import api.AccountSyncer;
import app.auth.AuthApi;
import app.auth.TokenRefresher;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import api.TokenStore;
import api.TvQrLoginManager;

import app.progress.ProgressApi;
import app.progress.ProgressSyncManager;

import app.remote.BaiduAuthClient;
import app.remote.BaiduDriveClient;
import app.media.sync.DanmakuPrefs;
import app.remote.EvvaNorClient;
import app.remote.EvvaNorTokenStore;
import app.remote.Pan123SourceManager;
import app.remote.SubtitlePrefs;

import danmaku.DanmakuViewModel;
import app.danmaku.PlaybackStateStore;

import app.engine.CacheDataSourceFactory;
import app.engine.DownloadManagerStore;

import emby.EmbyUaModeStore;

import app.work.AudioFocusController;

import app.di4.AppModule;
import app.di4.ServiceDefinitions;
import app.di4.ServiceDefinitions2;

import app.logs.DiagnosticLogUploader;
import app.logs.LogUploadApi;

import diagnostics.DiagnosticCollector;
import diagnostics.LogUploader;

import app.media3.ItemImages;

import app.baidu.BaiduMediaResolver;
import app.baidu.BaiduPanProvider;

import app.baidu2.BaiduApi;
import app.baidu2.StreamResolver;

import app.evvanor.CloudApiConfig;
import app.evvanor.CloudApiService;
import app.evvanor.EvvaNorResolver;

import app.fetch.EvvaNorProvider;

import app.api.Pan123Api;

import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.auth.LibraryRepository;
import app.session2.UserService;

import auth.AuthPreferences;
import auth.AuthStore;

import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;

import app.progress2.ItemQueryService;

import app.episodes.BadgeRenderer;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailCache;
import app.episodes.ImageWarmer;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsDisplay;

import app.audio.AnalyticsTracker;

import app.settings.AiCredentialStore;
import app.settings.AppSettings;
import app.settings.AutoNextViewModel;
import app.settings.ClientRegistry;
import app.settings.CrashReportSettings;
import app.settings.DefaultPreferences;
import app.settings.PlaybackSettings;

import app.playback.MediaCallbacks;
import app.playback.PlaybackLauncher;
import app.playback.ValueHolder;

import app.scrape.CloudScanCoordinator;

import app.subtitle.CollectionRepository;
import app.cloud.resolver.CloudResolverRegistry;

import cloud.norriren.Pan123SourceProvider;
import app.util2.Pan123UrlResolver;

import cf.StreamQualityStore;

import sb.NetworkInfoProvider;

import uj.e0_2;
import uj.f0_2;

import zi.y0_2;

import tj.l_2;

import pn.f1_2;

import ln.i_2;

import kotlin.text.t_2;

import u.n0_2;
import u.s0_2;

import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder;

import android.app.UiModeManager;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

// Groups many small lambda bodies; the case index picks which one runs.
public final class ModuleDefinitions implements l_2 {

  /**
   * The type of obj depends on caseIndex: OrderedItem, Map.Entry, module, String, Character, Byte,
   * class reference, Number, Boolean or Long. Building an instance with the wrong index for its
   * call site fails with a ClassCastException on the first cast.
   */
  @Override
  public final Object invoke(Object obj) {
    switch (caseIndex) {
      // Returns the item's order with a null order read as 0, so callers cannot tell a missing
      // order from an explicit 0.
      case 0: {
        Intrinsics.checkNotNullParameter((OrderedItem) obj, "it");
        Integer order = ((OrderedItem) obj).order;
        return order == null ? 0 : order;
      }

      // Builds "key : value". Only Object[] values are expanded element by element, e.g. key "a"
      // with {1, 2} gives "a : [1, 2]". Other values go through append(Object), so a null value
      // prints "null".
      case 1: {
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "<destruct>");
        String key = (String) ((Map.Entry) obj).getKey();
        Object value = ((Map.Entry) obj).getValue();
        StringBuilder builder = j_2.a(key, " : ");
        boolean isArray = value instanceof Object[];
        Object shown = value;
        if (isArray) {
          Object[] array = (Object[]) value;
          String arrayText = Arrays.toString(array);
          Intrinsics.checkNotNullExpressionValue(arrayText, "toString(...)");
          shown = arrayText;
        }
        return builder.append(shown).toString();
      }

      // The definitions come from app.di.ModuleDefinitions, not this class. Both share a simple
      // name, so the package must stay written out in full.
      case 2: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        app.di.ModuleDefinitions uiModeDefinition = new app.di.ModuleDefinitions(5);
        xv.b_2 factory = xv.b_2.Factory;
        f0_2 reflection = e0_2.a;
        kotlin.reflect.d_2 uiModeClass = reflection.b(UiModeManager.class);
        fw.b_2 root = gw.b_2.e;
        module.a(new aw.a_2(new xv.a_2(root, uiModeClass, null, uiModeDefinition, factory), 0));
        module.a(new aw.a_2(new xv.a_2(root, reflection.b(AudioManager.class), null, new app.di.ModuleDefinitions(6), factory), 0));
        module.a(new aw.a_2(new xv.a_2(root, reflection.b(AudioFocusController.class), null, new app.di.ModuleDefinitions(7), factory), 0));
        return y0_2.a;
      }

      // In every module case, aw.d_2 is paired only with Singleton and aw.a_2 only with Factory.
      // Keep that pairing when adding an entry.
      case 3: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each ServiceDefinitions, ServiceDefinitions2 and AppModule index selects one body in
        // that class. Across this file each index is used once. Changing a number changes which
        // body builds the registered type, even though this line still compiles.
        ServiceDefinitions ratingsDefinition = new ServiceDefinitions(2);
        xv.b_2 factory = xv.b_2.Factory;
        f0_2 reflection = e0_2.a;
        kotlin.reflect.d_2 ratingsClass = reflection.b(RatingsDisplay.class);
        fw.b_2 root = gw.b_2.e;
        module.a(new aw.a_2(new xv.a_2(root, ratingsClass, null, ratingsDefinition, factory), 0));
        xv.b_2 singleton = xv.b_2.Singleton;
        ServiceDefinitions formatterDefinition = new ServiceDefinitions(3);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(MediaInfoFormatter.class), null, formatterDefinition, singleton), 0));
        ServiceDefinitions detailCacheDefinition = new ServiceDefinitions(4);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EpisodeDetailCache.class), null, detailCacheDefinition, singleton), 0));
        ServiceDefinitions browserDefinition = new ServiceDefinitions(5);
        kotlin.reflect.d_2 browserClass = reflection.b(EpisodeBrowser.class);
        module.a(new aw.a_2(new xv.a_2(root, browserClass, null, browserDefinition, factory), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(ImageWarmer.class), null, new ServiceDefinitions(6), singleton), 0));
        module.a(new aw.a_2(new xv.a_2(root, reflection.b(BadgeRenderer.class), null, new ServiceDefinitions(7), factory), 0));
        return y0_2.a;
      }

      case 4: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinitions networkInfoDefinition = new ServiceDefinitions(8);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        kotlin.reflect.d_2 networkInfoClass = reflection.b(NetworkInfoProvider.class);
        fw.b_2 root = gw.b_2.e;
        module.a(new aw.d_2(new xv.a_2(root, networkInfoClass, null, networkInfoDefinition, singleton), 0));
        ServiceDefinitions authStoreDefinition = new ServiceDefinitions(9);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AuthStore.class), null, authStoreDefinition, singleton), 0));
        ServiceDefinitions authPreferencesDefinition = new ServiceDefinitions(10);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AuthPreferences.class), null, authPreferencesDefinition, singleton), 0));
        ServiceDefinitions authenticatorDefinition = new ServiceDefinitions(11);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(UserService.class), null, authenticatorDefinition, singleton), 0));
        ServiceDefinitions authRepositoryDefinition = new ServiceDefinitions(12);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AuthRepository.class), null, authRepositoryDefinition, singleton), 0));
        ServiceDefinitions authRepository2Definition = new ServiceDefinitions(13);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AuthRepository2.class), null, authRepository2Definition, singleton), 0));
        ServiceDefinitions libraryRepositoryDefinition = new ServiceDefinitions(14);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(LibraryRepository.class), null, libraryRepositoryDefinition, singleton), 0));
        // OrderedItem is the only entry in this module given Factory. The rest use Singleton.
        ServiceDefinitions orderedItemDefinition = new ServiceDefinitions(15);
        kotlin.reflect.d_2 orderedItemClass = reflection.b(OrderedItem.class);
        module.a(new aw.a_2(new xv.a_2(root, orderedItemClass, null, orderedItemDefinition, xv.b_2.Factory), 0));
        return y0_2.a;
      }

      // Indices here are not in line order: TokenStore takes 26 and CredentialProvider 18, and the
      // ServiceDefinitions2 bodies jump about. Match an index to its type by reading it, not by
      // position.
      case 5: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinitions tokenStoreDefinition = new ServiceDefinitions(26);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        kotlin.reflect.d_2 tokenStoreClass = reflection.b(TokenStore.class);
        fw.b_2 root = gw.b_2.e;
        module.a(new aw.d_2(new xv.a_2(root, tokenStoreClass, null, tokenStoreDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(TokenRefresher.class), null, new ServiceDefinitions(18), singleton), 0));
        ServiceDefinitions2 sessionRecoveryDefinition = new ServiceDefinitions2(0);
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(SessionManager.class), null, sessionRecoveryDefinition, singleton), 0));
        // vn.e0_2 is registered four times: three times in this case and once, as
        // "playbackOkHttpClient", in case 8. Only the name argument tells those entries apart.
        // Each name must stay unique and must match the name used wherever the entry is looked up.
        fw.b_2 serverClientName = new fw.b_2("garretecServerOkHttpClient");
        ServiceDefinitions2 serverClientDefinition = new ServiceDefinitions2(9);
        kotlin.reflect.d_2 serverClientClass = reflection.b(vn.e0_2.class);
        module.a(new aw.d_2(new xv.a_2(root, serverClientClass, serverClientName, serverClientDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AuthApi.class), null, new ServiceDefinitions2(10), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(RuntimeKeyApi.class), null, new ServiceDefinitions2(11), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(RuntimeKeysStore.class), null, new ServiceDefinitions2(12), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(ProgressApi.class), null, new ServiceDefinitions2(13), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(ProgressSyncManager.class), null, new ServiceDefinitions2(14), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AccountSyncer.class), null, new ServiceDefinitions2(15), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(TvQrLoginManager.class), null, new ServiceDefinitions2(7), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(LogUploadApi.class), null, new ServiceDefinitions2(16), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(DiagnosticLogUploader.class), null, new ServiceDefinitions2(17), singleton), 0));
        ServiceDefinitions2 collectorDefinition = new ServiceDefinitions2(18);
        xv.b_2 factory = xv.b_2.Factory;
        kotlin.reflect.d_2 collectorClass = reflection.b(DiagnosticCollector.class);
        module.a(new aw.a_2(new xv.a_2(root, collectorClass, null, collectorDefinition, factory), 0));
        module.a(new aw.a_2(new xv.a_2(root, reflection.b(LogUploader.class), null, new ServiceDefinitions2(19), factory), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(BaiduAuthClient.class), null, new ServiceDefinitions2(20), singleton), 0));
        // Second named vn.e0_2 entry. Its name must differ from the other three.
        fw.b_2 baiduClientName = new fw.b_2("baiduOkHttpClient");
        ServiceDefinitions2 baiduClientDefinition = new ServiceDefinitions2(21);
        kotlin.reflect.d_2 baiduClientClass = reflection.b(vn.e0_2.class);
        module.a(new aw.d_2(new xv.a_2(root, baiduClientClass, baiduClientName, baiduClientDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(BaiduApi.class), null, new ServiceDefinitions2(22), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(StreamResolver.class), null, new ServiceDefinitions(16), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(BaiduDriveClient.class), null, new ServiceDefinitions(17), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EvvaNorTokenStore.class), null, new ServiceDefinitions(19), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(CloudApiConfig.class), null, new ServiceDefinitions(20), singleton), 0));
        // Third named vn.e0_2 entry. Its name must differ from the other three.
        fw.b_2 evvanorClientName = new fw.b_2("evvanorOkHttpClient");
        ServiceDefinitions evvanorClientDefinition = new ServiceDefinitions(21);
        kotlin.reflect.d_2 evvanorClientClass = reflection.b(vn.e0_2.class);
        module.a(new aw.d_2(new xv.a_2(root, evvanorClientClass, evvanorClientName, evvanorClientDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(CloudApiService.class), null, new ServiceDefinitions(22), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EvvaNorResolver.class), null, new ServiceDefinitions(23), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EvvaNorClient.class), null, new ServiceDefinitions(24), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(Pan123Api.class), null, new ServiceDefinitions(25), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(Pan123SourceManager.class), null, new ServiceDefinitions(27), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(BaiduPanProvider.class), null, new ServiceDefinitions(28), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EvvaNorProvider.class), null, new ServiceDefinitions(29), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(Pan123SourceProvider.class), null, new ServiceDefinitions2(1), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(BaiduMediaResolver.class), null, new ServiceDefinitions2(2), singleton), 0));
        // Written with its full package because it shares the simple name EvvaNorResolver with the
        // app.evvanor class imported above. Two different types are registered here.
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(app.source.evvanor.EvvaNorResolver.class), null, new ServiceDefinitions2(3), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(Pan123UrlResolver.class), null, new ServiceDefinitions2(4), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(CloudScanCoordinator.class), null, new ServiceDefinitions2(5), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(CollectionRepository.class), null, new ServiceDefinitions2(6), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(CloudResolverRegistry.class), null, new ServiceDefinitions2(8), singleton), 0));
        return y0_2.a;
      }

      // The result is always the fixed base URL, the transformed "openapi/v1" prefix, a single
      // '/', then the transformed path. A blank path still yields a URL ending in '/'.
      case 6: {
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "path");
        return "https://openapi.guangyapan.com/" + t_2.C1("openapi/v1", '/') + '/' + t_2.F1(path, '/');
      }

      case 7: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinitions2 danmakuPrefsDefinition = new ServiceDefinitions2(23);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(DanmakuPrefs.class), null, danmakuPrefsDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(PlaybackStateStore.class), null, new ServiceDefinitions2(24), singleton), 0));
        module.a(new aw.a_2(new xv.a_2(gw.b_2.e, reflection.b(DanmakuViewModel.class), null, new ServiceDefinitions2(25), xv.b_2.Factory), 0));
        return y0_2.a;
      }

      case 8: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinitions2 callbacksDefinition = new ServiceDefinitions2(26);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        kotlin.reflect.d_2 callbacksClass = reflection.b(MediaCallbacks.class);
        fw.b_2 root = gw.b_2.e;
        module.a(new aw.d_2(new xv.a_2(root, callbacksClass, null, callbacksDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(ValueHolder.class), null, new ServiceDefinitions2(27), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(PlaybackLauncher.class), null, new ServiceDefinitions2(28), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(EmbyUaModeStore.class), null, new ServiceDefinitions2(29), singleton), 0));
        // Fourth named vn.e0_2 entry, alongside the three in case 5.
        fw.b_2 playbackClientName = new fw.b_2("playbackOkHttpClient");
        AppModule playbackClientDefinition = new AppModule(0);
        kotlin.reflect.d_2 playbackClientClass = reflection.b(vn.e0_2.class);
        module.a(new aw.d_2(new xv.a_2(root, playbackClientClass, playbackClientName, playbackClientDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(b0_2.a_2.class), null, new AppModule(1), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(ItemQueryService.class), null, new AppModule(2), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(StreamQualityStore.class), null, new AppModule(3), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(root, reflection.b(AnalyticsTracker.class), null, new AppModule(4), singleton), 0));
        return y0_2.a;
      }

      case 9: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AppModule clientRegistryDefinition = new AppModule(5);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(ClientRegistry.class), null, clientRegistryDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(DefaultPreferences.class), null, new AppModule(6), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(AppSettings.class), null, new AppModule(7), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(PlaybackSettings.class), null, new AppModule(8), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(AutoNextViewModel.class), null, new AppModule(9), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(CrashReportSettings.class), null, new AppModule(10), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(AiCredentialStore.class), null, new AppModule(11), singleton), 0));
        return y0_2.a;
      }

      case 10: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AppModule connectionPoolDefinition = new AppModule(12);
        xv.b_2 singleton = xv.b_2.Singleton;
        f0_2 reflection = e0_2.a;
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(ConnectionPool.class), null, connectionPoolDefinition, singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(SmbConfigResolver.class), null, new AppModule(13), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(SmbLibraryScanner.class), null, new AppModule(14), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(androidx.media3.datasource.i_2.a_2.class), null, new AppModule(15), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(DownloadManagerStore.class), null, new AppModule(16), singleton), 0));
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, reflection.b(CacheDataSourceFactory.class), null, new AppModule(17), singleton), 0));
        return y0_2.a;
      }

      case 11: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, e0_2.a.b(SubtitlePrefs.class), null, new AppModule(18), xv.b_2.Singleton), 0));
        return y0_2.a;
      }

      case 12: {
        cw.c_2 module = (cw.c_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.a(new aw.d_2(new xv.a_2(gw.b_2.e, e0_2.a.b(ItemImages.class), null, new AppModule(19), xv.b_2.Singleton), 0));
        return y0_2.a;
      }

      case 13: {
        Intrinsics.checkNotNullParameter((u.n_2) obj, "$this$AnimatedContent");
        s0_2 enter = n0_2.a(null, 3);
        u.t0_2 exit = n0_2.b(null, 3);
        int ignored = u.i_2.b;
        return new u.f0_2(enter, exit);
      }

      case 14: {
        qn.i_2 json = (qn.i_2) obj;
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.c = true;
        return y0_2.a;
      }

      case 15: {
        qn.i_2 json = (qn.i_2) obj;
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.c = true;
        return y0_2.a;
      }

      // Formats one byte as two lowercase hex digits. A negative byte is taken as unsigned, so
      // (byte) -1 gives "ff" and 10 gives "0a". Arrays.copyOf wraps the value as the varargs
      // array.
      case 16: {
        Byte b = (Byte) obj;
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
      }

      case 17:
        return ((Character) obj).charValue() == '-';

      case 18:
        return ((Character) obj).charValue() == '-';

      // Matches the letter T in either case.
      case 19: {
        char c = ((Character) obj).charValue();
        return c == 'T' || c == 't';
      }

      case 20:
        return ((Character) obj).charValue() == ':';

      case 21:
        return ((Character) obj).charValue() == ':';

      // ':' is the character right after '9', so this accepts exactly the ASCII digits '0' to '9'.
      case 22: {
        char c = ((Character) obj).charValue();
        return '0' <= c && c < ':';
      }

      // Same as case 16: a negative byte prints as unsigned, e.g. (byte) -128 gives "80".
      case 23: {
        Byte b = (Byte) obj;
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
      }

      // Tries mh.c_2.S first. Only when that finds nothing and f1_2.h accepts the class is an
      // ln.n_2 built. Otherwise the result is null.
      case 24: {
        Intrinsics.checkNotNullParameter((kotlin.reflect.d_2) obj, "it");
        i_2 serializer = mh.c_2.S((kotlin.reflect.d_2) obj);
        if (serializer == null) {
          kotlin.reflect.d_2 clazz = (kotlin.reflect.d_2) obj;
          if (!f1_2.h(clazz)) {
            return null;
          }
          serializer = new ln.n_2(clazz);
        }
        return serializer;
      }

      // Same lookup as case 24. A serializer that is found is passed through a.a_2.F before it is
      // returned, and null stays null.
      case 25: {
        Intrinsics.checkNotNullParameter((kotlin.reflect.d_2) obj, "it");
        i_2 serializer = mh.c_2.S((kotlin.reflect.d_2) obj);
        if (serializer == null) {
          kotlin.reflect.d_2 clazz = (kotlin.reflect.d_2) obj;
          serializer = f1_2.h(clazz) ? new ln.n_2(clazz) : null;
        }
        return serializer != null ? a.a_2.F(serializer) : null;
      }

      case 26:
        return ProfileConditionsBuilder.b((Number) obj);

      case 27:
        return ProfileConditionsBuilder.a((Boolean) obj);

      case 28: {
        int ignored = m0.i_2.a;
        return y0_2.a;
      }

      default:
        ((Long) obj).longValue();
        return (Long) obj;
    }
  }

  /**
   * Indices 0 to 28 select a named case. Any other value falls to default, which requires obj to
   * be a Long.
   */
  public ModuleDefinitions(int caseIndex) {
    this.caseIndex = caseIndex;
  }
  public final int caseIndex;

}
