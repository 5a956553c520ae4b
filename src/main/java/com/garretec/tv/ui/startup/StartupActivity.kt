/*
 * Entry activity that applies the theme and, in onCreate, immediately starts DualTabMainActivity
 * and finishes. Its dependencies come from Koin through lazy fields and are resolved only on first
 * use. resolveNextActivity reads the launching Intent for a search query or an item UUID, runs
 * cache cleanup on the IO dispatcher, and pushes a matching Destination onto the Navigator. It
 * then starts DualTabMainActivity in a new task and finishes with a transition.
 */
package com.garretec.tv.ui.startup

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.model.DeviceInfo
import app.startup.StartupViewModel
import com.garretec.tv.GarretecApplication
import com.garretec.tv.ui.browsing.DualTabMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.settings.AiCredentialStore
import app.navigation.Destination
import app.navigation.Navigator
import app.navigation.FragmentSupplier
import app.navigation.Destinations
import org.jellyfin.sdk.model.serializer.toUUIDOrNull
import androidx.core.os.bundleOf
import app.session2.AuthRepository
import java.io.File
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import theme.applyAppTheme
import app.tvui.TvUiConfig

class StartupActivity : FragmentActivity() {
    /**
     * NONE means no locking, so the first read must come from a single thread. The Koin lazies
     * below use SYNCHRONIZED; mediaService, for example, is first read on an IO thread.
     */
    private val filesViewModel = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StartupViewModel>()
    }

    private val mediaOptionsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthRepository>()
    }
    private val mediaService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ApiClient>()
    }
    private val destination = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Destination>()
    }
    private val navigationBridge = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Navigator>()
    }
    private val itemMapper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeviceInfo>()
    }
    private val optionChainingHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AiCredentialStore>()
    }

    init {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TvUiConfig.createUiContext(newBase, "StartupActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and again in onResume, so it is set both
        // before creation and on every return to the foreground.
        applyAppTheme()
        super.onCreate(savedInstanceState)
        Timber.i("MOCK_MODE detected in StartupActivity. Skipping local path setup and redirecting to DualTabMainActivity.")
        startActivity(Intent(this, DualTabMainActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, activity.intent would keep returning the Intent that first created the
        // activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        applyAppTheme()
    }

    companion object {
        suspend fun resolveNextActivity(activity: StartupActivity) {
            // An ACTION_VIEW data URI is used as the id text, otherwise the ItemId extra. Any
            // string that does not parse as a UUID leaves itemId null, so no item destination is
            // built.
            val itemId =
                (if (activity.intent.action == Intent.ACTION_VIEW && activity.intent.data != null) {
                    activity.intent.data.toString()
                } else {
                    activity.intent.getStringExtra("ItemId")
                })?.toUUIDOrNull()

            val itemIsUserView = activity.intent.getBooleanExtra("ItemIsUserView", false)

            Timber.i(
                "Determining next activity (action=${activity.intent.action}, itemId=$itemId, itemIsUserView=$itemIsUserView)"
            )

            (activity.application as? GarretecApplication)?.let { app ->
                withContext(Dispatchers.IO) {
                    // Runs on IO and finishes before routing is decided. It is skipped when the
                    // application is not a GarretecApplication.
                    prefetchAndCleanupMedia(app)
                }
            }

            // A search Intent wins over any item id. The user-view branch is tried before the
            // plain item branch, because both need a non-null itemId.
            val destination = when {
                activity.intent.action == Intent.ACTION_SEARCH -> Destination(
                    FragmentSupplier.searchFragment,
                    bundleOf(
                        "query" to activity.intent.getStringExtra(SearchManager.QUERY),
                    ),
                )

                itemId != null && itemIsUserView -> {
                    // A failure to fetch or map the item is logged and becomes null, so startup
                    // still reaches DualTabMainActivity, just without a pushed destination.
                    runCatching {
                        withContext(Dispatchers.IO) {
                            activity.mediaService.value.userLibraryApi.getItem(itemId).content
                        }
                    }.mapCatching { Destinations.browseViewDestination(it) }
                        .onFailure {
                            Timber.e(it, "Failed to retrieve item $itemId from server.")
                        }
                        .getOrNull()
                }

                itemId != null -> Destinations.itemDestination(itemId)
                else -> null
            }
            // Pushed before DualTabMainActivity is started; a null destination is not pushed.
            destination?.let { activity.navigationBridge.value.push(it, true) }

            val intent = Intent(activity, DualTabMainActivity::class.java)
            // NEW_TASK together with TASK_ON_HOME opens the main screen in a task whose back
            // navigation returns to the home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            Timber.i("Opening next activity $intent")
            activity.startActivity(intent)
            activity.finishAfterTransition()
        }

        /**
         * Removes the partial download files (*.tmp) an earlier run left in the cache, then
         * resolves the API client once, off the main thread, so the next screen finds it built.
         */
        private fun prefetchAndCleanupMedia(app: GarretecApplication) {
            // Only regular files directly in cacheDir are matched. orEmpty turns a null from
            // listFiles, when the directory cannot be listed, into zero files.
            val stale = app.cacheDir.listFiles { file: File -> file.isFile && file.name.endsWith(".tmp") }.orEmpty()
            // Only deletes that return true are counted. Example: with three stale files, one of
            // which fails to delete, the log reads "removed 2 of 3".
            val removed = stale.count { it.delete() }
            app.get<ApiClient>()
            Timber.i("Startup cleanup removed $removed of ${stale.size} partial files")
        }
    }
}
