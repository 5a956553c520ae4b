/*
 * Builds the objects for Koin definitions, picking one of many construction recipes by an integer
 * chosen when the instance is created. Each call to invoke casts its two arguments to a Koin Scope
 * and a ParametersHolder and null-checks both. It then fetches the dependencies it needs from that
 * scope by class, and for some by a string qualifier, and constructs the result. The parameters
 * are never read past the null check. Only the index field is kept between calls, so the same
 * instance can be invoked repeatedly, and each call to a branch that uses new yields a fresh
 * object.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.home.TmdbImageCache;
import app.home.HomeHeroRepository;
import coil3.ImageLoader;
import app.auth.AuthRepository;
import app.auth.AccountRepository;
import app.session2.FakeUserRepository;
import app.session2.UserService;
import app.background.ServerSelectionViewModel;
import app.carousel.CarouselViewModel;
import player.PlayerManager;
import org.jellyfin.sdk.model.DeviceInfo;
import app.emby2.HeroLoader;
import app.filebrowser.FileBrowserViewModel;
import app.filebrowser.FilesViewModel;
import app.filebrowser.ScanScopeViewModel;
import app.cards.CoverLoader;
import app.home.fetch.DetailsViewModel;
import app.home2.HeroMediaLoader;
import app.home2.HomeRowBuilder;
import app.navigation.NavigationController;
import app.navigation.Destinations;
import app.auth4.AuthPreferences;
import app.media.sync.HeroItemsLoad;
import app.media.sync.CredentialStore;
import app.remote.LibraryTypeFilter;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.media.sync.StartupChecker;
import app.remote.ResettableMessageState;
import app.remote.UserItemDataSource;
import app.scope.ScopeRepository;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;
import app.scrape.CloudScraper;
import app.loader.SearchViewModel;
import app.settings2.AppPreferences;
import app.settings.PlaybackSettings;
import app.smb.SmbConnectionPool;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.tasks.AddSmbViewModel;
import app.task.BrowseViewModel;
import app.items.ItemTimestamps;
import app.webdav.WebDavApi;
import com.garretec.tv.data.database.AppDatabase;
import app.melnenia.ProgressSyncState;
import app.emby.EmbyUaModeStore;
import tmdb.TmdbApi;
import org.jellyfin.sdk.api.client.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.media.sync.RemoteApi;
import app.media.sync.MediaSourceStore;
import app.webdav.WebDavSource;
import tmdb.TmdbService;

/**
 * One class serves every recipe; the index decides which branch runs. Besides the listed cases,
 * the values 8, 10, 12, 13, 14 and 16 also fall to the default branch and build a TmdbImageCache.
 */
public final class DefinitionFactory implements Function2 {
    /**
     * Fixed at construction and read once per invoke to select the switch branch; nothing else in
     * the class changes.
     */
    public final int index;

