/*
 * Hosts the browsing screens. onCreate checks for a session, wires the player and navigator flows,
 * pushes the first destination on a fresh start, inflates the layout and sets its Compose content.
 * Key and touch input first passes through playerState: while loadingState is true, events are
 * consumed and reported to updateState. Key callbacks that get past that check are offered to the
 * fragment tree, deepest children first. Lifecycle hooks toggle playerState.loaded, sync
 * watch-next, queue a channel worker and release the player. A PLAY_VIDEO intent routes the first
 * queued item to the local video player.
 */
package com.garretec.tv.ui.browsing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.audio.d0_2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.metadata.CompositeHelper
import channels.wrapChannelCopier
import com.garretec.tv.R
import com.garretec.tv.integration.LeanbackChannelWorker
import com.garretec.tv.ui.startup.StartupActivity
import composables.AnchorInfo
import app.tv.layout.UiConfig.wrapForLandscape
import app.detail.HeroViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.Destination
import app.navigation.FragmentSupplier
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.playback.SettingsStore
import app.session2.AuthRepository
import app.session2.ServiceTypeC
import timber.log.Timber

/** Main browsing activity - hosts all the browsing screens */
class MainActivity : FragmentActivity() {
    /**
     * Assigned in onCreate only after the required views are found; reading it earlier throws,
     * because the property is lateinit.
     */
    lateinit var binding: CompositeHelper
    val navigator by inject<Navigator>()
    private val sessionState by inject<AuthRepository>()
    private val serverState by inject<ServiceTypeC>()
    /**
     * Obtained as an activity-scoped view model, unlike the other injected dependencies; the input
     * gating, pause and resume logic all go through it.
     */
    val playerState by viewModel<HeroViewModel>()
    private val workManager by inject<WorkManager>()
    private val pendingQueue by inject<SettingsStore>()
    private val libraryState by inject<LibraryViewModel>()
    /**
     * Used only in onStop, to release the player.
     */
    private val playbackState by inject<FileWriterFactory>()

    /** Back-button handler: hands back presses to [navigator]. */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the navigator cannot go back, the press is consumed without effect. The state
            // flow collected in onCreate disables this callback in that case, so the press reaches
            // the next handler instead.
            if (navigator.canNavigateBack) {
                navigator.navigateBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and again in onResume.
        wrapChannelCopier(this)
        super.onCreate(savedInstanceState)
        // If there is no session, the activity is already finishing, so none of the setup below
        // runs.
        if (!ensureSession()) return
        // Collected only while RESUMED, and updateState gets the negated value: a visibleState of
        // true is passed on as false.
        playerState.visibleState.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                withContext(Dispatchers.Main) {
                    playerState.updateState(!it)
                }
            }
            .launchIn(lifecycleScope)

        onBackPressedDispatcher.addCallback(this, backCallback)

        // Skipped when the activity is recreated with saved state, so the initial push happens
        // only on a fresh start.
        if (savedInstanceState == null) {
            navigator.push(null, true)
        }

        // Keeps backCallback enabled exactly when the navigator can go back.
        navigator.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { backCallback.isEnabled = it.canNavigateBack }
            .launchIn(lifecycleScope)

