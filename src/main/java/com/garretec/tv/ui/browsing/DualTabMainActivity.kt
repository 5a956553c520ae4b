package com.garretec.tv.ui.browsing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ai.BackgroundService
import app.combined.MultiTypeHolder
import app.settings.BackgroundTask
import app.task.ActionHandler
import app.task.ConfirmDialogListener
import app.task.DetailAware
import app.task.DialogDismissListener
import app.task.DualTabMainRunnable
import app.task.FocusRestoreRunnable
import app.task.HasMainFocus
import app.task.HeroBackgroundStopper
import app.task.MainDialogListener
import app.task.MainTabInitializer
import app.task.MainTabObserver
import app.task.ServiceFactory
import app.task.TabSwitchTask
import app.task.TabTraversalTrace
import app.task.UpdateSkipClickListener
import app.tasks.Cancellable
import app.tvui.TvUiConfig
import app.ui.dispatch.AmbientBackground
import app.update.AppUpdateInfo
import app.update.AppUpdateViewModel
import app.update.UpdateDownloadState
import app.update.UpdatePhase
import app.navigation.Destination
import app.navigation.Destinations
import app.navigation.Navigator
import com.garretec.tv.BuildConfig
import com.garretec.tv.R
import com.garretec.tv.ui.files.FilesFragment
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.settings.SettingsFragment
import com.garretec.tv.ui.widget.TVNavigationRailView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.android.get
import theme.applyAppTheme
import timber.log.Timber

/**
 * The main screen: a navigation rail with the tabs Home, Discover, Files and Settings, and the
 * content area that shows the selected tab's fragment. It also runs the app-update check and
 * shows its prompts.
 */
class DualTabMainActivity : AppCompatActivity() {
    lateinit var navigationRail: TVNavigationRailView

    /** Counts tab switches; deferred focus work for an older switch compares it and gives up. */
    @JvmField
    var tabSwitchGeneration: Long = 0L

    @JvmField
    var currentFragment: Fragment? = null

    /** Remembers the focused view of each tab, so that coming back to a tab restores it. */
    @JvmField
    val focusManager = AmbientBackground()

    @JvmField
    var updatePromptDialog: AlertDialog? = null

    @JvmField
    var updateCheckInFlight: Boolean = false

    private var updateProgressDialog: AlertDialog? = null
    private var currentTab: Int = -1

