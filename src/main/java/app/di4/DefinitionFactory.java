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
import app.artwork.ArtworkSource;
import coil3.ImageLoader;
import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.session2.FakeUserRepository;
import app.session2.UserService;
import app.background.ServerSelectionViewModel;
import app.background.SessionViewModel;
import app.background.StartupViewModel;
import app.browse.ItemCarouselViewModel;
import app.config.ConfigRepository;
import app.connection.ConnectionMonitor;
import app.connection.ConnectionRepository;
import app.connection.ConnectionViewModel;
import app.details.DetailsDataSource;
import org.jellyfin.sdk.model.DeviceInfo;
import app.emby.library.EmbyLibraryRepository;
import app.emby.library.EmbyMediaRepository;
import app.filebrowser.FileBrowserViewModel;
import app.filebrowser.FilesViewModel;
import app.filebrowser.ScanScopeViewModel;
import app.cards.CoverLoader;
import app.home.fetch.DetailsViewModel;
import app.home2.HeroMediaLoader;
import app.home2.HomeRowBuilder;
import app.navigation.NavigationController;
import app.navigation.SeasonFactory;
import app.auth4.AuthPreferences;
import app.remote.BackgroundTask;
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
import app.search.SearchViewModel;
import app.segments.SegmentAction;
import app.segments.SegmentActionMap;
import app.settings2.AppPreferences;
import app.settings.PlaybackSettings;
import app.settings3.UploadViewModel;
import app.smb.SmbConnectionPool;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.tasks.AddSmbViewModel;
import app.tasks.BrowseViewModel;
import app.tasks.SourcesViewModel;
import app.trailer.TrailerRepository;
import app.webdav.WebDavApi;
import com.garretec.tv.data.database.AppDatabase;
import continuewatching.PlaybackGovernor;
import diagnostics.LogCollector;
import diagnostics.DiagnosticUploader;
import app.emby.EmbyUaModeStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.jellyfin.sdk.model.api.MediaSegmentType;
import tmdb.TmdbApi;
import org.jellyfin.sdk.api.client.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.media.sync.RemoteApi;
import app.media.sync.MediaSourceStore;
import app.webdav.WebDavSource;
import tmdb.TmdbService;

/**
 * One instance serves one definition. The final index is fixed at construction and chooses what C
 * builds on every call.
 */
public final class DefinitionFactory implements Function2 {
    public final int index;

