/*
 * Acts as one two-argument function whose behavior is fixed by the index given at construction.
 * Indexes 0 to 19 treat the first argument as a Koin Scope and build one dependency each, pulling
 * collaborators with get, sometimes by a string qualifier. Indexes 20 to 24 and 28 treat the first
 * argument as a composer and run composable content, returning Unit. Several branches depend on
 * types that other branches build, such as the OkHttp clients, ConnectionPool and
 * SmbConfigResolver, so those definitions must be resolvable in the scope before the dependent
 * branch runs.
 */
package app.di4

import android.content.Context
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.preference.PreferenceManager
import app.audio.AnalyticsTracker
import app.audio.AudioRouter
import app.audio.HookRegistry
import app.audio.PanelView
import app.audio.ResultCollector
import app.browse.BrowseScreens
import app.media3.ItemImages
import app.carousel.ItemDetailsContent
import app.config.ClientConfig
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope
import org.jellyfin.sdk.api.okhttp.OkHttpFactory as WebSocketClientFactory
import app.core.CoreMessage
import app.defaults.DefaultSupplier
import app.module2.DefaultInputResolver as DownloadEngine
import app.module2.StreamProxy as DownloadManagerStore
import app.diagnostics2.HttpEventLoggerFactory
import app.diagnostics2.ResponseTimingInterceptor as LoggingInterceptor
import app.migration.MigrationStep
import playback.PlaybackReporter
import app.player.PlayerHost
import app.quality.StreamQualityStore
import app.media.sync.CredentialStore
import app.db.query.DispatchFunction
import app.remote.MediaRepository
import app.media.sync.SubtitleAppearanceStore as SubtitlePrefs
import app.progress2.ItemQueryService
import app.service.ProgressConfig
import app.settings.AiCredentialStore
import app.settings.AppSettings
import app.settings.AutoNextViewModel
import app.settings.ClientRegistry
import app.settings.CrashReportSettings
import app.settings.DefaultPreferences
import app.settings.PlaybackSettings
import app.smb2.ConnectionPool
import app.smb2.SmbConfigResolver
import app.smb2.SmbLibraryScanner
import app.cloud.resolver.CloudResolverRegistry as StreamResolverRegistry
import app.ui.ContentFrame
import app.webdav.WebDavApi
import app.workers.SubtitleState
import app.workers.Worker
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import emby.Client
import emby.ExtractionFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