    private val updateViewModelLazy = lazy(LazyThreadSafetyMode.NONE, MainTabInitializer(this, 0))
    private val focusTrackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 0))

    /**
     * The app's navigator. What is pushed on it (an item that a launcher program or a search opens
     * through StartupActivity, the next item a details screen opens) shows in a layer over the tabs;
     * its home destination shows the tabs.
     */
    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) { get<Navigator>() }

    /** The navigator's destination shown over the tabs; null while the tabs show. */
    var shownDestination: Destination? = null
        private set

    val updateViewModel: AppUpdateViewModel
        get() = updateViewModelLazy.value as AppUpdateViewModel

    /** The hero backdrop service; only the Home tab shows its background. */
    val focusTracker: BackgroundService
        get() = focusTrackerLazy.value as BackgroundService

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TvUiConfig.createUiContext(newBase, "DualTabMainActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyAppTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dual_tab_main)
        navigationRail = requireViewById(R.id.navigation_rail)
        val contentArea = requireViewById<View>(R.id.main_content_area)
        navigationRail.setContentView(contentArea)
        navigationRail.addItem(R.id.nav_home, R.drawable.ic_nav_home_outline, R.drawable.ic_nav_home_filled, getString(R.string.tab_home), MainTabInitializer(this, 1) as () -> Unit)
        navigationRail.addItem(R.id.nav_discover, R.drawable.ic_nav_discover_outline, R.drawable.ic_nav_discover_filled, getString(R.string.tab_discover), MainTabInitializer(this, 2) as () -> Unit)
        navigationRail.addItem(R.id.nav_files, R.drawable.ic_nav_files_outline, R.drawable.ic_nav_files_filled, getString(R.string.tab_files), MainTabInitializer(this, 3) as () -> Unit)
        navigationRail.addItem(R.id.nav_settings, R.drawable.ic_nav_settings_outline, R.drawable.ic_nav_settings_filled, getString(R.string.tab_settings), MainTabInitializer(this, 4) as () -> Unit)

        // After a re-creation the fragment manager already holds the tabs; they are hidden here
        // and the saved tab is shown again by selectTab.
        val initial = savedInstanceState?.getInt(STATE_TAB, initialTab) ?: intent.getIntExtra(EXTRA_TAB, initialTab)
        for (tag in TAB_TAGS) {
            supportFragmentManager.findFragmentByTag(tag)?.let { supportFragmentManager.beginTransaction().hide(it).commitNow() }
        }
        selectTab(this, initial.coerceIn(0, TAB_TAGS.size - 1))
        navigationRail.post(DualTabMainRunnable(this, 0))

        lifecycleScope.launch { MainTabObserver(this@DualTabMainActivity).observeLifecycle() }
        lifecycleScope.launch { navigator.getState().collect { showDestination(it) } }
        // The update check waits for the first layout, so it never delays the first frame.
        navigationRail.post(DualTabMainRunnable(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, currentTab)
    }

    override fun onStop() {
        super.onStop()
        // The backdrop service is shared; while the main screen is not visible none of its tabs
        // shows a backdrop.
        lifecycleScope.launch(block = HeroBackgroundStopper(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows [destination] in the layer over the tabs; the home destination takes the layer away. */
    fun showDestination(destination: Destination) {
        if (destination == shownDestination) return
        val root = findViewById<ViewGroup>(android.R.id.content)
        var layer = root.findViewById<FrameLayout>(R.id.content)
        if (destination == Destinations.defaultDestination) {
            shownDestination = null
            supportFragmentManager.findFragmentByTag(DESTINATION_TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
            layer?.let { root.removeView(it) }
            return
        }
        if (layer == null) {
            layer = FrameLayout(this).apply { id = R.id.content; setBackgroundColor(android.graphics.Color.BLACK) }
            root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val fragment = destination.fragmentFactory.invoke() as Fragment
        fragment.arguments = destination.arguments
        shownDestination = destination
        Timber.i("[Navigator] show %s", fragment.javaClass.simpleName)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment, DESTINATION_TAG).commit()
    }

    @Deprecated("Routed through the tab fragments first")
    override fun onBackPressed() {
        // Back over a destination returns along the navigator's stack, down to the tabs.
        if (shownDestination != null) {
            if (navigator.canGoBack()) navigator.goBack() else showDestination(Destinations.defaultDestination)
            return
        }
        val fragment = currentFragment
        // A tab that handles back itself (an open sub-page, a dialog) consumes it.
        if (fragment is DetailAware && fragment.onBackPressed()) return
        if (fragment is Cancellable && fragment.isCancelled()) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** True when the view is one of the rail's items or inside one. */
    fun isInRail(view: View): Boolean {
        for (index in 0 until navigationRail.itemCount) {
            val item = navigationRail.findViewById<View>(navigationRail.getItemIdAt(index)) ?: continue
            var current: View? = view
            while (current != null) {
                if (current === item) return true
                current = current.parent as? View
            }
        }
        return false
    }

    private fun showTab(index: Int) {
        val previous = currentTab
        val traceId = SystemClock.uptimeMillis()
        tabSwitchGeneration++
        val generation = tabSwitchGeneration
        val leaving = currentFragment
        if (leaving != null && previous >= 0) {
            focusManager.save(TAB_TAGS[previous], currentFocus, leaving.view)
        }
        val tag = TAB_TAGS[index]
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        if (leaving != null && leaving !== fragment) transaction.hide(leaving)
        if (fragment == null) {
            fragment = createTab(index)
            transaction.add(R.id.fragment_container, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        currentFragment = fragment
        currentTab = index
        syncRail(index)
        Timber.i("[TabSwitch] from=%d to=%d generation=%d", previous, index, generation)
        // Only the Home tab shows the hero backdrop; leaving it stops the backdrop service.
        if (index != 0) {
            lifecycleScope.launch(block = HeroBackgroundStopper(this, null, 0) as suspend CoroutineScope.() -> Unit)
        }
        val view = fragment.view ?: return
        if (previous >= 0) {
            // Deferred to the next frame, when the shown fragment has its views; a newer switch
            // makes both tasks give up.
            view.postOnAnimation(TabSwitchTask(this, generation, view, fragment, index))
            view.post(FocusRestoreRunnable(generation, view, fragment, this))
        } else if (fragment is HasMainFocus) {
            view.post { fragment.requestInitialFocus() }
        }
        view.post(TabTraversalTrace(view, this, generation, view, traceId, index, previous))
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> DiscoverFragment()
        2 -> FilesFragment()
        else -> SettingsFragment()
    }

    private fun syncRail(index: Int) {
        for (position in 0 until navigationRail.itemCount) {
            navigationRail.findViewById<View>(navigationRail.getItemIdAt(position))?.isActivated = position == index
        }
    }

    /**
     * Checks the update server, at most once per interval and never twice at a time. A newer
     * version that is neither skipped nor snoozed is offered in a prompt.
     */
    fun maybeCheckAppUpdate() {
        val now = System.currentTimeMillis()
        if (updateCheckInFlight) return
        if (lastUpdateCheckMillis != 0L && now - lastUpdateCheckMillis < UPDATE_CHECK_INTERVAL_MS) return
        updateCheckInFlight = true
        lastUpdateCheckMillis = now
        val source = MultiTypeHolder(UPDATE_SOURCE_KIND, get<OkHttpClient>(), Json { ignoreUnknownKeys = true })
        val job = lifecycleScope.launch {
            val info = withContext(Dispatchers.IO, BackgroundTask(source, null, 21) as suspend CoroutineScope.() -> AppUpdateInfo?)
            if (info == null) {
                versionFailCount++
                return@launch
            }
            versionFailCount = 0
            if (shouldPrompt(info)) showUpdatePrompt(info)
        }
        job.invokeOnCompletion(ActionHandler(1, this) as (Throwable?) -> Unit)
    }

    private fun shouldPrompt(info: AppUpdateInfo): Boolean {
        val code = info.versionCode ?: return false
        if (!info.hasUpdate || code <= BuildConfig.VERSION_CODE) return false
        // A forced update is always offered; skipping and snoozing apply to optional ones only.
        if (info.forced) return true
        val prefs = getSharedPreferences(UPDATE_PREFS, MODE_PRIVATE)
        if (prefs.getStringSet("skipped_version_codes", emptySet())!!.contains(code.toString())) return false
        if (info.versionName != null && info.versionName == prefs.getString("skipped_version", null)) return false
        val snoozedCode = prefs.getInt("snoozed_version_code", -1)
        val snoozedAt = prefs.getLong("snoozed_at", 0L)
        return !(snoozedCode == code && System.currentTimeMillis() - snoozedAt < UPDATE_SNOOZE_MS)
    }

    private fun showUpdatePrompt(info: AppUpdateInfo) {
        if (updatePromptDialog != null || isFinishing) return
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.update_prompt_title, info.versionName ?: info.versionCode.toString()))
            .setMessage(info.updateDescription)
            .setPositiveButton(R.string.update_prompt_install, UpdateSkipClickListener(this, info, 0))
            .setCancelable(!info.forced)
        if (!info.forced) {
            builder.setNeutralButton(R.string.update_prompt_later, UpdateSkipClickListener(this, info, 2))
            if (info.allowSkip) {
                builder.setNegativeButton(R.string.update_prompt_skip, UpdateSkipClickListener(this, info, 3))
            }
        } else {
            builder.setNegativeButton(R.string.update_prompt_exit, MainDialogListener(this, 1))
        }
        val dialog = builder.create()
        dialog.setOnDismissListener(DialogDismissListener(this, info, 0))
        updatePromptDialog = dialog
        dialog.show()
    }

    /** Remembers that this version was put off; it is offered again after the snooze period. */
    fun saveUpdateSnooze(info: AppUpdateInfo) {
        val code = info.versionCode ?: return
        getSharedPreferences(UPDATE_PREFS, MODE_PRIVATE).edit()
            .putInt("snoozed_version_code", code)
            .putLong("snoozed_at", System.currentTimeMillis())
            .apply()
        Timber.i("[AppUpdate] snoozed versionCode=%d", code)
    }

    /**
     * The permission button of the update dialog: opens the system page where the user allows
     * this app to install packages; a failure to open it is reported in the update state.
     */
    fun onUpdateDialogConfirmed() {
        try {
            startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")))
        } catch (e: Exception) {
            updateViewModel.onLaunchFailed(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the permission page: once installing is allowed the pending update goes on.
        val state = updateViewModel.uiState.value as UpdateDownloadState
        if (state.phase == UpdatePhase.PERMISSION && packageManager.canRequestPackageInstalls()) {
            updateViewModel.resumePending()
        }
    }

    /** Shows the state of a running update: progress while it downloads, a prompt when ready. */
    fun renderUpdateState(state: UpdateDownloadState) {
        updateProgressDialog?.dismiss()
        updateProgressDialog = null
        val info = state.info ?: return
        val dialog = when (state.phase) {
            UpdatePhase.DOWNLOADING, UpdatePhase.VERIFYING -> {
                val total = state.total
                val percent = if (total != null && total > 0L) (state.bytes * 100 / total).toInt() else 0
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.update_prompt_title, info.versionName ?: info.versionCode.toString()))
                    .setMessage(state.message ?: getString(R.string.update_progress, percent))
                    .setNegativeButton(android.R.string.cancel, MainDialogListener(this, 2))
                    .setCancelable(false)
                    .create()
            }
            UpdatePhase.PERMISSION, UpdatePhase.READY, UpdatePhase.INSTALL_PENDING -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.update_prompt_title, info.versionName ?: info.versionCode.toString()))
                    .setMessage(state.message ?: info.updateDescription)
                    .setPositiveButton(R.string.update_prompt_install, MainDialogListener(this, if (state.phase == UpdatePhase.PERMISSION) 3 else 4))
                    .setNegativeButton(if (state.hasInfo()) R.string.update_prompt_exit else R.string.update_prompt_later, ConfirmDialogListener(0, state, this))
                    .setCancelable(false)
                    .create()
            }
            else -> null
        } ?: return
        updateProgressDialog = dialog
        dialog.show()
    }

    companion object {
        const val EXTRA_TAB = "tab"
        private const val DESTINATION_TAG = "navigator_destination"
        private const val STATE_TAB = "dual_tab_current"
        private const val UPDATE_PREFS = "garretec_update_prefs"
        private const val UPDATE_CHECK_INTERVAL_MS = 6 * 60 * 60 * 1000L
        private const val UPDATE_SNOOZE_MS = 24 * 60 * 60 * 1000L

        /** The kind under which the update check's HTTP client and JSON reader are held. */
        private const val UPDATE_SOURCE_KIND = 0

        /** Tags of the tab fragments, in rail order; the focus memory is keyed by them too. */
        private val TAB_TAGS = arrayOf("home_fragment", "discover_fragment", "files_fragment", "settings_fragment")

        @JvmField
        val NO_OP: Int = 0

        /** The tab shown when the screen opens without a saved or requested tab (Home). */
        @JvmField
        val initialTab: Int = 0

        @JvmField
        var lastUpdateCheckMillis: Long = 0L

        @JvmField
        var versionFailCount: Int = 0

        @JvmStatic
        fun selectTab(activity: DualTabMainActivity, index: Int) {
            if (index == activity.currentTab && activity.currentFragment != null) return
            activity.showTab(index)
        }

        @JvmStatic
        fun getCurrentTab(activity: DualTabMainActivity): Int = activity.currentTab

        /** The first focusable, shown view in the tree under view (view itself included). */
        @JvmStatic
        fun findFirstFocusable(view: View): View? {
            if (view.isFocusable && view.isShown) return view
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    findFirstFocusable(view.getChildAt(index))?.let { return it }
                }
            }
            return null
        }

        /** Puts focus on the current tab's rail item. */
        @JvmStatic
        fun restoreRailFocus(activity: DualTabMainActivity) {
            val id = activity.navigationRail.getItemIdAt(maxOf(activity.currentTab, 0))
            if (id != -1) activity.navigationRail.findViewById<View>(id)?.requestFocus()
        }
    }
}