    public DefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * The receiver and the argument are cast to the same two types in every branch. Passing
     * anything else throws ClassCastException before any dependency is resolved.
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
                return new CoverLoader((ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
            }
            case 1: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new FakeUserRepository();
            }
            case 2: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new LibraryTypeFilter((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 3: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The "embyOkHttpClient" qualifier picks the named binding of this type, not an
                // unqualified one. The same name is used in several cases here, so a rename has to
                // change all of them together.
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                return new EmbyLibraryRepository(mediaSourceRepository, credentialStore, new app.di.ServerSessionFactory(httpClient, 6));
            }
            case 4: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new StartupChecker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 5: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new UserItemDataSource((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (TrailerRepository) scope.get(Reflection.getOrCreateKotlinClass(TrailerRepository.class), null, null));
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
                return new NavigationController(SeasonFactory.destination);
            }
            case 8: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ConnectionMonitor((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 9: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Only read; the value is not used.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                return kotlinx.coroutines.Dispatchers.getMain();
            }
            case 10: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both are resolved before parsing starts, so a missing binding fails here even
                // when the stored setting is empty.
                PlaybackSettings playbackSettings = (PlaybackSettings) scope.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null);
                ApiClient serviceScope = (ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
                SegmentActionMap segmentActionMap = new SegmentActionMap();
                LinkedHashMap map = new LinkedHashMap();
                // Stored as comma-separated "TYPE=ACTION" entries; malformed entries are skipped.
                Iterable entries = kotlin.text.t_2.k1((CharSequence) playbackSettings.H(PlaybackSettings.segmentActionsKey), new String[]{","}, 6);
                ArrayList pairs = new ArrayList();
                // Entries are taken in stored order, and pairs keeps that order.
                for (Object entry : entries) {
                    Object result = null;
                    // Every Throwable from parsing is caught, so one bad entry such as "X" or
                    // "INTRO=nope" never stops the loop. The other entries are still collected.
                    try {
                        char[] separator = new char[1];
                        separator[0] = '=';
                        // Each entry is split at '=' into at most two parts. If fewer than two
                        // come back, parts.get(1) throws; an action name that
                        // SegmentAction.valueOf does not match exactly (it is case-sensitive)
                        // throws too. Either way the catch below absorbs it and that one entry is
                        // dropped.
                        List parts = kotlin.text.StringsKt.split((String) entry, separator, false, 2);
                        result = new kotlin.Pair(MediaSegmentType.Companion.fromName((String) parts.get(0)), SegmentAction.valueOf((String) parts.get(1)));
                    } catch (Throwable e) {
                        result = kotlin.ResultKt.createFailure(e);
                    }
                    if (result instanceof kotlin.Result.Failure) {
                        result = null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) result;
                    // Only parsed pairs are added. Entries that fail leave nothing behind, and an
                    // empty setting gives an empty list.
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                map.clear();
                kotlin.collections.MapsKt.putAll(map, pairs);
                return segmentActionMap;
            }
            case 11: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ServerSelectionViewModel((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AuthRepository2) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository2.class), null, null), (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null), (AuthPreferences) scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // This lookup passes AppModules.defaultDeviceInfoQualifier. The
                // PlaybackSourceFactory it gets is the one bound under that qualifier, so the two
                // must stay in step.
                return new StartupViewModel((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null), (DeviceInfo) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), AppModules.defaultDeviceInfoQualifier, null));
            }
            case 13: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SessionViewModel((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            }
            case 14: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                new app.di.ServerSessionFactory(httpClient, 7);
                EmbyMediaRepository embyMediaRepository = new EmbyMediaRepository();
                embyMediaRepository.cacheStore = mediaSourceRepository;
                ng.a_2.E(new m0.v0_2(22));
                return embyMediaRepository;
            }
            case 15: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ItemCarouselViewModel((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
            }
            case 16: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ConnectionViewModel((ConnectionRepository) scope.get(Reflection.getOrCreateKotlinClass(ConnectionRepository.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new DetailsViewModel((ApiClient) scope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (DetailsDataSource) scope.get(Reflection.getOrCreateKotlinClass(DetailsDataSource.class), null, null), (PlaybackSettings) scope.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null));
            }
            case 18: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SearchViewModel();
            }
            case 19: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new UploadViewModel((LogCollector) scope.get(Reflection.getOrCreateKotlinClass(LogCollector.class), null, null), (DiagnosticUploader) scope.get(Reflection.getOrCreateKotlinClass(DiagnosticUploader.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // All three are resolved on every call, before the loader is built.
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                EmbyLibraryRepository embyLibraryRepository = (EmbyLibraryRepository) scope.get(Reflection.getOrCreateKotlinClass(EmbyLibraryRepository.class), null, null);
                ArtworkSource artworkSource = (ArtworkSource) scope.get(Reflection.getOrCreateKotlinClass(ArtworkSource.class), null, null);
                return new HeroMediaLoader(artworkSource, new BackgroundTask(mediaSourceRepository, embyLibraryRepository, null, 2));
            }
            case 21: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The id is read from the content resolver of the resolved Context, once, when
                // this definition runs.
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                String deviceName;
                // Falls back to manufacturer and model when no device name is set.
                if (Build.VERSION.SDK_INT < 25 || (deviceName = Settings.Global.getString(context.getContentResolver(), "device_name")) == null || kotlin.text.t_2.X0(deviceName)) {
                    String manufacturer = Build.MANUFACTURER;
                    // deviceName is overwritten with the model here, even if a blank device name
                    // was read just before.
                    deviceName = Build.MODEL;
                    Intrinsics.checkNotNull(deviceName);
                    Intrinsics.checkNotNull(manufacturer);
                    // The manufacturer is joined in front of the model with one space, e.g.
                    // "Maker" and "Box 4" give "Maker Box 4". This is skipped when the condition
                    // on the model fails or the manufacturer is blank.
                    if (!kotlin.text.a0_2.H0(deviceName, manufacturer, false) && !kotlin.text.t_2.X0(manufacturer)) {
                        deviceName = manufacturer + " " + deviceName;
                    }
                }
                // androidId comes from Settings.Secure and goes into the factory together with the
                // device name chosen above.
                Intrinsics.checkNotNull(androidId);
                return new DeviceInfo(androidId, deviceName);
            }
            case 22: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Resolved under the "io" qualifier, not an unqualified binding of the same type.
                return new HomeRowBuilder((kotlinx.coroutines.CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), new StringQualifier("io"), null));
            }
            case 23: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new BrowseViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null), (WebDavApi) scope.get(Reflection.getOrCreateKotlinClass(WebDavApi.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null));
            }
            case 24: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new AddSmbViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null), (ConnectionPool) scope.get(Reflection.getOrCreateKotlinClass(ConnectionPool.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null));
            }
            case 25: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SourcesViewModel(org.koin.android.ext.koin.ModuleExtKt.androidApplication(scope), (MediaSourceRepository) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceRepository.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null), (EmbyUaModeStore) scope.get(Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, null));
            }
            case 26: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new FilesViewModel((MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (WebDavSource) scope.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (RemoteApi) scope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), (CloudScraper) scope.get(Reflection.getOrCreateKotlinClass(CloudScraper.class), null, null), (PlaybackGovernor) scope.get(Reflection.getOrCreateKotlinClass(PlaybackGovernor.class), null, null), (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null), (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null), (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null));
            }
            case 27: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // These dependencies are resolved in this order, each from the same scope, before
                // the view model is constructed.
                OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null);
                MediaSourceStore mediaSourceRepository = (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
                WebDavSource webDavApi = (WebDavSource) scope.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                SmbConnectionPool connectionPool = (SmbConnectionPool) scope.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null);
                app.di.ServerSessionFactory serverSourceFactory = new app.di.ServerSessionFactory(httpClient, 3);
                CloudDriveRegistry collectionRepository = (CloudDriveRegistry) scope.get(Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, null);
                CloudResolverRegistry streamResolverRegistry = (CloudResolverRegistry) scope.get(Reflection.getOrCreateKotlinClass(CloudResolverRegistry.class), null, null);
                ScopeRepository importEligibility = (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null);
                ScopeScanGate scanGate = (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null);
                ScopeCoordinator scanCoordinator = (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null);
                // Mode 0 is Context.MODE_PRIVATE. The file name "media_grid_options" must match
                // wherever else these grid options are read or written, or the two sides see
                // separate stores.
                SharedPreferences sharedPreferences = org.koin.android.ext.koin.ModuleExtKt.androidContext(scope).getSharedPreferences("media_grid_options", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                return new FileBrowserViewModel(mediaSourceRepository, webDavApi, credentialStore, connectionPool, serverSourceFactory, collectionRepository, streamResolverRegistry, importEligibility, scanGate, scanCoordinator, sharedPreferences);
            }
            case 28: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ScanScopeViewModel((MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), (ScopeRepository) scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null), (ScopeCoordinator) scope.get(Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null), (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null));
            }
            // Reached for every index not listed above, not only the next one in sequence.
            default: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new TmdbImageCache(((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaDao(), (TmdbService) scope.get(Reflection.getOrCreateKotlinClass(TmdbService.class), null, null));
            }
        }
    }
}
