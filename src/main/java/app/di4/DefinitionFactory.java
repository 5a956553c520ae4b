package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.artwork.ArtworkRepository;
import app.artwork.ArtworkSource;
import app.audio.AnalyticsTracker;
import app.auth.AuthRepository;
import app.auth.AuthRepository2;
import app.auth.FakeUserRepository;
import app.auth.UserAuthenticator;
import app.background.ServerSelectionViewModel;
import app.background.SessionViewModel;
import app.background.StartupViewModel;
import app.browse.ItemCarouselViewModel;
import app.config.ConfigRepository;
import app.connection.ConnectionMonitor;
import app.connection.ConnectionRepository;
import app.connection.ConnectionViewModel;
import app.details.DetailsDataSource;
import app.di3.PlaybackSourceFactory;
import app.emby.library.EmbyLibraryRepository;
import app.emby.library.EmbyMediaRepository;
import app.files.FileBrowserViewModel;
import app.files.FilesViewModel;
import app.files.MediaSourceViewModel;
import app.home.CoverImageLoader;
import app.home.fetch.DetailsViewModel;
import app.home2.HomeHeroLoader;
import app.home2.HomeRowBuilder;
import app.navigation.NavigationController;
import app.navigation.SeasonFactory;
import auth.AuthPreferences;
import app.remote.BackgroundTask;
import app.remote.CredentialStore;
import app.remote.LibraryTypeFilter;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.remote.NotificationChecker;
import app.remote.ResettableMessageState;
import app.remote.UserItemDataSource;
import app.scan.ImportEligibility;
import app.scan.ScanCoordinator;
import app.scan.ScanGate;
import app.scraper.TmdbScraper;
import app.search.SearchViewModel;
import app.segments.SegmentAction;
import app.segments.SegmentActionMap;
import app.settings.AutoNextViewModel;
import app.settings.PlaybackSettings;
import app.settings3.UploadViewModel;
import app.smb2.ConnectionPool;
import app.subtitle.CollectionRepository;
import app.subtitle.StreamResolverRegistry;
import app.tasks.AddSmbViewModel;
import app.tasks.BrowseViewModel;
import app.tasks.SourcesViewModel;
import app.trailer.TrailerRepository;
import app.webdav.WebDavApi;
import com.garretec.tv.data.database.AppDatabase;
import continuewatching.PlaybackGovernor;
import diagnostics.DiagnosticCollector;
import diagnostics.LogUploader;
import emby.EmbyUaModeStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.jellyfin.sdk.model.api.MediaSegmentType;
import tmdb.model.TmdbApi;
import websocket.ServiceScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one definition. The final index is fixed at construction and chooses what C
 * builds on every call.
 */
public final class DefinitionFactory implements tj.p_2 {
    public final int index;