// Koin definitions, composable content and saver lambdas, selected by index.
class AppModule(private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Discards its first argument and keeps only the index.
     */
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * The second argument is never read by indexes 0 to 19; branches 20 to 22 and 28 read it as an
     * Int.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // An index without a branch, such as 25 to 27, a negative value or anything above 28,
        // yields null instead of throwing.
        return when (index) {
            0 -> {
                // A first argument that is not a Scope makes this cast throw ClassCastException;
                // the same holds for every scope-based branch.
                val scope = first as Scope
                val clientFactory = scope.get<WebSocketClientFactory>()
                val clientConfig = scope.get<ClientConfig>()
                val client = scope.get<Client>()
                // newBuilder starts from the factory-built client, so its settings are kept and
                // only the lines below override timeouts and add interceptors and the event
                // listener.
                val builder = clientFactory.createHttpClient(clientConfig).newBuilder()
                // A call timeout of zero disables the limit on the whole call, so a long stream is
                // bounded only by the two-minute read and write timeouts and the 20-second connect
                // timeout.
                builder.callTimeout(0L, TimeUnit.MILLISECONDS)
                builder.readTimeout(2L, TimeUnit.MINUTES)
                builder.writeTimeout(2L, TimeUnit.MINUTES)
                builder.connectTimeout(20L, TimeUnit.SECONDS)
                val credentials = scope.get<CredentialStore>()
                // Application interceptors run in the order they are added, so ExtractionFailure
                // handles each request before CoroutineScopeHolder does.
                builder.addInterceptor(ExtractionFailure(credentials, client))
                builder.addInterceptor(CoroutineScopeHolder())
                // As a network interceptor, LoggingInterceptor runs once per network attempt,
                // including redirects and retries, after both application interceptors.
                builder.addNetworkInterceptor(LoggingInterceptor())
                builder.eventListenerFactory(HttpEventLoggerFactory("playback"))
                builder.build()
            }
            1 -> {
                val scope = first as Scope
                // If no client is registered under the playbackOkHttpClient qualifier, get throws
                // when this branch runs.
                val client = scope.get<OkHttpClient>(StringQualifier("playbackOkHttpClient"))
                OkHttpDataSource.Factory(client)
            }
            2 -> {
                val scope = first as Scope
                val httpClient = scope.get<OkHttpClient>(StringQualifier("embyOkHttpClient"))
                val mediaRepository = scope.get<MediaRepository>()
                val dispatch = scope.get<DispatchFunction>()
                val credentials = scope.get<CredentialStore>()
                val webDavApi = scope.get<WebDavApi>()
                val streamResolverRegistry = scope.get<StreamResolverRegistry>()
                // SkipResult gets the emby-qualified client and the value 8, and is passed last
                // into ProgressConfig.
                val skipResult = SkipResult(httpClient, 8)
                ProgressConfig(mediaRepository, dispatch, credentials, webDavApi, streamResolverRegistry, skipResult)
            }
            3 -> {
                val scope = first as Scope
                val itemQueryService = scope.get<ItemQueryService>()
                StreamQualityStore(itemQueryService)
            }
            4 -> {
                val scope = first as Scope
                val context = scope.androidContext()
                val audioRouter = AudioRouter(context)
                // Runs before the loop reads audioRouter.listeners, so the loop sees the router in
                // whatever state installPlayback leaves it.
                PlaybackModule.installPlayback(scope, audioRouter)
                val collectors = ArrayList<ResultCollector>()
                val workers = ArrayList<Worker>()
                val panels = ArrayList<PanelView>()
                // The three lists go to the registry empty, and the code below reads them after
                // registration. For example, collectors must end up holding exactly one entry.
                val registry = HookRegistry(collectors, workers, panels)
                for (hook in audioRouter.listeners) {
                    hook.register(registry)
                }
                // Appended after the hook loop, so these two come after anything added to workers
                // during registration.
                workers.add(SubtitleState())
                workers.add(PlaybackReporter(panels))
                // Throws IllegalArgumentException unless exactly one collector is present: zero or
                // two collectors abort creation. It also guarantees collectors.first() below has
                // an element.
                require(collectors.size == 1)
                // A null first output falls back to DefaultSupplier(9), and a null second output
                // falls back to DefaultSupplier(10).
                val firstOutput = audioRouter.firstOutput ?: DefaultSupplier(9)
                val secondOutput = audioRouter.secondOutput ?: DefaultSupplier(10)
                val audioFocusRequest = audioRouter.audioFocusRequest
                val host = PlayerHost(audioFocusRequest, firstOutput, secondOutput)
                AnalyticsTracker(collectors.first(), workers, host)
            }
            5 -> {
                val scope = first as Scope
                val serviceScope = scope.get<ServiceScope>()
                val defaultPreferences = scope.get<DefaultPreferences>()
                val appSettings = scope.get<AppSettings>()
                ClientRegistry(serviceScope, defaultPreferences, appSettings)
            }
            6 -> {
                val scope = first as Scope
                val serviceScope = scope.get<ServiceScope>()
                DefaultPreferences("livetv", "jellyfin-androidtv", serviceScope)
            }
            7 -> {
                val scope = first as Scope
                val serviceScope = scope.get<ServiceScope>()
                AppSettings(serviceScope)
            }
            8 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val playbackSettings = PlaybackSettings(preferences)
                // The migration step is applied on every creation, right after the settings wrap
                // the default shared preferences.
                playbackSettings.migrate(MigrationStep(1))
                playbackSettings
            }
            9 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                AutoNextViewModel(context)
            }
            10 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                // Uses a private preferences file named telemetry, separate from the default
                // preferences read in index 8.
                val preferences = context.getSharedPreferences("telemetry", Context.MODE_PRIVATE)
                CrashReportSettings(preferences)
            }
            11 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                AiCredentialStore(context)
            }
            12 -> {
                // Does not read the Koin scope. The pool gets a fresh IO scope whose SupervisorJob
                // keeps one failed child coroutine from cancelling the others.
                val poolScope = CoroutineScope(Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
                ConnectionPool(poolScope)
            }
            13 -> {
                val scope = first as Scope
                val credentials = scope.get<CredentialStore>()
                val mediaSourceDao = scope.get<MediaSourceDao>()
                SmbConfigResolver(credentials, mediaSourceDao)
            }
            14 -> {
                val scope = first as Scope
                val connectionPool = scope.get<ConnectionPool>()
                val mediaDao = scope.get<MediaDao>()
                val mediaRepository = scope.get<MediaRepository>()
                SmbLibraryScanner(connectionPool, mediaDao, mediaRepository)
            }
            15 -> {
                val scope = first as Scope
                // Needs ConnectionPool and SmbConfigResolver to be resolvable in the scope, or get
                // throws before the factory is built.
                val dataSourceFactory = scope.get<androidx.media3.datasource.HttpDataSource.Factory>()
                val connectionPool = scope.get<ConnectionPool>()
                val resolver = scope.get<SmbConfigResolver>()
                val context = scope.androidContext()
                CompositeDataSourceFactory(dataSourceFactory, connectionPool, resolver, context)
            }
            16 -> {
                // Built with no dependencies and without reading either argument.
                DownloadManagerStore()
            }
            17 -> {
                val scope = first as Scope
                // The safe cast yields null when the bound DataSource.Factory is not a
                // CompositeDataSourceFactory. The engine is then built with a null callback
                // instead of failing.
                val sourceFactory = scope.get<androidx.media3.datasource.DataSource.Factory>() as? CompositeDataSourceFactory
                val downloads = scope.get<DownloadManagerStore>()
                val context = scope.androidContext()
                val callback = if (sourceFactory != null) CoreMessage(13, downloads, sourceFactory) else null
                DownloadEngine(context, callback)
            }
            18 -> {
                val scope = first as Scope
                val context = scope.androidContext()
                SubtitlePrefs(context)
            }
            19 -> {
                val scope = first as Scope
                val serviceScope = scope.get<ServiceScope>()
                ItemImages(serviceScope)
            }
            20 -> {
                // Composable branches cast the first argument to the composer type and the second
                // to Int. Other types throw ClassCastException.
                val composer = first as b1.v_2
                val changed = second as Int
                // F receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed = 2 gives 0 and false, and changed = 3 gives 1 and true. The
                // content runs when F returns true; otherwise y is called.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    ItemDetailsContent.ItemScreen(0, composer)
                } else {
                    composer.y()
                }
                // Returning Unit separates a handled composable index from an unknown one, which
                // returns null.
                Unit
            }
            21 -> {
                val composer = first as b1.v_2
                val changed = second as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Passes false, the dispatcherContentFive content, the composer and 48 to
                    // ContentFrame.show.
                    ContentFrame.show(false, ItemDetailsContent.dispatcherContentFive, composer, 48)
                } else {
                    composer.y()
                }
                Unit
            }
            22 -> {
                val composer = first as b1.v_2
                val changed = second as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    BrowseScreens.show(0, composer)
                } else {
                    composer.y()
                }
                Unit
            }
            23 -> {
                val composer = first as b1.v_2
                // Indexes 23 and 24 ignore the second argument and call their content with no F
                // check. They pass b1.m_2.v(1) where indexes 20 and 22 pass 0.
                BrowseScreens.show(b1.m_2.v(1), composer)
                Unit
            }
            24 -> {
                val composer = first as b1.v_2
                ItemDetailsContent.ItemScreen(b1.m_2.v(1), composer)
                Unit
            }
            28 -> {
                val composer = first as b1.v_2
                val changed = second as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Passes the fixed text Next with literal zero, null and false values for the
                    // remaining parameters, then the composer, 6 and 0.
                    z0.u1_2.c("Next", null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6, 0)
                } else {
                    composer.y()
                }
                Unit
            }
            else -> null
        }
    }
}
