package app.module2;

import aj.a1_2;

import android.app.UiModeManager;
import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

import app.account.AccountManagerProvider;
import app.auth.AuthApi;
import app.auth.AuthBootstrap;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import app.auth.TokenRefresher;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;
import app.auth4.AuthPreferences;
import app.auth4.AuthStore;
import app.baidu.BaiduApi;
import app.baidu.BaiduStreamResolver;
import app.provider.baidu.BaiduProvider;
import app.provider.baidu.BaiduResolver;
import app.bridge.SourceBridge;
import danmaku.DanmakuLoader;
import danmaku.DanmakuViewModel;
import device.DeviceInfo;
import app.di.DefinitionDispatcher;
import app.di.LambdaDispatcher;
import app.di.ModuleDefinition;
import app.di.ServiceDefinitions2;
import app.diagnostics.DiagnosticLogExporter;
import app.diagnostics.LogUploadService;
import engine.PlaybackEngine;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailLoader;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsRenderer;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.WarmupManager;
import app.evvanor.EvvanorResourceResolver;
import app.evvanor.RateLimitedFetcher;
import app.evvanor.Session2;
import app.fetch.EvvaNorProvider;
import app.fetch.EvvaNorResolver;
import app.media5.ImageUrls;
import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;
import app.media8.MediaFetcher;
import options.SettingEntry;
import cloud.norriren.Pan123Api;
import app.util2.Pan123MediaProvider;
import app.util2.Pan123UrlResolver;
import app.module.ModuleDefinitions;
import app.playback.PlaybackLauncher;
import app.playback.PlayerUtils;
import app.playback.SettingsStore;
import constraints.PreferenceStore;
import app.progress.sync.ProgressApi;
import app.progress.sync.ProgressSyncManager;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.scrape.CloudScanCoordinator;
import services.ServiceRegistry;
import app.session2.AuthRepository;
import session.SessionStore;
import app.session2.UserService;
import app.session2.UserSessionManager;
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
import state.StateRegistry;
import app.media.sync.BaiduClient;
import app.media.sync.BaiduTokenRefresher;
import app.media.sync.EvvaNorSource;
import app.media.sync.Pan123SourceImporter;
import sync.SettingsStateHolder;
import app.media.sync.SubtitleAppearanceStore;
import app.media.sync.TokenManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance stands for one function, picked by kind when it is constructed, and invoke
 * switches on it on every call. Kinds 18–21 and 23–28 fill a dependency-injection module. Kinds
 * 8–13 are single-character tests. The rest map one value to another. The cast in each case fixes
 * the argument type for that kind, so passing any other type throws ClassCastException.
 */
