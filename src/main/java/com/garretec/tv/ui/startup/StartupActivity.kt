package com.garretec.tv.ui.startup

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.x0_2
import app.providers.MediaService
import app.tasks.FilesViewModel
import com.garretec.tv.GarretecApplication
import com.garretec.tv.ui.browsing.DualTabMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.AppLog
import mapper.ItemMapper
import app.navigation.Destination
import navigation.NavigationBridge
import navigation.NavigationRoute
import app.navigation.SeasonFactory
import org.jellyfin.sdk.model.serializer.toUUIDOrNull
import so.b_2
import theme.applyAppTheme
import app.tvui.TvUiConfig

class StartupActivity : FragmentActivity() {
    /**
     * NONE means no locking, so this must only be read from one thread, unlike the synchronized
     * lazies below.
     */
    private val filesViewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.lookup<FilesViewModel>(this)
    }

    private val mediaOptionsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<MediaOptionsViewModel>(this)
    }
    private val mediaService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<MediaService>(this)
    }
    private val destination = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<Destination>(this)
    }
    private val navigationBridge = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<NavigationBridge>(this)
    }
    private val itemMapper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<ItemMapper>(this)
    }
    private val optionChainingHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.lookup<OptionChainingHelper>(this)
    }

    init {
        s({ }, x0_2(2))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TvUiConfig.createUiContext(newBase, "StartupActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, and again in onResume each time the activity returns.
        applyAppTheme()
        super.onCreate(savedInstanceState)
        // onCreate always forwards to DualTabMainActivity and finishes. It does no path setup and
        // does not call resolveNextActivity.
        AppLog.logger.info("MOCK_MODE detected in StartupActivity. Skipping local path setup and redirecting to DualTabMainActivity.")
        startActivity(Intent(this, DualTabMainActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of activity.intent see the newest action
        // and extras.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        applyAppTheme()
    }

    companion object {
        suspend fun resolveNextActivity(activity: StartupActivity) {
            // ACTION_VIEW data takes precedence over the ItemId extra. Whichever is used becomes
            // null if it does not parse as a UUID.
            val itemId =
                (if (activity.intent.action == Intent.ACTION_VIEW && activity.intent.data != null) {
                    activity.intent.data.toString()
                } else {
                    activity.intent.getStringExtra("ItemId")
                })?.toUUIDOrNull()

            val itemIsUserView = activity.intent.getBooleanExtra("ItemIsUserView", false)

            AppLog.logger.info(
                "Determining next activity (action=${activity.intent.action}, itemId=$itemId, itemIsUserView=$itemIsUserView)"
            )

            (activity.application as? GarretecApplication)?.let { app ->
                withContext(Dispatchers.IO) {
                    // Runs on IO and finishes before routing is decided. It is skipped when the
                    // application is not a GarretecApplication.
                    prefetchAndCleanupMedia(app)
                }
            }

            // A search action wins over any item id. If the fetch or the mapping fails, the error
            // is logged and the destination is null, the same as when there is no item id.
            val destination = when {
                activity.intent.action == Intent.ACTION_SEARCH -> Destination(
                    NavigationRoute.SEARCH,
                    b_2.o(
                        "query" to activity.intent.getStringExtra(SearchManager.QUERY),
                    ),
                )

                itemId != null && itemIsUserView -> {
                    runCatching {
                        withContext(Dispatchers.IO) {
                            activity.mediaService.value.getItem(itemId)
                        }
                    }.mapCatching { activity.itemMapper.value.map(it) }
                        .onFailure {
                            AppLog.logger.error(it, "Failed to retrieve item $itemId from server.")
                        }
                        .getOrNull()
                }

                itemId != null -> SeasonFactory.forItem(itemId)
                else -> null
            }
            // Pushed even when destination is null, and before DualTabMainActivity is started.
            activity.navigationBridge.value.pushInternal(destination, true)

            val intent = Intent(activity, DualTabMainActivity::class.java)
            // NEW_TASK with TASK_ON_HOME puts the main screen in a task that returns to the
            // launcher on back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            AppLog.logger.info("Opening next activity $intent")
            activity.startActivity(intent)
            activity.finishAfterTransition()
        }
    }
}