        Timber.tag("MainActivity")
        Timber.i("Using standard layout")
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each required view throws a NullPointerException naming the missing resource id;
        // screensaver and test_container are only checked, not kept.
        val standard_background = view.findViewById<ComposeView?>(R.id.background) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.background)}")
        val content_view = view.findViewById<DestinationFragmentView?>(R.id.content_view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.content_view)}")
        view.findViewById<ComposeView?>(R.id.screensaver) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.screensaver)}")
        val settings = view.findViewById<ComposeView?>(R.id.settings) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.settings)}")
        view.findViewById<FrameLayout?>(R.id.test_container) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.test_container)}")
        // The layout's root must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        val composite = CompositeHelper()
        composite.primary = root
        composite.secondary = content_view
        composite.tertiary = settings
        binding = composite
        standard_background.setContent(AnchorInfo.selectableId)
        (binding.tertiary as ComposeView).setContent(AnchorInfo.footer)
        setContentView(binding.primary as RelativeLayout)
        // Runs on the IO dispatcher. onResume launches the same sync, so it runs twice on a fresh
        // start.
        lifecycleScope.launch(Dispatchers.IO) {
            LeanbackChannelHelper.syncWatchNext(
                this@MainActivity
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(wrapForLandscape(newBase, "MainActivity"))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When d0_2.d(event) is false and loading is active, the event is consumed. updateState
        // gets true only on ACTION_UP: pressing a key sends false, releasing it sends true.
        val isMediaEvent = d0_2.d(event)
        if (!isMediaEvent && playerState.loadingState.value) {
            val IS_TV = event.action == KeyEvent.ACTION_UP
            playerState.updateState(IS_TV)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val isMediaEvent = d0_2.d(event)
        // Same gating as dispatchKeyEvent, applied to shortcut events.
        if (!isMediaEvent && playerState.loadingState.value) {
            val IS_TV = event.action == KeyEvent.ACTION_UP
            playerState.updateState(IS_TV)
            return true
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // While loading, every touch is consumed and reported as true, with no d0_2 check.
        if (playerState.loadingState.value) {
            playerState.updateState(true)
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 确保有活动的 session 和 server
     * 如果没有，跳转到 StartupActivity
     * @return true 如果有 session，false 如果已跳转
     */
    fun ensureSession(): Boolean {
        val session = sessionState.session.value
        val server = serverState.server.value

        // If either the session or the server is missing, the activity opens StartupActivity and
        // finishes itself.
        if (session == null || server == null) {
            Timber.w("Activity ${MainActivity::class.simpleName} started without a session, bouncing to StartupActivity")
            startActivity(Intent(this, StartupActivity::class.java))
            finish()
            return false
        }

        return true
    }

    /**
     * 处理播放请求
     * 从队列中获取第一个视频项目,路由到LocalVideoPlayerFragment
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent) // 更新 intent

        // 检查是否是播放请求
        if (intent.action == "com.garretec.tv.action.PLAY_VIDEO") {
            // 清除 action
            intent.action = null

            // 从队列中获取第一个视频项目
            val queue = pendingQueue.items
            if (queue.isNotEmpty()) {
                // Only the first queued item is used; the rest of the queue is left as it is.
                val item = queue[DEFAULT_INDEX]

                // 直接路由到LocalVideoPlayerFragment
                val path = item.path
                // A null or blank path only logs a warning; a missing name falls back to "Video".
                if (!path.isNullOrBlank()) {
                    Timber.d("Deep Link: Protected Local/WebDAV item detected, routing to LocalVideoPlayerFragment. Path: ${item.path}")
                    val destination = Destination(
                        FragmentSupplier.localVideoPlayerFragment,
                        bundleOf(
                            "video_uri" to path,
                            "video_title" to (item.name ?: "Video")
                        )
                    )
                    navigator.navigate(destination)
                } else {
                    // 没有路径,无法播放
                    Timber.w("Deep Link: Item has no local path, no player available. Ignoring play request")
                }
            } else {
                Timber.w("Deep Link: Video queue is empty, ignoring play request")
                // 显示错误提示
                Toast.makeText(this, "播放队列为空", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Fragments get the key first; super is called only when no fragment handled it. The same
        // applies to long press and key down below.
        return dispatchKeyToFragments(keyCode, event) || super.onKeyUp(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return dispatchKeyToFragments(keyCode, event) || super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return dispatchKeyToFragments(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // onPause sets loaded to true and onResume sets it to false; both then call
        // updateState(true).
        playerState.loaded = true
        playerState.updateState(true)
    }

    override fun onResume() {
        super.onResume()
        // A session lost while in the background sends the user back to StartupActivity here as
        // well.
        if (!ensureSession()) {
            return
        }

        wrapChannelCopier(this)

        playerState.loaded = false
        playerState.updateState(true)

        lifecycleScope.launch(Dispatchers.IO) {
            LeanbackChannelHelper.syncWatchNext(
                this@MainActivity
            )
        }
    }

    override fun onStop() {
        super.onStop()

        // Each stop enqueues a new one-time request; nothing here makes the request unique, so
        // repeated stops queue several.
        workManager.enqueue(OneTimeWorkRequestBuilder<LeanbackChannelWorker>().build())

        lifecycleScope.launch(Dispatchers.IO) {
            // Launched in lifecycleScope, so this job is cancelled if the activity is destroyed
            // before it runs.
            playbackState.releasePlayer()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every user interaction reports false to updateState, and this also runs for events that
        // the dispatch overrides consume.
        playerState.updateState(false)
    }

    /**
     * 将按键事件向下分发给所有片段及它们的子片段。
     *
     * 如果有未被处理的事件，会在片段层级中逐级向下递归，
     * 直到找到消费该事件的组件或遍历结束
     */
    fun dispatchKeyToFragments(keyCode: Int, event: KeyEvent?): Boolean {
        // 加载状态下，MainActivity 自己消费所有按键，不转发给子组件
        val isLoading = playerState.loadingState.value
        // Repeats the loading gate from dispatchKeyEvent for key callbacks that reach this point.
        if (isLoading) {
            playerState.updateState(event?.action == KeyEvent.ACTION_UP)
            return true
        }
        val fragments = supportFragmentManager.fragments
        if (fragments.isEmpty()) return false

        // Top-level fragments are tried in FragmentManager order; the first one whose subtree
        // returns true stops the loop.
        fragments.forEach { fragment ->
            val handled = dispatchKeyToChildren(fragment, keyCode, event)
            if (handled) return true
        }
        return false
    }

    fun dispatchKeyToChildren(fragment: Fragment, keyCode: Int, event: KeyEvent?): Boolean {
        val childFragments = fragment.childFragmentManager.fragments
        // Children are searched recursively before the fragment itself, and any stops at the first
        // true. Example: parent P with children A and B tries A's subtree, then B's, then P only
        // if neither handled the key.
        val handledByChild = childFragments.isNotEmpty() && childFragments.any { child ->
            dispatchKeyToChildren(child, keyCode, event)
        }
        if (handledByChild) return true
        // 如果没有子片段处理，则尝试将事件交给当前片段自身
        return if (fragment is View.OnKeyListener) {
            // currentFocus may be null, and it is passed on as the view argument.
            fragment.onKey(currentFocus, keyCode, event)
        } else {
            false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
