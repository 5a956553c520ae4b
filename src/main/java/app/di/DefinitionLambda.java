/*
 * Builds the app's injected objects. Each DefinitionLambda is bound to one classId, and each call
 * to C runs only that id's branch: it casts both arguments, null-checks them, calls a on the first
 * argument for each needed type (keyed by vj.e0_2.a.b of a class, sometimes with a gw.b_2
 * qualifier), and returns one object. Branches build view models, shared single services such as
 * the Room database, and factory objects; the label in each null check names which of viewModel,
 * single or factory a branch is. Some branches request types that other branches build, for
 * example case 18 asks for the HomeRowBuilder, TmdbImageCache, ResumeSync and EmbyUserDataSync
 * that cases 8, 15, 16 and 17 construct. Apart from the objects it returns, the only state this
 * code writes is AppDatabase.INSTANCE, which case 28 fills once under a lock.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.ai.BackgroundService;
import app.api.ApiClientFactory;
import app.carousel.CarouselViewModel;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.common.DefaultViewModel;
import app.melnenia.ContinueWatchingMapper;
import app.melnenia.EmbyUserDataSync;
import app.melnenia.PlaybackHistoryDao;
import app.melnenia.ProgressSyncState;
import app.device.HttpLoggingSettings;
import app.di.factories.DeviceInfo;
import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;
import emby.EmbyDetailRepository;
import app.emby.EmbyUaModeStore;
import app.emby2.CategoriesLoader;
import app.emby2.CategoryItemsLoader;
import app.emby2.EmbyClient;
import app.emby2.HeroLoader;
import app.emby2.ResumeSync;
import app.filebrowser.FileBrowserViewModel;
import app.filebrowser.FilesSourcesViewModel;
import app.filebrowser.FilesViewModel;
import app.home.HomeAggregator;
import app.home.HomeHeroRepository;
import app.home.TmdbImageCache;
import app.home2.HeroMediaLoader;
import app.home2.HomeRowBuilder;
import app.item.MediaItemActions;
import app.loader.ItemLoader;
import app.loader.SearchViewModel;
import app.media.image.ImageLoader;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.sync.RemoteApi;
import app.media.sync.SuspendWorkTask;
import app.media5.ClientFactory;
import app.media5.MediaItemCache;
import app.media7.RecommendationRepository;
import app.playback.PlaybackLauncher;
import app.player.events.SwitchLambda;
import app.preferences.SettingsStore;
import app.profile.SettingsHolder;
import app.scope.ScopeCoordinator;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.scrape.CloudScraper;
import app.session2.UserSessionManager;
import app.settings.AiCredentialStore;
import app.settings2.ConfigService;
import app.smb.SmbConnectionPool;
import org.jellyfin.sdk.api.client.ApiClient;
import app.socket.WebSocketFactory;
import app.startup.StartupViewModel;
import app.tasks.AddSmbViewModel;
import app.task.BrowseViewModel;
import app.task.MediaSourceViewModel;
import app.webdav.WebDavSource;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.MediaSourceDao;

import db.migration.AppDatabaseCompanion;
import db.migration.ForeignKeyCallback;
import db.migration.MediaMigration;
import db.migration.MigrationHelper;

import settings.ui2.DiagnosticsViewModel;

import tmdb.TmdbService;
import kotlin.jvm.internal.Intrinsics;

// Dependency definitions, selected by classId.
public final class DefinitionLambda implements uj.p_2 {
    /**
     * Set once in the constructor and final, so a given instance always runs the same branch of C.
     * The value is not range-checked: any id outside 0 to 28, negative ones included, runs the
     * default branch.
     */
    public final int classId;

    /**
     * Accepts any int. For example, new DefinitionLambda(7) gives an object whose C builds
     * HttpLoggingSettings, while new DefinitionLambda(-1) or new DefinitionLambda(40) gives one
     * whose C returns the media DAO.
     */
    public DefinitionLambda(int i) {
        this.classId = i;
    }

    /**
     * Implements the two-argument method of uj.p_2. The first argument is cast to jw.a_2 and every
     * dependency is requested from it. The second is cast to fw.a_2, null-checked, and never read
     * again in any branch. A wrong type in either position throws ClassCastException before the
     * null checks run.
     */
    @Override
    public final Object C(Object obj, Object obj2) {
        // Every branch ends in a return, so no case falls through into the next. Cases 0 to 5, 9,
        // 11 to 14, 18 and 21 are labelled viewModel. Cases 6, 7, 19, 20, 22 to 28 and the default
        // are labelled single. Cases 8, 10 and 15 to 17 are labelled factory.
        switch (this.classId) {
            case 0:
                jw.a_2 koinScope = (jw.a_2) obj;
                fw.a_2 parametersHolder = (fw.a_2) obj2;
                // The label string is used only in the exception message when the argument is
                // null. Every branch runs this pair of checks before any lookup, so a null input
                // fails before any dependency is requested.
                Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Plain class-key lookup: the qualifier and the third argument are both null,
                // which is the form most lookups in this method use.
                UserSessionManager userSessionManager = (UserSessionManager) koinScope.a(vj.e0_2.a.b(UserSessionManager.class), null, null);
                return new StartupViewModel(userSessionManager);
            case 1:
                jw.a_2 koinScope2 = (jw.a_2) obj;
                fw.a_2 parametersHolder2 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Passes the org.jellyfin.sdk ApiClient found under its class key. Cases 3, 20 and
                // 25 request the same key.
                return new CarouselViewModel((ApiClient) koinScope2.a(vj.e0_2.a.b(ApiClient.class), null, null));
            case 2:
                jw.a_2 koinScope3 = (jw.a_2) obj;
                fw.a_2 parametersHolder3 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // ItemLoader is the only collaborator, so a search view model built here depends
                // on nothing else from the scope.
                return new SearchViewModel((ItemLoader) koinScope3.a(vj.e0_2.a.b(ItemLoader.class), null, null));
            case 3:
                jw.a_2 koinScope4 = (jw.a_2) obj;
                fw.a_2 parametersHolder4 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                // Reads the vj.e0_2.a field once into a local and reuses it for all five keys.
                // Branches that read vj.e0_2.a inline for each key read the same field, so the two
                // forms behave alike.
                vj.f0_2 kClassFactory = vj.e0_2.a;
                // Written with its package because app.home2.HomeViewModel, built in case 18, has
                // the same simple name. Arguments are resolved left to right (ApiClient,
                // ImageLoader, Context, SettingsStore, ConfigService), and a failing lookup stops
                // the later ones.
                return new app.state2.HomeViewModel((ApiClient) koinScope4.a(kClassFactory.b(ApiClient.class), null, null), (ImageLoader) koinScope4.a(kClassFactory.b(ImageLoader.class), null, null), (Context) koinScope4.a(kClassFactory.b(Context.class), null, null), (SettingsStore) koinScope4.a(kClassFactory.b(SettingsStore.class), null, null), (ConfigService) koinScope4.a(kClassFactory.b(ConfigService.class), null, null));
            case 4:
                jw.a_2 koinScope5 = (jw.a_2) obj;
                fw.a_2 parametersHolder5 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                // Needs no collaborators; the scope is null-checked but never queried.
                return new DefaultViewModel();
            case 5:
                jw.a_2 koinScope6 = (jw.a_2) obj;
                fw.a_2 parametersHolder6 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                vj.f0_2 kClassFactory2 = vj.e0_2.a;
                // The diagnostics screen gets its log collector and its uploader from the scope,
                // not by creating them, so it uses whatever instances the scope supplies.
                return new DiagnosticsViewModel((LogCollector) koinScope6.a(kClassFactory2.b(LogCollector.class), null, null), (DiagnosticUploader) koinScope6.a(kClassFactory2.b(DiagnosticUploader.class), null, null));
            case 6:
                jw.a_2 koinScope7 = (jw.a_2) obj;
                fw.a_2 parametersHolder7 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                vj.f0_2 kClassFactory3 = vj.e0_2.a;
                // All three lookups happen before any construction, so a failing lookup ends the
                // branch before either object exists.
                MediaSourceStore heroSourceStore = (MediaSourceStore) koinScope7.a(kClassFactory3.b(MediaSourceStore.class), null, null);
                HeroLoader heroLoader = (HeroLoader) koinScope7.a(kClassFactory3.b(HeroLoader.class), null, null);
                HomeHeroRepository homeHeroRepository = (HomeHeroRepository) koinScope7.a(kClassFactory3.b(HomeHeroRepository.class), null, null);
                // HeroMediaLoader gets the repository directly, but gets the source store and hero
                // loader only through a new SuspendWorkTask. That task is made on every run of
                // this branch, with null and 2 as its last two arguments.
                return new HeroMediaLoader(homeHeroRepository, new SuspendWorkTask(heroSourceStore, heroLoader, null, 2));
            case 7:
                jw.a_2 koinScope8 = (jw.a_2) obj;
                fw.a_2 parametersHolder8 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                Context context = (Context) koinScope8.a(vj.e0_2.a.b(Context.class), null, null);
                // The Secure android_id value is read here but null-checked only after the device
                // name is settled. A missing ID still fails the branch, just after the name logic
                // has run.
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                String str;
                // Without a usable device name, fall back to the model, prefixed by the manufacturer when it lacks it
                if (Build.VERSION.SDK_INT < 25 || (str = Settings.Global.getString(context.getContentResolver(), "device_name")) == null || kotlin.text.t_2.V0(str)) {
                    String manufacturer = Build.MANUFACTURER;
                    str = Build.MODEL;
                    // Both Build values are asserted non-null before use. A null MODEL or
                    // MANUFACTURER throws NullPointerException rather than putting "null" into the
                    // name.
                    Intrinsics.checkNotNull(str);
                    Intrinsics.checkNotNull(manufacturer);
                    // Example: with manufacturer Maker and model M1, if F0(M1, Maker, false) is
                    // false and V0(Maker) is false, str becomes "Maker M1". If either of them is
                    // true, str stays "M1".
                    if (!kotlin.text.a0_2.F0(str, manufacturer, false) && !kotlin.text.t_2.V0(manufacturer)) {
                        str = manufacturer + " " + str;
                    }
                }
                Intrinsics.checkNotNull(string);
                // The ID goes first and the name second. Both are Strings, so swapping them would
                // still compile and would silently mix up the two values.
                return new HttpLoggingSettings(string, str);
            case 8:
                jw.a_2 koinScope9 = (jw.a_2) obj;
                fw.a_2 parametersHolder9 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope9, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                // This lookup passes gw.b_2("io") as its qualifier where most lookups pass null.
                // Cases 10, 12, 13 and 21 use the same form with "embyOkHttpClient" for wn.e0_2.
                return new HomeRowBuilder((wm.z_2) koinScope9.a(vj.e0_2.a.b(wm.z_2.class), new gw.b_2("io"), null));
            case 9:
                jw.a_2 koinScope10 = (jw.a_2) obj;
                fw.a_2 parametersHolder10 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope10, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // The Application comes from og.a_2.H on the scope, not from a class-key lookup.
                // Cases 11 and 21 obtain it the same way.
                Application application = og.a_2.H(koinScope10);
                vj.f0_2 kClassFactory4 = vj.e0_2.a;
                // The argument order must match the MediaSourceViewModel constructor: application,
                // source store, WebDAV source, credential store.
                return new MediaSourceViewModel(application, (MediaSourceStore) koinScope10.a(kClassFactory4.b(MediaSourceStore.class), null, null), (WebDavSource) koinScope10.a(kClassFactory4.b(WebDavSource.class), null, null), (CredentialStore) koinScope10.a(kClassFactory4.b(CredentialStore.class), null, null));
            case 10:
                jw.a_2 koinScope11 = (jw.a_2) obj;
                fw.a_2 parametersHolder11 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope11, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                vj.f0_2 kClassFactory15 = vj.e0_2.a;
                // The wn.e0_2 instance is requested under the "embyOkHttpClient" qualifier. In
                // this branch it goes only into the ConnectionOptions below.
                wn.e0_2 embyHttpClient = (wn.e0_2) koinScope11.a(kClassFactory15.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null);
                MediaSourceStore sourceStore = (MediaSourceStore) koinScope11.a(kClassFactory15.b(MediaSourceStore.class), null, null);
                CredentialStore credentials = (CredentialStore) koinScope11.a(kClassFactory15.b(CredentialStore.class), null, null);
                // The instance is not kept
                new ConnectionOptions(embyHttpClient, 6);
                // EmbyClient is built with no arguments and gets only its mediaSourceStore field
                // assigned afterwards. Its other fields keep whatever the no-argument constructor
                // gives them.
                EmbyClient embyClient = new EmbyClient();
                embyClient.mediaSourceStore = sourceStore;
                // Calls nh.c_2.f with a new SwitchLambda(6) before the client is returned. The
                // returned client does not take anything from this call.
                nh.c_2.f(new SwitchLambda(6));
                return embyClient;
            case 11:
                jw.a_2 koinScope12 = (jw.a_2) obj;
                fw.a_2 parametersHolder12 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope12, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // og.a_2.H runs first, then vj.e0_2.a.b is evaluated inline for each of the three
                // keys. The order has to follow the AddSmbViewModel constructor: application,
                // store, SMB pool, credentials.
                return new AddSmbViewModel(og.a_2.H(koinScope12), (MediaSourceStore) koinScope12.a(vj.e0_2.a.b(MediaSourceStore.class), null, null), (SmbConnectionPool) koinScope12.a(vj.e0_2.a.b(SmbConnectionPool.class), null, null), (CredentialStore) koinScope12.a(vj.e0_2.a.b(CredentialStore.class), null, null));
            case 12:
                jw.a_2 koinScope13 = (jw.a_2) obj;
                fw.a_2 parametersHolder13 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope13, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                vj.f0_2 kClassFactory5 = vj.e0_2.a;
                // Nine collaborators, resolved left to right. Only the last one, the wn.e0_2
                // client, is requested with a qualifier, "embyOkHttpClient".
                return new FilesSourcesViewModel((MediaSourceStore) koinScope13.a(kClassFactory5.b(MediaSourceStore.class), null, null), (WebDavSource) koinScope13.a(kClassFactory5.b(WebDavSource.class), null, null), (CredentialStore) koinScope13.a(kClassFactory5.b(CredentialStore.class), null, null), (RemoteApi) koinScope13.a(kClassFactory5.b(RemoteApi.class), null, null), (CloudScraper) koinScope13.a(kClassFactory5.b(CloudScraper.class), null, null), (ProgressSyncState) koinScope13.a(kClassFactory5.b(ProgressSyncState.class), null, null), (ScopeRepository) koinScope13.a(kClassFactory5.b(ScopeRepository.class), null, null), (ScopeCoordinator) koinScope13.a(kClassFactory5.b(ScopeCoordinator.class), null, null), (wn.e0_2) koinScope13.a(kClassFactory5.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null));
            case 13:
                jw.a_2 koinScope14 = (jw.a_2) obj;
                fw.a_2 parametersHolder14 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope14, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                vj.f0_2 kClassFactory6 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope14.a(kClassFactory6.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope14.a(kClassFactory6.b(MediaSourceStore.class), null, null);
                WebDavSource webDavSource = (WebDavSource) koinScope14.a(kClassFactory6.b(WebDavSource.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope14.a(kClassFactory6.b(CredentialStore.class), null, null);
                SmbConnectionPool smbConnectionPool = (SmbConnectionPool) koinScope14.a(kClassFactory6.b(SmbConnectionPool.class), null, null);
                // Unlike case 10, this ConnectionOptions is kept and handed to the view model. It
                // wraps the qualified client with 7, and a fresh one is made for every view model
                // this branch builds.
                ConnectionOptions connectionOptions = new ConnectionOptions(httpClient, 7);
                CloudDriveRegistry cloudDriveRegistry = (CloudDriveRegistry) koinScope14.a(kClassFactory6.b(CloudDriveRegistry.class), null, null);
                CloudResolverRegistry cloudResolverRegistry = (CloudResolverRegistry) koinScope14.a(kClassFactory6.b(CloudResolverRegistry.class), null, null);
                ScopeRepository scopeRepository = (ScopeRepository) koinScope14.a(kClassFactory6.b(ScopeRepository.class), null, null);
                ScopeScanGate scopeScanGate = (ScopeScanGate) koinScope14.a(kClassFactory6.b(ScopeScanGate.class), null, null);
                ScopeCoordinator scopeCoordinator = (ScopeCoordinator) koinScope14.a(kClassFactory6.b(ScopeCoordinator.class), null, null);
                // Grid options live in the "media_grid_options" SharedPreferences file, opened on
                // the Context that og.a_2.I returns. The check after it fails the branch if the
                // platform returns null.
                SharedPreferences sharedPreferences = og.a_2.I(koinScope14).getSharedPreferences("media_grid_options", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Eleven arguments in constructor order, with the SharedPreferences last; the
                // ConnectionOptions sits fifth, between the SMB pool and the cloud drive registry.
                return new FileBrowserViewModel(mediaSourceStore, webDavSource, credentialStore, smbConnectionPool, connectionOptions, cloudDriveRegistry, cloudResolverRegistry, scopeRepository, scopeScanGate, scopeCoordinator, sharedPreferences);
            case 14:
                jw.a_2 koinScope15 = (jw.a_2) obj;
                fw.a_2 parametersHolder15 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope15, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                vj.f0_2 kClassFactory7 = vj.e0_2.a;
                // Four scope-related collaborators. Unlike case 13, this view model gets no
                // credentials, HTTP client or preferences.
                return new FilesViewModel((MediaSourceStore) koinScope15.a(kClassFactory7.b(MediaSourceStore.class), null, null), (ScopeRepository) koinScope15.a(kClassFactory7.b(ScopeRepository.class), null, null), (ScopeCoordinator) koinScope15.a(kClassFactory7.b(ScopeCoordinator.class), null, null), (ScopeScanGate) koinScope15.a(kClassFactory7.b(ScopeScanGate.class), null, null));
            case 15:
                jw.a_2 koinScope16 = (jw.a_2) obj;
                fw.a_2 parametersHolder16 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope16, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                vj.f0_2 kClassFactory8 = vj.e0_2.a;
                // Gets the DAO by calling mediaDao on the resolved AppDatabase, the same call the
                // default branch makes. TmdbService is looked up after the database.
                return new TmdbImageCache(((AppDatabase) koinScope16.a(kClassFactory8.b(AppDatabase.class), null, null)).mediaDao(), (TmdbService) koinScope16.a(kClassFactory8.b(TmdbService.class), null, null));
            case 16:
                jw.a_2 koinScope17 = (jw.a_2) obj;
                fw.a_2 parametersHolder17 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope17, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                vj.f0_2 kClassFactory9 = vj.e0_2.a;
                // ResumeSync takes the detail repository and the playback history DAO. Cases 17
                // and 18 in turn request a ResumeSync by class key.
                return new ResumeSync((EmbyDetailRepository) koinScope17.a(kClassFactory9.b(EmbyDetailRepository.class), null, null), (PlaybackHistoryDao) koinScope17.a(kClassFactory9.b(PlaybackHistoryDao.class), null, null));
            case 17:
                jw.a_2 koinScope18 = (jw.a_2) obj;
                fw.a_2 parametersHolder18 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope18, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                vj.f0_2 kClassFactory10 = vj.e0_2.a;
                // Takes the same PlaybackHistoryDao type as ResumeSync plus a ResumeSync, so each
                // run of this branch also triggers a ResumeSync lookup.
                return new EmbyUserDataSync((PlaybackHistoryDao) koinScope18.a(kClassFactory10.b(PlaybackHistoryDao.class), null, null), (ResumeSync) koinScope18.a(kClassFactory10.b(ResumeSync.class), null, null));
            case 18:
                jw.a_2 koinScope19 = (jw.a_2) obj;
                fw.a_2 parametersHolder19 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope19, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                vj.f0_2 kClassFactory11 = vj.e0_2.a;
                // Eleven lookups evaluated left to right. If any throws, the later ones never run
                // and no view model is created. The package-qualified name tells it apart from
                // app.state2.HomeViewModel in case 3.
                return new app.home2.HomeViewModel((HomeAggregator) koinScope19.a(kClassFactory11.b(HomeAggregator.class), null, null), (HomeRowBuilder) koinScope19.a(kClassFactory11.b(HomeRowBuilder.class), null, null), (ContinueWatchingMapper) koinScope19.a(kClassFactory11.b(ContinueWatchingMapper.class), null, null), (RecommendationRepository) koinScope19.a(kClassFactory11.b(RecommendationRepository.class), null, null), (CategoriesLoader) koinScope19.a(kClassFactory11.b(CategoriesLoader.class), null, null), (CategoryItemsLoader) koinScope19.a(kClassFactory11.b(CategoryItemsLoader.class), null, null), (MediaSourceDao) koinScope19.a(kClassFactory11.b(MediaSourceDao.class), null, null), (HeroMediaLoader) koinScope19.a(kClassFactory11.b(HeroMediaLoader.class), null, null), (TmdbImageCache) koinScope19.a(kClassFactory11.b(TmdbImageCache.class), null, null), (ResumeSync) koinScope19.a(kClassFactory11.b(ResumeSync.class), null, null), (EmbyUserDataSync) koinScope19.a(kClassFactory11.b(EmbyUserDataSync.class), null, null));
            case 19:
                jw.a_2 koinScope20 = (jw.a_2) obj;
                fw.a_2 parametersHolder20 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // Built with no arguments; the scope is only null-checked.
                return new WebSocketFactory();
            case 20:
                jw.a_2 koinScope21 = (jw.a_2) obj;
                fw.a_2 parametersHolder21 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                vj.f0_2 kClassFactory12 = vj.e0_2.a;
                // Needs both an ApiClientFactory and an ApiClient instance, plus Context,
                // ConfigService and ImageLoader, all resolved by plain class key.
                return new BackgroundService((Context) koinScope21.a(kClassFactory12.b(Context.class), null, null), (ApiClientFactory) koinScope21.a(kClassFactory12.b(ApiClientFactory.class), null, null), (ApiClient) koinScope21.a(kClassFactory12.b(ApiClient.class), null, null), (ConfigService) koinScope21.a(kClassFactory12.b(ConfigService.class), null, null), (ImageLoader) koinScope21.a(kClassFactory12.b(ImageLoader.class), null, null));
            case 21:
                jw.a_2 koinScope22 = (jw.a_2) obj;
                fw.a_2 parametersHolder22 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope22, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                // Reads vj.e0_2.a inline for each of the four class keys. The wn.e0_2 lookup again
                // carries the "embyOkHttpClient" qualifier, and the order follows the
                // BrowseViewModel constructor.
                return new BrowseViewModel(og.a_2.H(koinScope22), (MediaSourceStore) koinScope22.a(vj.e0_2.a.b(MediaSourceStore.class), null, null), (CredentialStore) koinScope22.a(vj.e0_2.a.b(CredentialStore.class), null, null), (wn.e0_2) koinScope22.a(vj.e0_2.a.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null), (EmbyUaModeStore) koinScope22.a(vj.e0_2.a.b(EmbyUaModeStore.class), null, null));
            case 22:
                jw.a_2 koinScope23 = (jw.a_2) obj;
                fw.a_2 parametersHolder23 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // The only collaborator is the Context resolved from the scope.
                return new ClientFactory((Context) koinScope23.a(vj.e0_2.a.b(Context.class), null, null));
            case 23:
                jw.a_2 koinScope24 = (jw.a_2) obj;
                fw.a_2 parametersHolder24 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Built with no arguments and no lookups.
                return new DeviceInfo();
            case 24:
                jw.a_2 koinScope25 = (jw.a_2) obj;
                fw.a_2 parametersHolder25 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                // Built with no arguments and no lookups.
                return new MediaItemCache();
            case 25:
                jw.a_2 koinScope26 = (jw.a_2) obj;
                fw.a_2 parametersHolder26 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                vj.f0_2 kClassFactory13 = vj.e0_2.a;
                // Resolves ApiClient, ConfigService and PlaybackLauncher in that order, which is
                // also the constructor's order.
                return new MediaItemActions((ApiClient) koinScope26.a(kClassFactory13.b(ApiClient.class), null, null), (ConfigService) koinScope26.a(kClassFactory13.b(ConfigService.class), null, null), (PlaybackLauncher) koinScope26.a(kClassFactory13.b(PlaybackLauncher.class), null, null));
            case 26:
                jw.a_2 koinScope27 = (jw.a_2) obj;
                fw.a_2 parametersHolder27 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                vj.f0_2 kClassFactory14 = vj.e0_2.a;
                // Combines the scope's Context with the AiCredentialStore.
                return new SettingsHolder((Context) koinScope27.a(kClassFactory14.b(Context.class), null, null), (AiCredentialStore) koinScope27.a(kClassFactory14.b(AiCredentialStore.class), null, null));
            case 27:
                jw.a_2 koinScope28 = (jw.a_2) obj;
                fw.a_2 parametersHolder28 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                // Built with no arguments. Case 12 requests a ProgressSyncState by class key.
                return new ProgressSyncState();
            case 28:
                jw.a_2 koinScope29 = (jw.a_2) obj;
                fw.a_2 parametersHolder29 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                AppDatabaseCompanion appDatabaseCompanion = AppDatabase.Companion;
                Context context2 = og.a_2.I(koinScope29);
                // getClass throws NullPointerException if AppDatabase.Companion is null, before
                // the companion is used as the lock below.
                appDatabaseCompanion.getClass();
                // The database is built once and kept in AppDatabase.INSTANCE
                AppDatabase appDatabase = AppDatabase.INSTANCE;
                // Fast path: once INSTANCE is set, the database is returned without taking the
                // lock.
                if (appDatabase == null) {
                    // Locks on the companion object, so concurrent first calls through this branch
                    // build only one database. Re-reading INSTANCE inside the lock covers a thread
                    // that finished the build while this one waited.
                    synchronized (appDatabaseCompanion) {
                        AppDatabase existingDatabase = AppDatabase.INSTANCE;
                        if (existingDatabase != null) {
                            return existingDatabase;
                        }
                        // Uses the application context rather than the Context from og.a_2.I as
                        // given, so the stored database holds the application-wide context.
                        Context applicationContext2 = context2.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        // Passes the database file name local_media.db; a different name would
                        // point at a different file.
                        androidx.room.n1_2 databaseBuilder = xj.b_2.w(applicationContext2, AppDatabase.class, "local_media.db");
                        // Adds a ForeignKeyCallback to the builder's d list before any migration
                        // is registered.
                        databaseBuilder.d.add(new ForeignKeyCallback());
                        // Together the listed migrations cover every step from version 3 to 37
                        // with no gap, taken from AppDatabase, MediaMigration and MigrationHelper.
                        // A new schema version needs its step added here.
                        databaseBuilder.a(AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16, MediaMigration.MIGRATION_16_17, AppDatabase.MIGRATION_17_18, MediaMigration.MIGRATION_18_19, MediaMigration.MIGRATION_19_20, MediaMigration.MIGRATION_20_21, MigrationHelper.v21To22, MigrationHelper.v22To23, MigrationHelper.v23To24, MigrationHelper.v24To25, MigrationHelper.v25To26, MigrationHelper.v26To27, MigrationHelper.v27To28, MigrationHelper.v28To29, MigrationHelper.v29To30, MigrationHelper.v30To31, MigrationHelper.v31To32, MigrationHelper.v32To33, MigrationHelper.v34To35, MigrationHelper.v33To34, MigrationHelper.v35To36, MigrationHelper.v36To37);
                        databaseBuilder.p = false;
                        databaseBuilder.q = true;
                        // p, q and j are set on the builder before b() is called, since the built
                        // database takes its settings from the builder at that point.
                        databaseBuilder.j = androidx.room.q1_2.WRITE_AHEAD_LOGGING;
                        AppDatabase appDatabase2 = (AppDatabase) databaseBuilder.b();
                        // INSTANCE is written only after b() returns. If the build throws,
                        // INSTANCE stays null and the next call tries again.
                        AppDatabase.INSTANCE = appDatabase2;
                        appDatabase = appDatabase2;
                    }
                }
                // Reached on the fast path or after a fresh build. When another thread built the
                // database first, the early return inside the lock is taken instead.
                return appDatabase;
            default:
                jw.a_2 koinScope30 = (jw.a_2) obj;
                fw.a_2 parametersHolder30 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                // Every id other than 0 to 28 resolves AppDatabase by class key and returns its
                // mediaDao. mediaDao is called again on each run of this branch.
                return ((AppDatabase) koinScope30.a(vj.e0_2.a.b(AppDatabase.class), null, null)).mediaDao();
        }
    }
}
