/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by the integer given to the
 * constructor. invoke casts its argument to the type that branch expects and returns that branch's
 * result. Most branches receive a Koin Module and register bean definitions in it. Each definition
 * pairs a Kotlin class, sometimes with a name qualifier, with a creation object from another
 * definition class, as either a singleton cached after first use or a factory built on every
 * request. The other branches are small helpers: an order key, key-and-value text, URL joining,
 * byte-to-hex text, single-character tests, serializer lookups and pass-throughs.
 */
package app.di3;

import androidx.constraintlayout.core.j_2;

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

import danmaku.DanmakuViewModel;
import app.danmaku.PlaybackStateStore;

import app.module2.DefaultInputResolver;
import app.module2.StreamProxy;

import app.emby.EmbyUaModeStore;

import app.work.AudioFocusController;

import app.di4.ServiceDefinitions;
import app.di4.ServiceDefinitions2;

import app.logs.DiagnosticLogUploader;
import app.logs.LogUploadApi;

import diagnostics.DiagnosticCollector;
import diagnostics.LogUploader;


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

import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;


import app.episodes.BadgeRenderer;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailCache;
import app.episodes.ImageWarmer;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsDisplay;


import app.settings.AiCredentialStore;
import app.settings.AppSettings;
import app.settings.ClientRegistry;
import app.settings.CrashReportSettings;
import app.settings.DefaultPreferences;

import app.playback.MediaCallbacks;
import app.playback.PlaybackLauncher;
import app.playback.ValueHolder;

import app.scrape.CloudScanCoordinator;

import app.subtitle.CollectionRepository;
import app.cloud.resolver.CloudResolverRegistry;

import cloud.norriren.Pan123SourceProvider;
import app.util2.Pan123UrlResolver;


import sb.NetworkInfoProvider;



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
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.reflect.KClass;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Reflection;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import kotlin.Unit;

// Groups many small lambda bodies; the case index picks which one runs.
public final class ModuleDefinitions implements l_2 {

