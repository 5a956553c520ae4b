/*
 * Bodies that stood in RetryDelayTask under kinds whose rendering no caller in the tree shares: kinds 0, 4, 6-8, 10-12,
 * 15-17, 28 and the former else branch (29), which nothing constructs, kind 14 as CloudBrowserViewModel.openItem (its one
 * caller, Pan123AuthActivity, builds 14 for EvleRixViewModel2.pollSession, which RetryDelayTask now runs), and kind 24
 * (a scroll step that only app/scope/EmbyAuthCoroutine builds, outside the app's start, on an EmbyRootLoader the tree
 * lacks). Moved here verbatim with the imports only they use (NOTES 22); they stand on classes and members the tree
 * lacks (QuickConnectViewModel, FolderBrowser, OnlineSubtitle, SubtitleHasher, ScrollHandle, StartupActivity.apiClient,
 * PlaybackReporter.api/interval, ...). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.media.sync

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.cloud.CloudBrowserViewModel
import app.compose.ScrollHandle
import app.device.withDeviceId
import app.hashing.SubtitleHasher
import app.server3.Server
import playback.PlaybackReporter
import app.player.OnlineSubtitle
import app.scraper.FolderBrowser
import app.session.Session
import app.startup.QuickConnectViewModel
import app.subtitle.HashRequest
import app.ui.ScrollTarget
import app.ui.util.scrollTo
import cloud.norriren.model.Pan123File
import com.garretec.tv.R
import com.garretec.tv.data.scraper.ai.AiParser
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.fragment.ServerFragment
import com.garretec.tv.ui.startup.fragment.SplashFragment
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.api.client.extensions.quickConnectApi
import org.jellyfin.sdk.api.client.extensions.userApi

    // when branches of invoke
        0 -> queryPan123Status(secondary as Pan123SourceImporter)
        /**
         * Kind 4 hands the string in the second slot to the parser and returns whatever parse
         * gives.
         */
        4 -> (primary as AiParser).parse(secondary as String)
        6 -> listFolder(primary as FolderBrowser, secondary as Uri)
        7 -> continueStartup(receiver as Session?, secondary as StartupActivity)
        /**
         * Kind 8 looks up one user by UUID through the activity's API client; .content is the body
         * of the SDK response.
         */
        8 -> (primary as StartupActivity).apiClient.userApi.getUserById(secondary as UUID).content
        10 -> pollQuickConnect(receiver as CoroutineScope, secondary as QuickConnectViewModel)
        11 -> initiateQuickConnect(primary as QuickConnectViewModel, secondary as Server)
        /**
         * Kind 12 asks the server for the Quick Connect state of the given secret string.
         */
        12 -> (primary as QuickConnectViewModel).api.quickConnectApi
            .getQuickConnectState(secondary as String).content
        14 -> {
            (primary as CloudBrowserViewModel).openItem(secondary as Pan123File)
            // The branch yields Unit whatever openItem returns, so kind 14 always completes with
            // Unit.
            Unit
        }
        15 -> downloadSubtitle(primary as LocalVideoPlayerFragment, secondary as OnlineSubtitle)
        16 -> (primary as LocalVideoPlayerFragment).loadExternalSubtitle(secondary as Uri)
        17 -> (primary as SubtitleHasher).computeHash(secondary as HashRequest)
        24 -> {
            scrollTo(primary as ScrollHandle, secondary as ScrollTarget)
            Unit
        }
        28 -> reportPeriodically(receiver as CoroutineScope, secondary as PlaybackReporter)
        else -> (primary as PlaybackReporter).api.userApi.getUserById(secondary as UUID).content
    /**
     * Any exception from the status call or from unwrapping its answer comes back as a failed
     * Result instead of being thrown.
     */
    private suspend fun queryPan123Status(importer: Pan123SourceImporter): Result<Any?> = runCatching {
        Timber.d("[Pan123][Status] query")
        kotlin.reflect.c0_2.k(importer.api.getStatus())
    }


    /**
     * A browser with no source and a listing that returns null both give an empty list. Only the
     * listing itself moves to the IO dispatcher.
     */
    private suspend fun listFolder(browser: FolderBrowser, uri: Uri): List<Any?> {
        val source = browser.source
        val files = if (source == null) {
            null
        } else {
            withContext(Dispatchers.IO) { source.listFiles(uri) }
        }
        return files ?: emptyList()
    }

    /**
     * With no session, the toolbar fragment takes the content view. The server fragment is added
     * for the last used server, or the server selection fragment if none is stored, and the method
     * returns at once without waiting for a user.
     */
    private suspend fun continueStartup(session: Session?, activity: StartupActivity) {
        if (session == null) {
            val server = activity.startupViewModel.getLastServer()
            if (server != null) {
                activity.supportFragmentManager.commit {
                    replace(R.id.content_view, StartupToolbarFragment::class.java, null, null)
                    add(ServerFragment::class.java, bundleOf("server_id" to server.id.toString()), null)
                }
            } else {
                activity.supportFragmentManager.commit {
                    replace(R.id.content_view, StartupToolbarFragment::class.java, null, null)
                    add(SelectServerFragment::class.java, null, null)
                }
            }
            return
        }

        Timber.i("Found a session in the session repository, waiting for the currentUser in the application class.")
        // The splash fragment is put in only when it is not already showing, so a repeated run
        // does not replace a splash that is on screen.
        if (activity.supportFragmentManager.findFragmentById(R.id.content_view) !is SplashFragment) {
            activity.supportFragmentManager.commit {
                replace(R.id.content_view, SplashFragment::class.java, null, null)
            }
        }
        // Suspends until currentUser emits a non-null value; first stops collecting after that one
        // value.
        val user = activity.userRepository.currentUser.first { it != null }
        Timber.i("CurrentUser changed to ${user?.id} while waiting for startup.")
        // openNextActivity runs in the activity's lifecycle scope, so it is tied to the activity
        // and not to this coroutine.
        activity.lifecycleScope.launch { activity.openNextActivity() }
    }


    /**
     * Each round waits 5 seconds before refreshing, so the first refresh comes 5 seconds after
     * start. Polling ends when the refresh returns false or the scope is no longer active.
     */
    private suspend fun pollQuickConnect(scope: CoroutineScope, viewModel: QuickConnectViewModel) {
        while (scope.isActive) {
            delay(5.seconds)
            if (!viewModel.refreshQuickConnectState()) return
        }
    }

    /**
     * The client is pointed at the chosen server with a freshly generated device id, so each call
     * starts Quick Connect as a new device.
     */
    private suspend fun initiateQuickConnect(viewModel: QuickConnectViewModel, server: Server): Any? {
        val api = viewModel.api
        api.update(
            baseUrl = server.address,
            deviceInfo = viewModel.deviceInfo.withDeviceId(UUID.randomUUID().toString())
        )
        return api.quickConnectApi.initiateQuickConnect().content
    }

    /**
     * A download message is shown first. The subtitle is applied under an id built from "manual_"
     * and the current milliseconds, so repeated picks get distinct ids.
     */
    private suspend fun downloadSubtitle(fragment: LocalVideoPlayerFragment, subtitle: OnlineSubtitle) {
        fragment.showStatus("\u6b63\u5728\u4e0b\u8f7d: " + subtitle.name)
        try {
            try {
                fragment.applySubtitle(
                    subtitle.source,
                    "manual_" + System.currentTimeMillis(),
                    true,
                    "\u5df2\u5207\u6362\u5728\u7ebf\u5b57\u5e55\uff1a" + subtitle.name
                )
            } catch (e: Exception) {
                fragment.showStatus("\u4e0b\u8f7d\u5931\u8d25: " + e.message)
                // The pause keeps the failure message on screen for 1.5 seconds before the finally
                // block hides it.
                delay(1500L)
            }
        } finally {
            // Runs after success, after failure and on cancellation, so the status never stays
            // visible.
            fragment.hideStatus()
        }
    }

    /**
     * The reporter's interval is waited before each report, so no progress is sent at start. The
     * loop stops once the scope is inactive.
     */
    private suspend fun reportPeriodically(scope: CoroutineScope, reporter: PlaybackReporter) {
        while (scope.isActive) {
            delay(reporter.interval)
            reporter.reportProgress()
        }
    }