    public DefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * Both casts run before the null checks, so a wrong argument type fails with
     * ClassCastException, while a null passes the cast and then fails the Kotlin parameter check.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Indices 0 to 28 each build one kind of object. Any other value, negative ones included,
        // reaches the default branch and builds a TmdbImageCache.
        switch (this.index) {
            case 0: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // A null qualifier and null parameter block mean a plain lookup by class alone;
                // Koin throws if the scope has no definition for ImageLoader.
                return new CoverLoader((ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
            }
            case 1: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Needs nothing from the scope; the scope is only null-checked.
                return new FakeUserRepository();
            }
            case 2: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The filter receives whatever ApiClient the scope resolves; it is not built here.
                return new LibraryTypeFilter((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 3: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The qualifier must match a definition registered under exactly this name; an
                // OkHttpClient registered without a name does not satisfy it. Cases 25, 26 and 27
                // fetch the same named client.
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                // The session factory is built inline, so it is private to this HeroLoader rather
                // than shared through the scope; case 27 builds its own with the same client but 3
                // as the second argument.
                return new HeroLoader(mediaSourceRepository, credentialStore, new app.di.ServerSessionFactory(httpClient, 6));
            }
            case 4: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Arguments are passed in constructor order: the Context first, then
                // AppPreferences.
                return new StartupChecker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 5: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both dependencies come from the scope; the ApiClient is the same unqualified
                // lookup used by cases 2, 15, 17 and 18.
                return new UserItemDataSource((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (ItemTimestamps) scope.get(Reflection.getOrCreateKotlinClass(ItemTimestamps.class), null, null));
            }
            case 6: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ResettableMessageState();
            }
            case 7: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Starts the controller at the static default destination; no scope lookup is
                // involved.
                return new NavigationController(Destinations.defaultDestination);
            }
            case 9: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Only read; the value is not used.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                // Returns the shared Dispatchers.Main object rather than constructing one, so
                // every resolution through this branch gets the same main-thread dispatcher.
                return kotlinx.coroutines.Dispatchers.getMain();
            }
            case 11: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // All four dependencies are resolved on each call, and the view model receives
                // them in this order: AuthRepository, AccountRepository, UserService,
                // AuthPreferences.
                return new ServerSelectionViewModel((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null), (AuthPreferences) scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null));
            }
            case 15: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new CarouselViewModel((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Five lookups in constructor order; any missing definition makes Koin throw
                // before the view model exists.
                return new DetailsViewModel((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PlayerManager) scope.get(Reflection.getOrCreateKotlinClass(PlayerManager.class), null, null), (PlaybackSettings) scope.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null));
            }
            case 18: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The ServerItemLoader is created per call and not registered, so each
                // SearchViewModel owns a separate loader over the shared ApiClient.
                return new SearchViewModel(new app.loader.ServerItemLoader((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null)));
            }
            case 19: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The log collector and uploader come from the scope.
                return new settings.ui2.SettingsViewModel((diagnostics.LogCollector) scope.get(Reflection.getOrCreateKotlinClass(diagnostics.LogCollector.class), null, null), (diagnostics.DiagnosticUploader) scope.get(Reflection.getOrCreateKotlinClass(diagnostics.DiagnosticUploader.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                HeroLoader embyLibraryRepository = (HeroLoader) scope.get(Reflection.getOrCreateKotlinClass(HeroLoader.class), null, null);
                HomeHeroRepository artworkSource = (HomeHeroRepository) scope.get(Reflection.getOrCreateKotlinClass(HomeHeroRepository.class), null, null);
                // HeroItemsLoad is built inline from the store and the HeroLoader looked up by
                // class, then handed to HeroMediaLoader alongside the HomeHeroRepository.
                return new HeroMediaLoader(artworkSource, new HeroItemsLoad(mediaSourceRepository, embyLibraryRepository));
            }
            case 21: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Reads the secure Android ID through the context's content resolver; a null
                // result is rejected below before DeviceInfo is built.
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // Assigned inside the condition: because of short-circuit evaluation, the global
                // device_name setting is only read on API 25 and above. On older versions the
                // fallback is taken directly.
                String deviceName;
                // Falls back to manufacturer and model when no device name is set.
                if (Build.VERSION.SDK_INT < 25 || (deviceName = Settings.Global.getString(context.getContentResolver(), "device_name")) == null || kotlin.text.StringsKt.isBlank(deviceName)) {
                    // Example: with the setting unset or blank, manufacturer "Google" and model
                    // "Pixel 7" give "Google Pixel 7".
                    String manufacturer = Build.MANUFACTURER;
                    deviceName = Build.MODEL;
                    // Both Build fields are null-checked so the string calls below never see null;
                    // a null field throws instead.
                    Intrinsics.checkNotNull(deviceName);
                    Intrinsics.checkNotNull(manufacturer);
                    // The prefix test is case-sensitive, so model "Sony BRAVIA" with manufacturer
                    // "Sony" stays unchanged, but with manufacturer "sony" it becomes "sony Sony
                    // BRAVIA". A blank manufacturer leaves the model alone.
                    if (!kotlin.text.StringsKt.startsWith(deviceName, manufacturer, false) && !kotlin.text.StringsKt.isBlank(manufacturer)) {
                        deviceName = manufacturer + " " + deviceName;
                    }
                }
                // Throws when the secure setting returned null, so DeviceInfo never receives a
                // null ID.
                Intrinsics.checkNotNull(androidId);
                // The ID comes first and the chosen name second.
                return new DeviceInfo(androidId, deviceName);
            }
            case 22: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The dispatcher is looked up under the "io" qualifier, so a definition with
                // exactly that name must exist; an unqualified CoroutineDispatcher would not
                // match.
                return new HomeRowBuilder((kotlinx.coroutines.CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), new StringQualifier("io"), null));
            }
            case 23: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // androidApplication fails unless the Koin setup registered an Android
                // application; the three stores follow it in constructor order.
                return new app.task.MediaSourceViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (WebDavSource) scope.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null));
            }
            case 24: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Same application lookup as case 23, with the SMB connection pool in place of the
                // WebDAV source.
                return new AddSmbViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (SmbConnectionPool) scope.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null));
            }
            case 25: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Combines the application, stores and named OkHttpClient with the
                // EmbyUaModeStore; the client is the "embyOkHttpClient" instance, not an
                // unqualified one.
                return new BrowseViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null), (EmbyUaModeStore) scope.get(Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, null));
            }
            case 26: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Nine dependencies in constructor order. Only the OkHttpClient uses a qualifier;
                // the rest are plain lookups by class.
                return new FilesViewModel((MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (WebDavSource) scope.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (RemoteApi) scope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), (CloudScraper) scope.get(Reflection.getOrCreateKotlinClass(CloudScraper.class), null, null), (ProgressSyncState) scope.get(Reflection.getOrCreateKotlinClass(ProgressSyncState.class), null, null), (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null), (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null));
            }
            case 27: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Dependencies are resolved into locals first, then passed together in the
                // constructor's order below.
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                WebDavSource webDavApi = (WebDavSource) scope.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                SmbConnectionPool connectionPool = (SmbConnectionPool) scope.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null);
                // Built here rather than fetched, so each view model gets its own session factory
                // over the shared named client.
                app.di.ServerSessionFactory serverSourceFactory = new app.di.ServerSessionFactory(httpClient, 3);
                CloudDriveRegistry collectionRepository = (CloudDriveRegistry) scope.get(Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, null);
                CloudResolverRegistry streamResolverRegistry = (CloudResolverRegistry) scope.get(Reflection.getOrCreateKotlinClass(CloudResolverRegistry.class), null, null);
                ScopeRepository importEligibility = (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null);
                ScopeScanGate scanGate = (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null);
                ScopeCoordinator scanCoordinator = (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null);
                // The preferences file name "media_grid_options" and mode 0 (private) fix which
                // stored values the view model reads and writes; another component must use the
                // same name to see them.
                SharedPreferences sharedPreferences = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope).getSharedPreferences("media_grid_options", 0);
                // Throws if getSharedPreferences returned null, before the view model is
                // constructed.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // The argument order must match the constructor, since several parameters share
                // broad types and a swap of same-typed arguments would still compile.
                return new FileBrowserViewModel(mediaSourceRepository, webDavApi, credentialStore, connectionPool, serverSourceFactory, collectionRepository, streamResolverRegistry, importEligibility, scanGate, scanCoordinator, sharedPreferences);
            }
            case 28: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Uses the same store, scope repository, coordinator and scan gate lookups as case
                // 27, without a network client.
                return new ScanScopeViewModel((MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null), (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null), (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null));
            }
            // Reached by any index with no case of its own, including negative and out-of-range
            // values.
            default: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // mediaDao() is called on the resolved database on every invocation, and the
                // resulting DAO goes to the cache along with the TmdbService.
                return new TmdbImageCache(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaDao(), (TmdbService) scope.get(Reflection.getOrCreateKotlinClass(TmdbService.class), null, null));
            }
        }
    }
}