  /**
   * The interface returns Object, so every branch boxes its result or returns Unit.INSTANCE. A
   * null argument is rejected by checkNotNullParameter in the branches that call it. The character
   * branches and the default branch unbox directly, so for them null ends in a
   * NullPointerException instead.
   */
  @Override
  public final Object invoke(Object obj) {
    // The index is set once in the constructor, so a given instance runs the same branch on every
    // call. Any index other than 0 to 28 falls through to the default branch at the end.
    switch (caseIndex) {
      case 0: {
        // The cast happens before the null check, so an argument of another type fails with
        // ClassCastException and a null one fails the check that names the parameter it.
        Intrinsics.checkNotNullParameter((OrderedItem) obj, "it");
        Integer order = ((OrderedItem) obj).order;
        // The missing case is mapped to 0, so callers never receive null. For example, an item
        // with order 7 yields 7, and an item whose order is null yields 0, the same as an item
        // that explicitly holds 0.
        return order == null ? 0 : order;
      }

      case 1: {
        // The entry's key must be a String or the cast throws. The value may be of any type,
        // including null.
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "<destruct>");
        String key = (String) ((Map.Entry) obj).getKey();
        Object value = ((Map.Entry) obj).getValue();
        StringBuilder builder = j_2.a(key, " : ");
        // Only arrays of reference type match this test. Appending such an array directly would
        // give its type-and-hash text, so it is first converted with Arrays.toString. For example,
        // key tags with value {"a","b"} ends in [a, b].
        boolean isArray = value instanceof Object[];
        Object shown = value;
        if (isArray) {
          Object[] array = (Object[]) value;
          String arrayText = Arrays.toString(array);
          Intrinsics.checkNotNullExpressionValue(arrayText, "toString(...)");
          shown = arrayText;
        }
        // Values that are not such arrays go through StringBuilder.append(Object), which uses
        // String.valueOf. A null value therefore appears as the text null rather than throwing.
        return builder.append(shown).toString();
      }

      case 2: {
        // Every registration in this branch is a factory, so each get() call builds a fresh
        // UiModeManager, AudioManager or AudioFocusController rather than reusing one.
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This is app.di.ModuleDefinitions, a different class that shares this class's simple
        // name, so its package is written out. Indices 5, 6 and 7 are passed to that class, not to
        // this class's branches with the same numbers.
        app.di.ModuleDefinitions uiModeDefinition = new app.di.ModuleDefinitions(5);
        Kind factory = Kind.Factory;
        KClass uiModeClass = Reflection.getOrCreateKotlinClass(UiModeManager.class);
        // The root scope qualifier makes each registration global rather than tied to a narrower
        // Koin scope. One value is reused for every BeanDefinition in this branch.
        StringQualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        // BeanDefinition takes, in order: scope, primary class, name qualifier, creation object,
        // kind and secondary types. A null qualifier marks the default unnamed entry. The empty
        // list means a lookup matches only the exact primary class, not any supertype.
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, uiModeClass, null, uiModeDefinition, factory, CollectionsKt.emptyList())));
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AudioManager.class), null, new app.di.ModuleDefinitions(6), factory, CollectionsKt.emptyList())));
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AudioFocusController.class), null, new app.di.ModuleDefinitions(7), factory, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 3: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // ServiceDefinitions here is the class imported from app.di4. In branches 3, 4 and 5
        // together, its indices 2 to 29 are each used once, so a number moved to another type
        // changes which creation object that type gets.
        ServiceDefinitions ratingsDefinition = new ServiceDefinitions(2);
        Kind factory = Kind.Factory;
        KClass ratingsClass = Reflection.getOrCreateKotlinClass(RatingsDisplay.class);
        StringQualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, ratingsClass, null, ratingsDefinition, factory, CollectionsKt.emptyList())));
        // The Kind passed to each BeanDefinition matches its wrapper: Factory goes with
        // FactoryInstanceFactory and Singleton with SingleInstanceFactory. This keeps the recorded
        // kind in agreement with how instances are actually cached.
        Kind singleton = Kind.Singleton;
        ServiceDefinitions formatterDefinition = new ServiceDefinitions(3);
        // MediaInfoFormatter, EpisodeDetailCache and ImageWarmer are singletons. Each is built on
        // first request and then shared by every later caller, so any state it holds lasts as long
        // as the Koin context.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(MediaInfoFormatter.class), null, formatterDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions detailCacheDefinition = new ServiceDefinitions(4);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EpisodeDetailCache.class), null, detailCacheDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions browserDefinition = new ServiceDefinitions(5);
        KClass browserClass = Reflection.getOrCreateKotlinClass(EpisodeBrowser.class);
        // EpisodeBrowser and BadgeRenderer are factories, unlike their singleton neighbours.
        // Changing either to a singleton would make all callers share one instance and its state.
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, browserClass, null, browserDefinition, factory, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ImageWarmer.class), null, new ServiceDefinitions(6), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BadgeRenderer.class), null, new ServiceDefinitions(7), factory, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 4: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // In this branch every registration is a singleton except the last, OrderedItem, which is
        // a factory. The indices run 8 to 15 in order.
        ServiceDefinitions networkInfoDefinition = new ServiceDefinitions(8);
        Kind singleton = Kind.Singleton;
        KClass networkInfoClass = Reflection.getOrCreateKotlinClass(NetworkInfoProvider.class);
        StringQualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, networkInfoClass, null, networkInfoDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions authStoreDefinition = new ServiceDefinitions(9);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AuthStore.class), null, authStoreDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions authPreferencesDefinition = new ServiceDefinitions(10);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, authPreferencesDefinition, singleton, CollectionsKt.emptyList())));
        // The registered type is UserService, whatever the local variable is called. Only the
        // KClass argument and the qualifier form the lookup key.
        ServiceDefinitions authenticatorDefinition = new ServiceDefinitions(11);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(UserService.class), null, authenticatorDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions authRepositoryDefinition = new ServiceDefinitions(12);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, authRepositoryDefinition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions authRepository2Definition = new ServiceDefinitions(13);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AuthRepository2.class), null, authRepository2Definition, singleton, CollectionsKt.emptyList())));
        ServiceDefinitions libraryRepositoryDefinition = new ServiceDefinitions(14);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, libraryRepositoryDefinition, singleton, CollectionsKt.emptyList())));
        // OrderedItem is the type whose order field branch 0 reads. Here it is a factory, so each
        // request yields a separate object.
        ServiceDefinitions orderedItemDefinition = new ServiceDefinitions(15);
        KClass orderedItemClass = Reflection.getOrCreateKotlinClass(OrderedItem.class);
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, orderedItemClass, null, orderedItemDefinition, Kind.Factory, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 5: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This branch holds the largest set of registrations. Index numbers do not follow line
        // order: TokenStore takes 26 and TokenRefresher takes 18. Each number must therefore stay
        // with its type when lines are reordered.
        ServiceDefinitions tokenStoreDefinition = new ServiceDefinitions(26);
        Kind singleton = Kind.Singleton;
        KClass tokenStoreClass = Reflection.getOrCreateKotlinClass(TokenStore.class);
        StringQualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, tokenStoreClass, null, tokenStoreDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, new ServiceDefinitions(18), singleton, CollectionsKt.emptyList())));
        // This is the first use of the imported app.di4 ServiceDefinitions2. Its indices 0 to 22
        // are each used once in this branch, and branches 7 and 8 use 23 to 29.
        ServiceDefinitions2 sessionRecoveryDefinition = new ServiceDefinitions2(0);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(SessionManager.class), null, sessionRecoveryDefinition, singleton, CollectionsKt.emptyList())));
        // OkHttpClient is registered four times: three times in this case and once, as
        // "playbackOkHttpClient", in case 8. Only the name argument tells those entries apart.
        // Each name must stay unique and must match the name used wherever the entry is looked up.
        StringQualifier serverClientName = new StringQualifier("garretecServerOkHttpClient");
        ServiceDefinitions2 serverClientDefinition = new ServiceDefinitions2(9);
        KClass serverClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, serverClientClass, serverClientName, serverClientDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AuthApi.class), null, new ServiceDefinitions2(10), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(RuntimeKeyApi.class), null, new ServiceDefinitions2(11), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(RuntimeKeysStore.class), null, new ServiceDefinitions2(12), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ProgressApi.class), null, new ServiceDefinitions2(13), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ProgressSyncManager.class), null, new ServiceDefinitions2(14), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(AccountSyncer.class), null, new ServiceDefinitions2(15), singleton, CollectionsKt.emptyList())));
        // TvQrLoginManager uses index 7, out of sequence with the 10 to 17 around it. The numbers
        // act as keys, not positions.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(TvQrLoginManager.class), null, new ServiceDefinitions2(7), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LogUploadApi.class), null, new ServiceDefinitions2(16), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(DiagnosticLogUploader.class), null, new ServiceDefinitions2(17), singleton, CollectionsKt.emptyList())));
        // DiagnosticCollector and LogUploader are factories, so each request gets a new one.
        // LogUploadApi and DiagnosticLogUploader just above are singletons shared by all callers.
        ServiceDefinitions2 collectorDefinition = new ServiceDefinitions2(18);
        Kind factory = Kind.Factory;
        KClass collectorClass = Reflection.getOrCreateKotlinClass(DiagnosticCollector.class);
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, collectorClass, null, collectorDefinition, factory, CollectionsKt.emptyList())));
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(LogUploader.class), null, new ServiceDefinitions2(19), factory, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BaiduAuthClient.class), null, new ServiceDefinitions2(20), singleton, CollectionsKt.emptyList())));
        // Second named OkHttpClient entry. Its name must differ from the other three.
        StringQualifier baiduClientName = new StringQualifier("baiduOkHttpClient");
        ServiceDefinitions2 baiduClientDefinition = new ServiceDefinitions2(21);
        KClass baiduClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, baiduClientClass, baiduClientName, baiduClientDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BaiduApi.class), null, new ServiceDefinitions2(22), singleton, CollectionsKt.emptyList())));
        // The definitions switch back to ServiceDefinitions, using 16 to 29 but skipping 18 and
        // 26, which TokenRefresher and TokenStore took at the top of this branch.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(StreamResolver.class), null, new ServiceDefinitions(16), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BaiduDriveClient.class), null, new ServiceDefinitions(17), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EvvaNorTokenStore.class), null, new ServiceDefinitions(19), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CloudApiConfig.class), null, new ServiceDefinitions(20), singleton, CollectionsKt.emptyList())));
        // Third named OkHttpClient entry. Its name must differ from the other three.
        StringQualifier evvanorClientName = new StringQualifier("evvanorOkHttpClient");
        ServiceDefinitions evvanorClientDefinition = new ServiceDefinitions(21);
        KClass evvanorClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, evvanorClientClass, evvanorClientName, evvanorClientDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CloudApiService.class), null, new ServiceDefinitions(22), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EvvaNorResolver.class), null, new ServiceDefinitions(23), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EvvaNorClient.class), null, new ServiceDefinitions(24), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Pan123Api.class), null, new ServiceDefinitions(25), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Pan123SourceManager.class), null, new ServiceDefinitions(27), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BaiduPanProvider.class), null, new ServiceDefinitions(28), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EvvaNorProvider.class), null, new ServiceDefinitions(29), singleton, CollectionsKt.emptyList())));
        // ServiceDefinitions2 indices 1 to 6 and 8 fill the gaps left in its 0 to 22 range earlier
        // in this branch.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Pan123SourceProvider.class), null, new ServiceDefinitions2(1), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(BaiduMediaResolver.class), null, new ServiceDefinitions2(2), singleton, CollectionsKt.emptyList())));
        // Written with its full package because it shares the simple name EvvaNorResolver with the
        // app.evvanor class imported above. Two different types are registered here.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(app.source.evvanor.EvvaNorResolver.class), null, new ServiceDefinitions2(3), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(Pan123UrlResolver.class), null, new ServiceDefinitions2(4), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CloudScanCoordinator.class), null, new ServiceDefinitions2(5), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CollectionRepository.class), null, new ServiceDefinitions2(6), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(CloudResolverRegistry.class), null, new ServiceDefinitions2(8), singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 6: {
        // The path must be a non-null String. A null path fails the check, and any other type
        // fails the cast first.
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "path");
        // The result joins a fixed base address, a version segment and the caller's path, with '/'
        // between the second and third parts. Both the segment and the path first pass through
        // text helpers that are given the '/' character, so the exact slashes in the result depend
        // on those helpers.
        return "https://openapi.guangyapan.com/" + t_2.C1("openapi/v1", '/') + '/' + t_2.F1(path, '/');
      }

      case 7: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The two preference and state stores are singletons. DanmakuViewModel is a factory, so
        // each request builds its own instance.
        ServiceDefinitions2 danmakuPrefsDefinition = new ServiceDefinitions2(23);
        Kind singleton = Kind.Singleton;
        // Each registration here calls for the root scope qualifier again instead of holding it in
        // a local variable. The value is the same either way.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DanmakuPrefs.class), null, danmakuPrefsDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaybackStateStore.class), null, new ServiceDefinitions2(24), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DanmakuViewModel.class), null, new ServiceDefinitions2(25), Kind.Factory, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 8: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The first four definitions come from the imported app.di4 ServiceDefinitions2 and use
        // its indices 26 to 29.
        ServiceDefinitions2 callbacksDefinition = new ServiceDefinitions2(26);
        Kind singleton = Kind.Singleton;
        KClass callbacksClass = Reflection.getOrCreateKotlinClass(MediaCallbacks.class);
        StringQualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, callbacksClass, null, callbacksDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(ValueHolder.class), null, new ServiceDefinitions2(27), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(PlaybackLauncher.class), null, new ServiceDefinitions2(28), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, new ServiceDefinitions2(29), singleton, CollectionsKt.emptyList())));
        // Fourth named OkHttpClient entry, alongside the three in case 5.
        StringQualifier playbackClientName = new StringQualifier("playbackOkHttpClient");
        // From here, ServiceDefinitions2 is the app.di class, not the imported app.di4 one. The
        // two classes both use numbers 15 to 29, so the package alone decides which creation
        // object is meant.
        app.di.ServiceDefinitions2 playbackClientDefinition = new app.di.ServiceDefinitions2(15);
        KClass playbackClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, playbackClientClass, playbackClientName, playbackClientDefinition, singleton, CollectionsKt.emptyList())));
        // HttpDataSource.Factory is a nested interface of the media3 library and is registered as
        // a singleton. All requests therefore share one factory object.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(androidx.media3.datasource.HttpDataSource.Factory.class), null, new app.di.ServiceDefinitions2(16), singleton, CollectionsKt.emptyList())));
        // These types are written with full package names because none is imported. Each is a
        // singleton keyed by its exact class.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(app.media8.MediaFetcher.class), null, new app.di.ServiceDefinitions2(17), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(app.bridge.SourceBridge.class), null, new app.di.ServiceDefinitions2(18), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(root, Reflection.getOrCreateKotlinClass(playersetup.PlayerHost.class), null, new app.di.ServiceDefinitions2(19), singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 9: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // All seven settings types are singletons, so every component that reads settings sees the
        // same instance and any values it keeps in memory.
        app.di.ServiceDefinitions2 clientRegistryDefinition = new app.di.ServiceDefinitions2(20);
        Kind singleton = Kind.Singleton;
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClientRegistry.class), null, clientRegistryDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultPreferences.class), null, new app.di.ServiceDefinitions2(21), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSettings.class), null, new app.di.ServiceDefinitions2(22), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.settings2.ConfigService.class), null, new app.di.ServiceDefinitions2(23), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.settings2.AppPreferences.class), null, new app.di.ServiceDefinitions2(24), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CrashReportSettings.class), null, new app.di.ServiceDefinitions2(25), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, new app.di.ServiceDefinitions2(26), singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 10: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The app.di ServiceDefinitions2 indices continue from 27 to 29 here, after 15 to 19 in
        // branch 8 and 20 to 26 in branch 9.
        app.di.ServiceDefinitions2 connectionPoolDefinition = new app.di.ServiceDefinitions2(27);
        Kind singleton = Kind.Singleton;
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.smb.SmbConnectionPool.class), null, connectionPoolDefinition, singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, new app.di.ServiceDefinitions2(28), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, new app.di.ServiceDefinitions2(29), singleton, CollectionsKt.emptyList())));
        // DataSource.Factory is registered under its own KClass, separate from
        // HttpDataSource.Factory in branch 8. With no secondary types, each lookup returns only
        // the entry for the exact class it names.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(androidx.media3.datasource.DataSource.Factory.class), null, new app.di.LambdaDispatcher(0), singleton, CollectionsKt.emptyList())));
        // LambdaDispatcher supplies indices 0 to 2 here. Branches 11 and 12 continue with 3 and 4.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamProxy.class), null, new app.di.LambdaDispatcher(1), singleton, CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultInputResolver.class), null, new app.di.LambdaDispatcher(2), singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 11: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // A branch that holds a single singleton registration, using LambdaDispatcher index 3.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media.sync.SubtitleAppearanceStore.class), null, new app.di.LambdaDispatcher(3), Kind.Singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 12: {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Like branch 11, this registers one singleton, using LambdaDispatcher index 4.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media5.ImageUrls.class), null, new app.di.LambdaDispatcher(4), Kind.Singleton, CollectionsKt.emptyList())));
        return Unit.INSTANCE;
      }

      case 13: {
        // The argument is the AnimatedContent receiver and is only checked for null. The result is
        // a new object built from an enter value and an exit value, each produced by a helper
        // called with null and 3.
        Intrinsics.checkNotNullParameter((u.n_2) obj, "$this$AnimatedContent");
        s0_2 enter = n0_2.a(null, 3);
        u.t0_2 exit = n0_2.b(null, 3);
        int ignored = u.i_2.b;
        return new u.f0_2(enter, exit);
      }

      case 14: {
        qn.i_2 json = (qn.i_2) obj;
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        // Sets flag c on the receiver passed to the Json builder and returns Unit. Branch 15
        // repeats this exactly, so either index configures the builder the same way.
        json.c = true;
        return Unit.INSTANCE;
      }

      case 15: {
        qn.i_2 json = (qn.i_2) obj;
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.c = true;
        return Unit.INSTANCE;
      }

      case 16: {
        Byte b = (Byte) obj;
        // For a Byte argument, Formatter's %x prints the unsigned value, so the output is always
        // two lowercase hex digits. For example, 10 gives 0a and -1 gives ff. Branch 23 is
        // identical.
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
      }

      case 17:
        // Returns a boxed Boolean. A non-Character argument throws at the cast, and null throws on
        // unboxing. Branch 18 performs the same test.
        return ((Character) obj).charValue() == '-';

      case 18:
        return ((Character) obj).charValue() == '-';

      case 19: {
        char c = ((Character) obj).charValue();
        // Accepts upper- and lower-case T alike, so 'T' and 't' give true and every other
        // character gives false.
        return c == 'T' || c == 't';
      }

      case 20:
        // Tests for a colon only. Branch 21 repeats this test.
        return ((Character) obj).charValue() == ':';

      case 21:
        return ((Character) obj).charValue() == ':';

      case 22: {
        char c = ((Character) obj).charValue();
        // In ASCII, ':' comes right after '9', so the upper bound excludes it. This is a test for
        // '0' to '9': '5' gives true, while ':' and 'a' give false.
        return '0' <= c && c < ':';
      }

      case 23: {
        Byte b = (Byte) obj;
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
      }

      case 24: {
        Intrinsics.checkNotNullParameter((KClass) obj, "it");
        // The first lookup runs on the class. The branch goes on only when that lookup returns
        // null.
        i_2 serializer = mh.c_2.S((KClass) obj);
        if (serializer == null) {
          KClass clazz = (KClass) obj;
          // When the second helper rejects the class, null is returned. When it accepts, an n_2
          // object is built from the class and returned in place of the missing lookup result.
          if (!f1_2.h(clazz)) {
            return null;
          }
          serializer = new ln.n_2(clazz);
        }
        return serializer;
      }

      case 25: {
        Intrinsics.checkNotNullParameter((KClass) obj, "it");
        // Resolves the result the same way as branch 24.
        i_2 serializer = mh.c_2.S((KClass) obj);
        if (serializer == null) {
          KClass clazz = (KClass) obj;
          serializer = f1_2.h(clazz) ? new ln.n_2(clazz) : null;
        }
        // Unlike branch 24, a non-null result is passed through a_2.F before it is returned. A
        // null result stays null without that call.
        return serializer != null ? a.a_2.F(serializer) : null;
      }

      case 26:
        // The cast accepts any Number, such as an Integer or a Long. Other types throw
        // ClassCastException before ProfileConditionsBuilder is reached.
        return ProfileConditionsBuilder.b((Number) obj);

      case 27:
        // The argument must be a Boolean or null. Any other type fails at the cast.
        return ProfileConditionsBuilder.a((Boolean) obj);

      case 28: {
        int ignored = m0.i_2.a;
        // Returns Unit.INSTANCE, the value Kotlin expects from a function that produces no result.
        return Unit.INSTANCE;
      }

      // Any index not listed above, including negative ones, ends here. The cast rejects non-Long
      // arguments. longValue() then unboxes, so a null argument throws NullPointerException
      // instead of being returned.
      default:
        ((Long) obj).longValue();
        return (Long) obj;
    }
  }

  /**
   * Only stores the index. The branch is chosen each time invoke runs.
   */
  public ModuleDefinitions(int caseIndex) {
    this.caseIndex = caseIndex;
  }
  /**
   * Public and final, so other code can read which branch an instance runs, but the index cannot
   * change after construction.
   */
  public final int caseIndex;

}