public final class KoinModuleFactory implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public KoinModuleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind is final and never checked in the constructor. Any value outside 0–28, including a
        // negative one, runs the default branch rather than failing.
        switch (this.kind) {
            case 0:
                BrowseContinuation browseContinuation = (BrowseContinuation) obj;
                Intrinsics.checkNotNullParameter(browseContinuation, "rule");
                PlaybackEngine playbackEngine = PlaybackEngine.EXO;
                // The result does not depend on the rule. It always names PlaybackEngine.EXO, and
                // both flags are always false.
                return new SwitchResult(playbackEngine, browseContinuation, false, false);
            case 1:
                Intrinsics.checkNotNullParameter((ExoPlayer) obj, "it");
                // The argument is only checked. Every player gets false.
                return Boolean.FALSE;
            case 2:
                int i = sh.c_2.G;
                jh.c_2 routePluginScope = (jh.c_2) obj;
                Intrinsics.checkNotNullParameter(routePluginScope, "$this$RouteScopedPluginImpl");
                return new sh.a_2();
            case 3:
                rn.i_2 jsonBuilder = (rn.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.c = true;
                return a1_2.a;
            case 4:
                // Formats a map entry as "key : value", expanding arrays.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = androidx.constraintlayout.core.j_2.a(key, " : ");
                // Only Object[] values are expanded. A primitive array such as int[] is not an
                // Object[], so it falls through to append and prints its default Object text. A
                // null value is not an instance either, so it appends as "null". For example, key
                // "a" with value {"x", "y"} gives "a : [x, y]". A key that is not a String throws
                // ClassCastException.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                }
                return builder.append(value).toString();
            case 5:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return a1_2.a;
            case 6:
                ((Integer) obj).getClass();
                LinkedHashMap entries = StateRegistry.entries;
                return a1_2.a;
            case 7:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return a1_2.a;
            case 8:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 9:
                // This body is identical to kind 8. Both kinds give the same result for the same
                // character.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 10:
                char separator = ((Character) obj).charValue();
                // The separator test is case-insensitive: 'T' and 't' both match, and any other
                // character gives false.
                return Boolean.valueOf(separator == 'T' || separator == 't');
            case 11:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 12:
                // This body is identical to kind 11. Both accept only ':'.
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 13:
                char digit = ((Character) obj).charValue();
                // ':' is the character right after '9', so "digit < ':'" is the same as "digit <=
                // '9'". This accepts exactly '0' to '9'. For example, '5' gives true, while '/'
                // and ':' give false.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 14:
                SettingEntry settingEntry = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry, "it");
                // Kinds 14–16 return the field as it is, with no default, so whatever the entry
                // holds, null included, reaches the caller.
                return settingEntry.order;
            case 15:
                SettingEntry settingEntry2 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry2, "it");
                return settingEntry2.enabled;
            case 16:
                SettingEntry settingEntry3 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry3, "it");
                return settingEntry3.label;
            case 17:
                SettingEntry settingEntry4 = (SettingEntry) obj;
                Intrinsics.checkNotNullParameter(settingEntry4, "it");
                Integer count = settingEntry4.count;
                // A null count becomes 0, so this kind never returns null, unlike the field reads
                // in kinds 14–16.
                return count == null ? Integer.valueOf(0) : count;
            case 18:
                dw.c_2 module = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // ModuleDefinitions 19, 20 and 21 pick the builders for UiModeManager,
                // AudioManager and DeviceInfo. Changing a number changes which object is built for
                // that type.
                ModuleDefinitions moduleDefinitions = new ModuleDefinitions(19);
                yv.b_2 kind = yv.b_2.Factory;
                vj.f0_2 kClassFactory = vj.e0_2.a;
                // All definitions in this class pass the same hw.a_2.e as their first argument.
                // Only the type, the optional named qualifier, the builder and the kind vary.
                KClass primaryType = kClassFactory.b(UiModeManager.class);
                gw.b_2 namedQualifier = hw.a_2.e;
                yv.a_2 beanDefinition = new yv.a_2(namedQualifier, primaryType, null, moduleDefinitions, kind);
                // Throughout this class, every Factory definition is wrapped in bw.a_2 and every
                // Singleton definition in bw.d_2. Keep the wrapper in step with the kind when
                // changing either one.
                module.a(new bw.a_2(beanDefinition, 0));
                ModuleDefinitions moduleDefinitions2 = new ModuleDefinitions(20);
                yv.a_2 beanDefinition2 = new yv.a_2(namedQualifier, kClassFactory.b(AudioManager.class), null, moduleDefinitions2, kind);
                module.a(new bw.a_2(beanDefinition2, 0));
                ModuleDefinitions moduleDefinitions3 = new ModuleDefinitions(21);
                yv.a_2 beanDefinition3 = new yv.a_2(namedQualifier, kClassFactory.b(DeviceInfo.class), null, moduleDefinitions3, kind);
                module.a(new bw.a_2(beanDefinition3, 0));
                return a1_2.a;
            case 19:
                dw.c_2 module2 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                // DefinitionDispatcher numbers run 17–22 here and continue 23–29 in kind 20. Each
                // number is used once in this class.
                DefinitionDispatcher definitionDispatcher = new DefinitionDispatcher(17);
                yv.b_2 kind2 = yv.b_2.Factory;
                vj.f0_2 kClassFactory2 = vj.e0_2.a;
                KClass primaryType2 = kClassFactory2.b(RatingsRenderer.class);
                gw.b_2 namedQualifier2 = hw.a_2.e;
                yv.a_2 beanDefinition4 = new yv.a_2(namedQualifier2, primaryType2, null, definitionDispatcher, kind2);
                module2.a(new bw.a_2(beanDefinition4, 0));
                DefinitionDispatcher definitionDispatcher2 = new DefinitionDispatcher(18);
                yv.b_2 kind3 = yv.b_2.Singleton;
                yv.a_2 beanDefinition5 = new yv.a_2(namedQualifier2, kClassFactory2.b(MediaInfoFormatter.class), null, definitionDispatcher2, kind3);
                module2.a(new bw.d_2(beanDefinition5, 0));
                DefinitionDispatcher definitionDispatcher3 = new DefinitionDispatcher(19);
                yv.a_2 beanDefinition6 = new yv.a_2(namedQualifier2, kClassFactory2.b(EpisodeDetailLoader.class), null, definitionDispatcher3, kind3);
                module2.a(new bw.d_2(beanDefinition6, 0));
                DefinitionDispatcher definitionDispatcher4 = new DefinitionDispatcher(20);
                // This block mixes kinds: RatingsRenderer, EpisodeBrowser and
                // TechnicalBadgeRenderer are Factory definitions, while MediaInfoFormatter,
                // EpisodeDetailLoader and WarmupManager are Singletons. Check the kind variable
                // before copying a line.
                yv.a_2 beanDefinition7 = new yv.a_2(namedQualifier2, kClassFactory2.b(EpisodeBrowser.class), null, definitionDispatcher4, kind2);
                module2.a(new bw.a_2(beanDefinition7, 0));
                DefinitionDispatcher definitionDispatcher5 = new DefinitionDispatcher(21);
                yv.a_2 beanDefinition8 = new yv.a_2(namedQualifier2, kClassFactory2.b(WarmupManager.class), null, definitionDispatcher5, kind3);
                module2.a(new bw.d_2(beanDefinition8, 0));
                DefinitionDispatcher definitionDispatcher6 = new DefinitionDispatcher(22);
                yv.a_2 beanDefinition9 = new yv.a_2(namedQualifier2, kClassFactory2.b(TechnicalBadgeRenderer.class), null, definitionDispatcher6, kind2);
                module2.a(new bw.a_2(beanDefinition9, 0));
                return a1_2.a;
            case 20:
                dw.c_2 module3 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                DefinitionDispatcher definitionDispatcher7 = new DefinitionDispatcher(23);
                yv.b_2 kind4 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory3 = vj.e0_2.a;
                KClass primaryType3 = kClassFactory3.b(AccountManagerProvider.class);
                gw.b_2 namedQualifier3 = hw.a_2.e;
                yv.a_2 beanDefinition10 = new yv.a_2(namedQualifier3, primaryType3, null, definitionDispatcher7, kind4);
                module3.a(new bw.d_2(beanDefinition10, 0));
                DefinitionDispatcher definitionDispatcher8 = new DefinitionDispatcher(24);
                yv.a_2 beanDefinition11 = new yv.a_2(namedQualifier3, kClassFactory3.b(AuthStore.class), null, definitionDispatcher8, kind4);
                module3.a(new bw.d_2(beanDefinition11, 0));
                DefinitionDispatcher definitionDispatcher9 = new DefinitionDispatcher(25);
                yv.a_2 beanDefinition12 = new yv.a_2(namedQualifier3, kClassFactory3.b(AuthPreferences.class), null, definitionDispatcher9, kind4);
                module3.a(new bw.d_2(beanDefinition12, 0));
                DefinitionDispatcher definitionDispatcher10 = new DefinitionDispatcher(26);
                yv.a_2 beanDefinition13 = new yv.a_2(namedQualifier3, kClassFactory3.b(UserService.class), null, definitionDispatcher10, kind4);
                module3.a(new bw.d_2(beanDefinition13, 0));
                DefinitionDispatcher definitionDispatcher11 = new DefinitionDispatcher(27);
                yv.a_2 beanDefinition14 = new yv.a_2(namedQualifier3, kClassFactory3.b(UserSessionManager.class), null, definitionDispatcher11, kind4);
                module3.a(new bw.d_2(beanDefinition14, 0));
                DefinitionDispatcher definitionDispatcher12 = new DefinitionDispatcher(28);
                yv.a_2 beanDefinition15 = new yv.a_2(namedQualifier3, kClassFactory3.b(SessionStore.class), null, definitionDispatcher12, kind4);
                module3.a(new bw.d_2(beanDefinition15, 0));
                DefinitionDispatcher definitionDispatcher13 = new DefinitionDispatcher(29);
                yv.a_2 beanDefinition16 = new yv.a_2(namedQualifier3, kClassFactory3.b(AuthRepository.class), null, definitionDispatcher13, kind4);
                module3.a(new bw.d_2(beanDefinition16, 0));
                ModuleDefinition moduleDefinition = new ModuleDefinition(0);
                yv.b_2 kind5 = yv.b_2.Factory;
                // SettingEntry is the only Factory definition in this module. All seven beans
                // above it are Singletons.
                yv.a_2 beanDefinition17 = new yv.a_2(namedQualifier3, kClassFactory3.b(SettingEntry.class), null, moduleDefinition, kind5);
                module3.a(new bw.a_2(beanDefinition17, 0));
                return a1_2.a;
            case 21:
                dw.c_2 module4 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module4, "$this$module");
                ModuleDefinition moduleDefinition2 = new ModuleDefinition(11);
                yv.b_2 kind6 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory4 = vj.e0_2.a;
                KClass primaryType4 = kClassFactory4.b(TokenStore.class);
                gw.b_2 namedQualifier4 = hw.a_2.e;
                yv.a_2 beanDefinition18 = new yv.a_2(namedQualifier4, primaryType4, null, moduleDefinition2, kind6);
                module4.a(new bw.d_2(beanDefinition18, 0));
                // The dispatcher numbers here do not follow registration order: TokenStore uses
                // 11, TokenRefresher 3 and SessionManager 15. ModuleDefinition indices 0–29 each
                // appear exactly once in this class, so when adding or moving a bean, match it by
                // number, not by position.
                ModuleDefinition moduleDefinition3 = new ModuleDefinition(3);
                yv.a_2 beanDefinition19 = new yv.a_2(namedQualifier4, kClassFactory4.b(TokenRefresher.class), null, moduleDefinition3, kind6);
                module4.a(new bw.d_2(beanDefinition19, 0));
                ModuleDefinition moduleDefinition4 = new ModuleDefinition(15);
                yv.a_2 beanDefinition20 = new yv.a_2(namedQualifier4, kClassFactory4.b(SessionManager.class), null, moduleDefinition4, kind6);
                module4.a(new bw.d_2(beanDefinition20, 0));
                // The type wn.e0_2 is registered under four string qualifiers: this one,
                // "baiduOkHttpClient", "evvanorOkHttpClient" and "playbackOkHttpClient". The
                // string is the only thing that tells these registrations apart. Each string must
                // stay unique and match exactly what consumers ask for.
                gw.b_2 namedQualifier5 = new gw.b_2("garretecServerOkHttpClient");
                ModuleDefinition moduleDefinition5 = new ModuleDefinition(24);
                yv.a_2 beanDefinition21 = new yv.a_2(namedQualifier4, kClassFactory4.b(wn.e0_2.class), namedQualifier5, moduleDefinition5, kind6);
                module4.a(new bw.d_2(beanDefinition21, 0));
                ModuleDefinition moduleDefinition6 = new ModuleDefinition(25);
                yv.a_2 beanDefinition22 = new yv.a_2(namedQualifier4, kClassFactory4.b(AuthApi.class), null, moduleDefinition6, kind6);
                module4.a(new bw.d_2(beanDefinition22, 0));
                ModuleDefinition moduleDefinition7 = new ModuleDefinition(26);
                yv.a_2 beanDefinition23 = new yv.a_2(namedQualifier4, kClassFactory4.b(RuntimeKeyApi.class), null, moduleDefinition7, kind6);
                module4.a(new bw.d_2(beanDefinition23, 0));
                ModuleDefinition moduleDefinition8 = new ModuleDefinition(27);
                yv.a_2 beanDefinition24 = new yv.a_2(namedQualifier4, kClassFactory4.b(RuntimeKeysStore.class), null, moduleDefinition8, kind6);
                module4.a(new bw.d_2(beanDefinition24, 0));
                ModuleDefinition moduleDefinition9 = new ModuleDefinition(28);
                yv.a_2 beanDefinition25 = new yv.a_2(namedQualifier4, kClassFactory4.b(ProgressApi.class), null, moduleDefinition9, kind6);
                module4.a(new bw.d_2(beanDefinition25, 0));
                ModuleDefinition moduleDefinition10 = new ModuleDefinition(29);
                yv.a_2 beanDefinition26 = new yv.a_2(namedQualifier4, kClassFactory4.b(ProgressSyncManager.class), null, moduleDefinition10, kind6);
                module4.a(new bw.d_2(beanDefinition26, 0));
                ServiceDefinitions2 serviceDefinitions2 = new ServiceDefinitions2(0);
                yv.a_2 beanDefinition27 = new yv.a_2(namedQualifier4, kClassFactory4.b(AuthBootstrap.class), null, serviceDefinitions2, kind6);
                module4.a(new bw.d_2(beanDefinition27, 0));
                ModuleDefinition moduleDefinition11 = new ModuleDefinition(22);
                yv.a_2 beanDefinition28 = new yv.a_2(namedQualifier4, kClassFactory4.b(TvQrPairingController.class), null, moduleDefinition11, kind6);
                module4.a(new bw.d_2(beanDefinition28, 0));
                ServiceDefinitions2 serviceDefinitions22 = new ServiceDefinitions2(1);
                yv.a_2 beanDefinition29 = new yv.a_2(namedQualifier4, kClassFactory4.b(LogUploadService.class), null, serviceDefinitions22, kind6);
                module4.a(new bw.d_2(beanDefinition29, 0));
                ServiceDefinitions2 serviceDefinitions23 = new ServiceDefinitions2(2);
                yv.a_2 beanDefinition30 = new yv.a_2(namedQualifier4, kClassFactory4.b(DiagnosticLogExporter.class), null, serviceDefinitions23, kind6);
                module4.a(new bw.d_2(beanDefinition30, 0));
                ServiceDefinitions2 serviceDefinitions24 = new ServiceDefinitions2(3);
                // The next two diagnostics beans, LogCollector and DiagnosticUploader, are Factory
                // definitions. Everything else in this module is a Singleton.
                yv.b_2 kind7 = yv.b_2.Factory;
                yv.a_2 beanDefinition31 = new yv.a_2(namedQualifier4, kClassFactory4.b(LogCollector.class), null, serviceDefinitions24, kind7);
                module4.a(new bw.a_2(beanDefinition31, 0));
                ServiceDefinitions2 serviceDefinitions25 = new ServiceDefinitions2(4);
                yv.a_2 beanDefinition32 = new yv.a_2(namedQualifier4, kClassFactory4.b(DiagnosticUploader.class), null, serviceDefinitions25, kind7);
                module4.a(new bw.a_2(beanDefinition32, 0));
                ServiceDefinitions2 serviceDefinitions26 = new ServiceDefinitions2(5);
                yv.a_2 beanDefinition33 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduTokenRefresher.class), null, serviceDefinitions26, kind6);
                module4.a(new bw.d_2(beanDefinition33, 0));
                gw.b_2 namedQualifier6 = new gw.b_2("baiduOkHttpClient");
                ServiceDefinitions2 serviceDefinitions27 = new ServiceDefinitions2(6);
                yv.a_2 beanDefinition34 = new yv.a_2(namedQualifier4, kClassFactory4.b(wn.e0_2.class), namedQualifier6, serviceDefinitions27, kind6);
                module4.a(new bw.d_2(beanDefinition34, 0));
                ServiceDefinitions2 serviceDefinitions28 = new ServiceDefinitions2(7);
                yv.a_2 beanDefinition35 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduApi.class), null, serviceDefinitions28, kind6);
                module4.a(new bw.d_2(beanDefinition35, 0));
                ModuleDefinition moduleDefinition12 = new ModuleDefinition(1);
                yv.a_2 beanDefinition36 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduStreamResolver.class), null, moduleDefinition12, kind6);
                module4.a(new bw.d_2(beanDefinition36, 0));
                ModuleDefinition moduleDefinition13 = new ModuleDefinition(2);
                yv.a_2 beanDefinition37 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduClient.class), null, moduleDefinition13, kind6);
                module4.a(new bw.d_2(beanDefinition37, 0));
                ModuleDefinition moduleDefinition14 = new ModuleDefinition(4);
                yv.a_2 beanDefinition38 = new yv.a_2(namedQualifier4, kClassFactory4.b(TokenManager.class), null, moduleDefinition14, kind6);
                module4.a(new bw.d_2(beanDefinition38, 0));
                ModuleDefinition moduleDefinition15 = new ModuleDefinition(5);
                yv.a_2 beanDefinition39 = new yv.a_2(namedQualifier4, kClassFactory4.b(RateLimitedFetcher.class), null, moduleDefinition15, kind6);
                module4.a(new bw.d_2(beanDefinition39, 0));
                gw.b_2 namedQualifier7 = new gw.b_2("evvanorOkHttpClient");
                ModuleDefinition moduleDefinition16 = new ModuleDefinition(6);
                yv.a_2 beanDefinition40 = new yv.a_2(namedQualifier4, kClassFactory4.b(wn.e0_2.class), namedQualifier7, moduleDefinition16, kind6);
                module4.a(new bw.d_2(beanDefinition40, 0));
                ModuleDefinition moduleDefinition17 = new ModuleDefinition(7);
                yv.a_2 beanDefinition41 = new yv.a_2(namedQualifier4, kClassFactory4.b(Session2.class), null, moduleDefinition17, kind6);
                module4.a(new bw.d_2(beanDefinition41, 0));
                ModuleDefinition moduleDefinition18 = new ModuleDefinition(8);
                yv.a_2 beanDefinition42 = new yv.a_2(namedQualifier4, kClassFactory4.b(EvvanorResourceResolver.class), null, moduleDefinition18, kind6);
                module4.a(new bw.d_2(beanDefinition42, 0));
                ModuleDefinition moduleDefinition19 = new ModuleDefinition(9);
                yv.a_2 beanDefinition43 = new yv.a_2(namedQualifier4, kClassFactory4.b(EvvaNorSource.class), null, moduleDefinition19, kind6);
                module4.a(new bw.d_2(beanDefinition43, 0));
                ModuleDefinition moduleDefinition20 = new ModuleDefinition(10);
                yv.a_2 beanDefinition44 = new yv.a_2(namedQualifier4, kClassFactory4.b(Pan123Api.class), null, moduleDefinition20, kind6);
                module4.a(new bw.d_2(beanDefinition44, 0));
                ModuleDefinition moduleDefinition21 = new ModuleDefinition(12);
                yv.a_2 beanDefinition45 = new yv.a_2(namedQualifier4, kClassFactory4.b(Pan123SourceImporter.class), null, moduleDefinition21, kind6);
                module4.a(new bw.d_2(beanDefinition45, 0));
                ModuleDefinition moduleDefinition22 = new ModuleDefinition(13);
                yv.a_2 beanDefinition46 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduProvider.class), null, moduleDefinition22, kind6);
                module4.a(new bw.d_2(beanDefinition46, 0));
                ModuleDefinition moduleDefinition23 = new ModuleDefinition(14);
                yv.a_2 beanDefinition47 = new yv.a_2(namedQualifier4, kClassFactory4.b(EvvaNorProvider.class), null, moduleDefinition23, kind6);
                module4.a(new bw.d_2(beanDefinition47, 0));
                ModuleDefinition moduleDefinition24 = new ModuleDefinition(16);
                yv.a_2 beanDefinition48 = new yv.a_2(namedQualifier4, kClassFactory4.b(Pan123MediaProvider.class), null, moduleDefinition24, kind6);
                module4.a(new bw.d_2(beanDefinition48, 0));
                ModuleDefinition moduleDefinition25 = new ModuleDefinition(17);
                yv.a_2 beanDefinition49 = new yv.a_2(namedQualifier4, kClassFactory4.b(BaiduResolver.class), null, moduleDefinition25, kind6);
                module4.a(new bw.d_2(beanDefinition49, 0));
                ModuleDefinition moduleDefinition26 = new ModuleDefinition(18);
                yv.a_2 beanDefinition50 = new yv.a_2(namedQualifier4, kClassFactory4.b(EvvaNorResolver.class), null, moduleDefinition26, kind6);
                module4.a(new bw.d_2(beanDefinition50, 0));
                ModuleDefinition moduleDefinition27 = new ModuleDefinition(19);
                yv.a_2 beanDefinition51 = new yv.a_2(namedQualifier4, kClassFactory4.b(Pan123UrlResolver.class), null, moduleDefinition27, kind6);
                module4.a(new bw.d_2(beanDefinition51, 0));
                ModuleDefinition moduleDefinition28 = new ModuleDefinition(20);
                yv.a_2 beanDefinition52 = new yv.a_2(namedQualifier4, kClassFactory4.b(CloudScanCoordinator.class), null, moduleDefinition28, kind6);
                module4.a(new bw.d_2(beanDefinition52, 0));
                ModuleDefinition moduleDefinition29 = new ModuleDefinition(21);
                yv.a_2 beanDefinition53 = new yv.a_2(namedQualifier4, kClassFactory4.b(CloudDriveRegistry.class), null, moduleDefinition29, kind6);
                module4.a(new bw.d_2(beanDefinition53, 0));
                ModuleDefinition moduleDefinition30 = new ModuleDefinition(23);
                yv.a_2 beanDefinition54 = new yv.a_2(namedQualifier4, kClassFactory4.b(CloudResolverRegistry.class), null, moduleDefinition30, kind6);
                module4.a(new bw.d_2(beanDefinition54, 0));
                return a1_2.a;
            case 22:
                // Builds an absolute open API URL from a relative path.
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "path");
                // The host and the "openapi/v1" segment are fixed literals here. Only the path
                // comes from the caller, and it is passed through StringsKt.D1 with '/' before it
                // is joined.
                return a4.c_2.j("https://openapi.guangyapan.com/", StringsKt.A1("openapi/v1", '/'), "/",
                        StringsKt.D1(path, '/'));
            case 23:
                dw.c_2 module5 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module5, "$this$module");
                // ServiceDefinitions2 numbers continue from kind 21, which uses 0–7. They run 8–10
                // here and then through 29 in kinds 24–26. Each number is used once in this class.
                ServiceDefinitions2 serviceDefinitions29 = new ServiceDefinitions2(8);
                yv.b_2 kind8 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory5 = vj.e0_2.a;
                KClass primaryType5 = kClassFactory5.b(SettingsStateHolder.class);
                gw.b_2 namedQualifier8 = hw.a_2.e;
                yv.a_2 beanDefinition55 = new yv.a_2(namedQualifier8, primaryType5, null, serviceDefinitions29, kind8);
                module5.a(new bw.d_2(beanDefinition55, 0));
                ServiceDefinitions2 serviceDefinitions210 = new ServiceDefinitions2(9);
                yv.a_2 beanDefinition56 = new yv.a_2(namedQualifier8, kClassFactory5.b(DanmakuLoader.class), null, serviceDefinitions210, kind8);
                module5.a(new bw.d_2(beanDefinition56, 0));
                ServiceDefinitions2 serviceDefinitions211 = new ServiceDefinitions2(10);
                // DanmakuViewModel is a Factory definition, unlike the two Singletons above it.
                yv.a_2 beanDefinition57 = new yv.a_2(namedQualifier8, kClassFactory5.b(DanmakuViewModel.class), null, serviceDefinitions211, yv.b_2.Factory);
                module5.a(new bw.a_2(beanDefinition57, 0));
                return a1_2.a;
            case 24:
                dw.c_2 module6 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module6, "$this$module");
                ServiceDefinitions2 serviceDefinitions212 = new ServiceDefinitions2(11);
                yv.b_2 kind9 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory6 = vj.e0_2.a;
                KClass primaryType6 = kClassFactory6.b(PlayerUtils.class);
                gw.b_2 namedQualifier9 = hw.a_2.e;
                yv.a_2 beanDefinition58 = new yv.a_2(namedQualifier9, primaryType6, null, serviceDefinitions212, kind9);
                module6.a(new bw.d_2(beanDefinition58, 0));
                ServiceDefinitions2 serviceDefinitions213 = new ServiceDefinitions2(12);
                yv.a_2 beanDefinition59 = new yv.a_2(namedQualifier9, kClassFactory6.b(SettingsStore.class), null, serviceDefinitions213, kind9);
                module6.a(new bw.d_2(beanDefinition59, 0));
                ServiceDefinitions2 serviceDefinitions214 = new ServiceDefinitions2(13);
                yv.a_2 beanDefinition60 = new yv.a_2(namedQualifier9, kClassFactory6.b(PlaybackLauncher.class), null, serviceDefinitions214, kind9);
                module6.a(new bw.d_2(beanDefinition60, 0));
                ServiceDefinitions2 serviceDefinitions215 = new ServiceDefinitions2(14);
                yv.a_2 beanDefinition61 = new yv.a_2(namedQualifier9, kClassFactory6.b(PreferenceStore.class), null, serviceDefinitions215, kind9);
                module6.a(new bw.d_2(beanDefinition61, 0));
                gw.b_2 namedQualifier10 = new gw.b_2("playbackOkHttpClient");
                ServiceDefinitions2 serviceDefinitions216 = new ServiceDefinitions2(15);
                yv.a_2 beanDefinition62 = new yv.a_2(namedQualifier9, kClassFactory6.b(wn.e0_2.class), namedQualifier10, serviceDefinitions216, kind9);
                module6.a(new bw.d_2(beanDefinition62, 0));
                ServiceDefinitions2 serviceDefinitions217 = new ServiceDefinitions2(16);
                yv.a_2 beanDefinition63 = new yv.a_2(namedQualifier9, kClassFactory6.b(androidx.media3.datasource.b0_2.a_2.class), null, serviceDefinitions217, kind9);
                module6.a(new bw.d_2(beanDefinition63, 0));
                ServiceDefinitions2 serviceDefinitions218 = new ServiceDefinitions2(17);
                yv.a_2 beanDefinition64 = new yv.a_2(namedQualifier9, kClassFactory6.b(MediaFetcher.class), null, serviceDefinitions218, kind9);
                module6.a(new bw.d_2(beanDefinition64, 0));
                ServiceDefinitions2 serviceDefinitions219 = new ServiceDefinitions2(18);
                yv.a_2 beanDefinition65 = new yv.a_2(namedQualifier9, kClassFactory6.b(SourceBridge.class), null, serviceDefinitions219, kind9);
                module6.a(new bw.d_2(beanDefinition65, 0));
                ServiceDefinitions2 serviceDefinitions220 = new ServiceDefinitions2(19);
                yv.a_2 beanDefinition66 = new yv.a_2(namedQualifier9, kClassFactory6.b(ServiceRegistry.class), null, serviceDefinitions220, kind9);
                module6.a(new bw.d_2(beanDefinition66, 0));
                return a1_2.a;
            case 25:
                dw.c_2 module7 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module7, "$this$module");
                ServiceDefinitions2 serviceDefinitions221 = new ServiceDefinitions2(20);
                yv.b_2 kind10 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory7 = vj.e0_2.a;
                KClass primaryType7 = kClassFactory7.b(ServerClientRegistry.class);
                gw.b_2 namedQualifier11 = hw.a_2.e;
                yv.a_2 beanDefinition67 = new yv.a_2(namedQualifier11, primaryType7, null, serviceDefinitions221, kind10);
                module7.a(new bw.d_2(beanDefinition67, 0));
                ServiceDefinitions2 serviceDefinitions222 = new ServiceDefinitions2(21);
                yv.a_2 beanDefinition68 = new yv.a_2(namedQualifier11, kClassFactory7.b(LiveTvPrefs.class), null, serviceDefinitions222, kind10);
                module7.a(new bw.d_2(beanDefinition68, 0));
                ServiceDefinitions2 serviceDefinitions223 = new ServiceDefinitions2(22);
                yv.a_2 beanDefinition69 = new yv.a_2(namedQualifier11, kClassFactory7.b(ServerConfig.class), null, serviceDefinitions223, kind10);
                module7.a(new bw.d_2(beanDefinition69, 0));
                ServiceDefinitions2 serviceDefinitions224 = new ServiceDefinitions2(23);
                yv.a_2 beanDefinition70 = new yv.a_2(namedQualifier11, kClassFactory7.b(ConfigService.class), null, serviceDefinitions224, kind10);
                module7.a(new bw.d_2(beanDefinition70, 0));
                ServiceDefinitions2 serviceDefinitions225 = new ServiceDefinitions2(24);
                yv.a_2 beanDefinition71 = new yv.a_2(namedQualifier11, kClassFactory7.b(AppPreferences.class), null, serviceDefinitions225, kind10);
                module7.a(new bw.d_2(beanDefinition71, 0));
                ServiceDefinitions2 serviceDefinitions226 = new ServiceDefinitions2(25);
                yv.a_2 beanDefinition72 = new yv.a_2(namedQualifier11, kClassFactory7.b(AppPrefs.class), null, serviceDefinitions226, kind10);
                module7.a(new bw.d_2(beanDefinition72, 0));
                ServiceDefinitions2 serviceDefinitions227 = new ServiceDefinitions2(26);
                yv.a_2 beanDefinition73 = new yv.a_2(namedQualifier11, kClassFactory7.b(AiCredentialStore.class), null, serviceDefinitions227, kind10);
                module7.a(new bw.d_2(beanDefinition73, 0));
                return a1_2.a;
            case 26:
                dw.c_2 module8 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module8, "$this$module");
                ServiceDefinitions2 serviceDefinitions228 = new ServiceDefinitions2(27);
                yv.b_2 kind11 = yv.b_2.Singleton;
                vj.f0_2 kClassFactory8 = vj.e0_2.a;
                KClass primaryType8 = kClassFactory8.b(SmbConnectionPool.class);
                gw.b_2 namedQualifier12 = hw.a_2.e;
                yv.a_2 beanDefinition74 = new yv.a_2(namedQualifier12, primaryType8, null, serviceDefinitions228, kind11);
                module8.a(new bw.d_2(beanDefinition74, 0));
                ServiceDefinitions2 serviceDefinitions229 = new ServiceDefinitions2(28);
                yv.a_2 beanDefinition75 = new yv.a_2(namedQualifier12, kClassFactory8.b(SmbConfigResolver.class), null, serviceDefinitions229, kind11);
                module8.a(new bw.d_2(beanDefinition75, 0));
                ServiceDefinitions2 serviceDefinitions230 = new ServiceDefinitions2(29);
                yv.a_2 beanDefinition76 = new yv.a_2(namedQualifier12, kClassFactory8.b(SmbScanner.class), null, serviceDefinitions230, kind11);
                module8.a(new bw.d_2(beanDefinition76, 0));
                // LambdaDispatcher 0–2 are used here, 3 in kind 27 and 4 in kind 28. Each number
                // is used once.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(0);
                yv.a_2 beanDefinition77 = new yv.a_2(namedQualifier12, kClassFactory8.b(androidx.media3.datasource.i_2.a_2.class), null, lambdaDispatcher, kind11);
                module8.a(new bw.d_2(beanDefinition77, 0));
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(1);
                yv.a_2 beanDefinition78 = new yv.a_2(namedQualifier12, kClassFactory8.b(ParseResult.class), null, lambdaDispatcher2, kind11);
                module8.a(new bw.d_2(beanDefinition78, 0));
                LambdaDispatcher lambdaDispatcher3 = new LambdaDispatcher(2);
                yv.a_2 beanDefinition79 = new yv.a_2(namedQualifier12, kClassFactory8.b(FocusHost.class), null, lambdaDispatcher3, kind11);
                module8.a(new bw.d_2(beanDefinition79, 0));
                return a1_2.a;
            case 27:
                dw.c_2 module9 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module9, "$this$module");
                LambdaDispatcher lambdaDispatcher4 = new LambdaDispatcher(3);
                yv.b_2 kind12 = yv.b_2.Singleton;
                yv.a_2 beanDefinition80 = new yv.a_2(hw.a_2.e, vj.e0_2.a.b(SubtitleAppearanceStore.class), null, lambdaDispatcher4, kind12);
                module9.a(new bw.d_2(beanDefinition80, 0));
                return a1_2.a;
            case 28:
                dw.c_2 module10 = (dw.c_2) obj;
                Intrinsics.checkNotNullParameter(module10, "$this$module");
                LambdaDispatcher lambdaDispatcher5 = new LambdaDispatcher(4);
                yv.b_2 kind13 = yv.b_2.Singleton;
                yv.a_2 beanDefinition81 = new yv.a_2(hw.a_2.e, vj.e0_2.a.b(ImageUrls.class), null, lambdaDispatcher5, kind13);
                module10.a(new bw.d_2(beanDefinition81, 0));
                return a1_2.a;
            // Any kind that has no case, that is, anything other than 0–28, lands here and expects
            // a u.n_2 argument.
            default:
                Intrinsics.checkNotNullParameter((u.n_2) obj, "$this$AnimatedContent");
                u.s0_2 enterTransition = u.n0_2.a(null, 3);
                u.t0_2 exitTransition = u.n0_2.b(null, 3);
                int transitionValue = u.i_2.b;
                return new u.f0_2(enterTransition, exitTransition);
        }
    }
}