    public DefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * The receiver and the argument are cast to the same two types in every branch. Passing
     * anything else throws ClassCastException before any dependency is resolved.
     */
    @Override
    public final Object C(Object receiver, Object argument) {
        // Indices 0 to 28 each build one kind of object. Any other value, negative ones included,
        // reaches the default branch and builds an ArtworkRepository.
        switch (this.index) {
            case 0: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new CoverImageLoader((AnalyticsTracker) scope.a(uj.e0_2.a.b(AnalyticsTracker.class), null, null));
            }
            case 1: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new FakeUserRepository();
            }
            case 2: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new LibraryTypeFilter((ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null));
            }
            case 3: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The "embyOkHttpClient" qualifier picks the named binding of this type, not an
                // unqualified one. The same name is used in several cases here, so a rename has to
                // change all of them together.
                vn.e0_2 httpClient = (vn.e0_2) scope.a(uj.e0_2.a.b(vn.e0_2.class), new fw.b_2("embyOkHttpClient"), null);
                MediaSourceRepository mediaSourceRepository = (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null);
                return new EmbyLibraryRepository(mediaSourceRepository, credentialStore, new ServerSourceFactory(httpClient, 6));
            }
            case 4: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new NotificationChecker((Context) scope.a(uj.e0_2.a.b(Context.class), null, null), (AutoNextViewModel) scope.a(uj.e0_2.a.b(AutoNextViewModel.class), null, null));
            }
            case 5: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new UserItemDataSource((ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null), (TrailerRepository) scope.a(uj.e0_2.a.b(TrailerRepository.class), null, null));
            }
            case 6: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ResettableMessageState();
            }
            case 7: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new NavigationController(SeasonFactory.destination);
            }
            case 8: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ConnectionMonitor((ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null));
            }
            case 9: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Only read; the value is not used.
                dn.e_2 dispatcher = vm.w0_2.a;
                return bn.q_2.a;
            }
            case 10: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Both are resolved before parsing starts, so a missing binding fails here even
                // when the stored setting is empty.
                PlaybackSettings playbackSettings = (PlaybackSettings) scope.a(uj.e0_2.a.b(PlaybackSettings.class), null, null);
                ServiceScope serviceScope = (ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null);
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
                        List parts = kotlin.text.t_2.l1((String) entry, separator, 2);
                        result = new zi.b0_2(MediaSegmentType.Companion.fromName((String) parts.get(0)), SegmentAction.valueOf((String) parts.get(1)));
                    } catch (Throwable e) {
                        result = x6.c_2.u(e);
                    }
                    if (result instanceof zi.h0_2) {
                        result = null;
                    }
                    zi.b0_2 pair = (zi.b0_2) result;
                    // Only parsed pairs are added. Entries that fail leave nothing behind, and an
                    // empty setting gives an empty list.
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                map.clear();
                kotlin.collections.f0_2.J(map, pairs);
                return segmentActionMap;
            }
            case 11: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ServerSelectionViewModel((AuthRepository) scope.a(uj.e0_2.a.b(AuthRepository.class), null, null), (AuthRepository2) scope.a(uj.e0_2.a.b(AuthRepository2.class), null, null), (UserAuthenticator) scope.a(uj.e0_2.a.b(UserAuthenticator.class), null, null), (AuthPreferences) scope.a(uj.e0_2.a.b(AuthPreferences.class), null, null));
            }
            case 12: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // This lookup passes AppModules.defaultDeviceInfoQualifier. The
                // PlaybackSourceFactory it gets is the one bound under that qualifier, so the two
                // must stay in step.
                return new StartupViewModel((ConfigRepository) scope.a(uj.e0_2.a.b(ConfigRepository.class), null, null), (AuthRepository) scope.a(uj.e0_2.a.b(AuthRepository.class), null, null), (UserAuthenticator) scope.a(uj.e0_2.a.b(UserAuthenticator.class), null, null), (PlaybackSourceFactory) scope.a(uj.e0_2.a.b(PlaybackSourceFactory.class), AppModules.defaultDeviceInfoQualifier, null));
            }
            case 13: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SessionViewModel((AuthRepository) scope.a(uj.e0_2.a.b(AuthRepository.class), null, null));
            }
            case 14: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                vn.e0_2 httpClient = (vn.e0_2) scope.a(uj.e0_2.a.b(vn.e0_2.class), new fw.b_2("embyOkHttpClient"), null);
                MediaSourceRepository mediaSourceRepository = (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null);
                new ServerSourceFactory(httpClient, 7);
                EmbyMediaRepository embyMediaRepository = new EmbyMediaRepository();
                embyMediaRepository.cacheStore = mediaSourceRepository;
                ng.a_2.E(new m0.v0_2(22));
                return embyMediaRepository;
            }
            case 15: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ItemCarouselViewModel((ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null));
            }
            case 16: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ConnectionViewModel((ConnectionRepository) scope.a(uj.e0_2.a.b(ConnectionRepository.class), null, null));
            }
            case 17: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new DetailsViewModel((ServiceScope) scope.a(uj.e0_2.a.b(ServiceScope.class), null, null), (AnalyticsTracker) scope.a(uj.e0_2.a.b(AnalyticsTracker.class), null, null), (Context) scope.a(uj.e0_2.a.b(Context.class), null, null), (DetailsDataSource) scope.a(uj.e0_2.a.b(DetailsDataSource.class), null, null), (PlaybackSettings) scope.a(uj.e0_2.a.b(PlaybackSettings.class), null, null));
            }
            case 18: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SearchViewModel();
            }
            case 19: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new UploadViewModel((DiagnosticCollector) scope.a(uj.e0_2.a.b(DiagnosticCollector.class), null, null), (LogUploader) scope.a(uj.e0_2.a.b(LogUploader.class), null, null));
            }
            case 20: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // All three are resolved on every call, before the loader is built.
                MediaSourceRepository mediaSourceRepository = (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null);
                EmbyLibraryRepository embyLibraryRepository = (EmbyLibraryRepository) scope.a(uj.e0_2.a.b(EmbyLibraryRepository.class), null, null);
                ArtworkSource artworkSource = (ArtworkSource) scope.a(uj.e0_2.a.b(ArtworkSource.class), null, null);
                return new HomeHeroLoader(artworkSource, new BackgroundTask(mediaSourceRepository, embyLibraryRepository, null, 2));
            }
            case 21: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Context context = (Context) scope.a(uj.e0_2.a.b(Context.class), null, null);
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
                return new PlaybackSourceFactory(androidId, deviceName);
            }
            case 22: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // Resolved under the "io" qualifier, not an unqualified binding of the same type.
                return new HomeRowBuilder((vm.z_2) scope.a(uj.e0_2.a.b(vm.z_2.class), new fw.b_2("io"), null));
            }
            case 23: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new BrowseViewModel(qh.c_2.O(scope), (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null), (WebDavApi) scope.a(uj.e0_2.a.b(WebDavApi.class), null, null), (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null));
            }
            case 24: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new AddSmbViewModel(qh.c_2.O(scope), (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null), (ConnectionPool) scope.a(uj.e0_2.a.b(ConnectionPool.class), null, null), (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null));
            }
            case 25: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new SourcesViewModel(qh.c_2.O(scope), (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null), (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null), (vn.e0_2) scope.a(uj.e0_2.a.b(vn.e0_2.class), new fw.b_2("embyOkHttpClient"), null), (EmbyUaModeStore) scope.a(uj.e0_2.a.b(EmbyUaModeStore.class), null, null));
            }
            case 26: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new FilesViewModel((MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null), (WebDavApi) scope.a(uj.e0_2.a.b(WebDavApi.class), null, null), (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null), (MediaRepository) scope.a(uj.e0_2.a.b(MediaRepository.class), null, null), (TmdbScraper) scope.a(uj.e0_2.a.b(TmdbScraper.class), null, null), (PlaybackGovernor) scope.a(uj.e0_2.a.b(PlaybackGovernor.class), null, null), (ImportEligibility) scope.a(uj.e0_2.a.b(ImportEligibility.class), null, null), (ScanCoordinator) scope.a(uj.e0_2.a.b(ScanCoordinator.class), null, null), (vn.e0_2) scope.a(uj.e0_2.a.b(vn.e0_2.class), new fw.b_2("embyOkHttpClient"), null));
            }
            case 27: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // These dependencies are resolved in this order, each from the same scope, before
                // the view model is constructed.
                vn.e0_2 httpClient = (vn.e0_2) scope.a(uj.e0_2.a.b(vn.e0_2.class), new fw.b_2("embyOkHttpClient"), null);
                MediaSourceRepository mediaSourceRepository = (MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null);
                WebDavApi webDavApi = (WebDavApi) scope.a(uj.e0_2.a.b(WebDavApi.class), null, null);
                CredentialStore credentialStore = (CredentialStore) scope.a(uj.e0_2.a.b(CredentialStore.class), null, null);
                ConnectionPool connectionPool = (ConnectionPool) scope.a(uj.e0_2.a.b(ConnectionPool.class), null, null);
                ServerSourceFactory serverSourceFactory = new ServerSourceFactory(httpClient, 3);
                CollectionRepository collectionRepository = (CollectionRepository) scope.a(uj.e0_2.a.b(CollectionRepository.class), null, null);
                StreamResolverRegistry streamResolverRegistry = (StreamResolverRegistry) scope.a(uj.e0_2.a.b(StreamResolverRegistry.class), null, null);
                ImportEligibility importEligibility = (ImportEligibility) scope.a(uj.e0_2.a.b(ImportEligibility.class), null, null);
                ScanGate scanGate = (ScanGate) scope.a(uj.e0_2.a.b(ScanGate.class), null, null);
                ScanCoordinator scanCoordinator = (ScanCoordinator) scope.a(uj.e0_2.a.b(ScanCoordinator.class), null, null);
                // Mode 0 is Context.MODE_PRIVATE. The file name "media_grid_options" must match
                // wherever else these grid options are read or written, or the two sides see
                // separate stores.
                SharedPreferences sharedPreferences = qh.c_2.P(scope).getSharedPreferences("media_grid_options", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                return new FileBrowserViewModel(mediaSourceRepository, webDavApi, credentialStore, connectionPool, serverSourceFactory, collectionRepository, streamResolverRegistry, importEligibility, scanGate, scanCoordinator, sharedPreferences);
            }
            case 28: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new MediaSourceViewModel((MediaSourceRepository) scope.a(uj.e0_2.a.b(MediaSourceRepository.class), null, null), (ImportEligibility) scope.a(uj.e0_2.a.b(ImportEligibility.class), null, null), (ScanCoordinator) scope.a(uj.e0_2.a.b(ScanCoordinator.class), null, null), (ScanGate) scope.a(uj.e0_2.a.b(ScanGate.class), null, null));
            }
            // Reached for every index not listed above, not only the next one in sequence.
            default: {
                iw.a_2 scope = (iw.a_2) receiver;
                ew.a_2 parameters = (ew.a_2) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parameters, "it");
                return new ArtworkRepository(((AppDatabase) scope.a(uj.e0_2.a.b(AppDatabase.class), null, null)).mediaDao(), (TmdbApi) scope.a(uj.e0_2.a.b(TmdbApi.class), null, null));
            }
        }
    }
}
