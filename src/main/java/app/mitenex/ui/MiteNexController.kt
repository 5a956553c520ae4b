/*
 * Plays an inline trailer in a web-backed MiteNexView layered behind the details screen's poster,
 * and ties it to the activity lifecycle. Lifecycle callbacks and updateActive decide whether
 * playback is allowed. maybeLoadTrailer builds the view in a coroutine after awaitMemoryRecovery,
 * and release tears it down. Each release bumps sessionId, so coroutines launched for an earlier
 * session drop their work. updateFade cross-fades the trailer against the poster and shows the
 * sound button, while applyMuteState and evaluateTrailerScript push play, pause and mute commands
 * into the page; a watchdog fails the session when playback never starts.
 */
package app.mitenex.ui

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout

import androidx.compose.foundation.text.selection.MultiRoleHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.ui.itemdetail.mitenex.MiteNexWebViewFactory

import com.garretec.tv.R
import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity

import app.episodes.BackdropFadeLayout
import app.episodes.DetailsStateSupplier
import app.hero.trailer.MiteNexEnvironment
import app.hero.trailer.TrailerPicker
import app.items.TrailerInfo
import timber.log.Timber
import app.nav.SwitchLambda
import app.settings2.AppPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself on the activity lifecycle when constructed and unregisters in onDestroy; its
 * coroutines run in the activity's lifecycleScope.
 */
class MiteNexController(
    @JvmField val activity: LocalDetailsActivity,
    private val container: BackdropFadeLayout,
    private val posterView: AsyncImageView,
    private val playerState: DetailsStateSupplier,
    private val buttonConfigurator: SwitchLambda
) : DefaultLifecycleObserver {
    private val preferences = AppPreferences(activity)
    val selectionState = MultiRoleHelper(activity)
    @JvmField val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    
    @JvmField var trailerSource: TrailerInfo? = null
    /**
     * Captured by each launched coroutine and compared later; any mismatch means a release
     * happened in between.
     */
    @JvmField var sessionId = 0
    var loadJob: Job? = null
    var disposeJob: Job? = null
    @JvmField var readyWatchdogJob: Job? = null
    @JvmField var fadeJob: Job? = null
    
    var trailerView: MiteNexView? = null
    /** The trailer view, under the name the letterbox sampling (DownloadPollingCoroutine.kt) reads. */
    val heroView: MiteNexView? get() = trailerView
    var soundButton: Button? = null
    var cachedPlayButton: Button? = null
    
    @JvmField var hasTrailer = false
    @JvmField var playing = false
    /**
     * -1 can never equal a computed alpha, which lies in 0..1, so the first updateFade after a
     * release always animates.
     */
    var lastAlpha = -1f
    @JvmField var active = false
    var failed = false
    @JvmField var suspended = false
    /**
     * At 0.35 or more, isPlaybackAllowed is false and the fade alpha reaches 0.
     */
    @JvmField var panelProgress = 0f
    var startTimeMs = 0L
    @JvmField var playbackPositionMs = 0L
    @JvmField var pendingDuck: Long? = null
    /**
     * The last mute value sent to the page; null forces the next applyMuteState to send it again.
     */
    var appliedMuted: Boolean? = null
    /**
     * Read from preferences as a Boolean, then reread on every resume so changes made elsewhere
     * are picked up.
     */
    var muted = preferences.get(AppPreferences.PREF_MUTED) as Boolean
    @JvmField var pendingResume = false
    /** Set once an unplayable trailer was replaced by an alternate; a second one fails the session. */
    @JvmField var pendingRelease = false
    val createdAtMs = SystemClock.elapsedRealtime()
    /**
     * When non-null, this is an elapsedRealtime instant that awaitMemoryRecovery waits for before
     * it checks memory again.
     */
    @JvmField var deadlineMs: Long? = null
    var lowMemoryDeferred = false
    var memoryChecked = false
    /**
     * savedKeys and tmdbKeys are the two candidate lists resolveTrailerKey tries, in that order.
     */
    var savedKeys: List<TrailerInfo> = emptyList()
    var tmdbKeys: List<TrailerInfo> = emptyList()

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * suspended and muted are refreshed before loading, because maybeLoadTrailer and updateActive
     * both read them.
     */
    override fun onResume(owner: LifecycleOwner) {
        suspended = false
        muted = preferences.get(AppPreferences.PREF_MUTED) as Boolean
        maybeLoadTrailer()
        updateActive(reason = "resume", force = false)
    }

    /**
     * active is cleared first, so scheduleReadyCheck only cancels the watchdog and applyMuteState
     * computes muted=true before the page and WebView are paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        active = false
        pendingDuck = null
        scheduleReadyCheck()
        applyMuteState()
        evaluateTrailerScript("trailerPause()")
        trailerView?.browser?.onPause()
        updateFade()
        log("active=false reason=pause")
    }

    override fun onStop(owner: LifecycleOwner) {
        release(reason = "stop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release(reason = "destroy")
        activity.lifecycle.removeObserver(this)
    }

    /**
     * Recomputes whether the trailer may play. Only a change, or force, switches the page between
     * play and fade-out-pause, but the fade is always re-evaluated. Clearing appliedMuted on
     * deactivation makes the next activation resend the mute state.
     */
    fun updateActive(reason: String, force: Boolean) {
        val next = !failed && 
            trailerView != null && 
            isPlaybackAllowed()
        
        if (force || active != next) {
            active = next
            log(message = "active=$active reason=$reason")
            
            if (!active) pendingDuck = null
            scheduleReadyCheck()
            
            if (hasTrailer) {
                if (active) {
                    trailerView?.browser?.onResume()
                    applyMuteState()
                    evaluateTrailerScript("trailerPlay()")
                } else {
                    evaluateTrailerScript("trailerFadeOutPause()")
                    appliedMuted = null
                }
            }
        }
        updateFade()
    }

    /**
     * playerState returning true blocks playback, as do being below RESUMED, suspended, or a panel
     * at 0.35 or more.
     */
    private fun isPlaybackAllowed(): Boolean {
        return activity.lifecycle.currentState >= Lifecycle.State.RESUMED && 
            !(playerState.invoke() as Boolean) && 
            !suspended && 
            panelProgress < 0.35f
    }

    /**
     * Does nothing without a key, after a failure, while suspended, while a load is running, once
     * a view exists, or before RESUMED. With a memory deadline pending, playback must also be
     * allowed.
     */
    fun maybeLoadTrailer() {
        val source = trailerSource ?: return
        val key = source.key ?: return
        if (failed || suspended) return
        
        if (loadJob?.isActive == true || trailerView != null || activity.lifecycle.currentState < Lifecycle.State.RESUMED) return
        if (deadlineMs != null && !isPlaybackAllowed()) return
        
        // Taken before the suspension in awaitMemoryRecovery; if a release runs meanwhile, the
        // check below discards the result.
        val currentSession = sessionId
        loadJob = activity.lifecycleScope.launch {
            if (!awaitMemoryRecovery(this@MiteNexController)) return@launch
            if (currentSession != sessionId || trailerView != null) return@launch
            
            val env = collectDeviceCapabilities(logDetails = true)
            val view = MiteNexView(activity, this@MiteNexController, env, key, currentSession)
            // Starts invisible; updateFade raises it only once the trailer is playing and active.
            view.alpha = 0f
            trailerView = view
            
            // Index 0 places the trailer beneath the container's other children, such as the
            // poster overlay.
            container.addView(view, 0)
            addSoundButton(this@MiteNexController)
            updateFade()
            updateActive(reason = "prepared", force = false)
        }
    }

    /**
     * Nothing in this class resets failed, so once it is set, later loads and activations are
     * refused.
     */
    fun markFailed(reason: String) {
        failed = true
        deadlineMs = null
        log("failed reason=$reason")
        release("failed")
    }

    /**
     * sessionId is bumped first so that coroutines already past a suspension see a stale session.
     * The page is told to dispose while still attached, then the WebView is detached, its bridge
     * removed, loading stopped and blanked, and finally destroyed.
     */
    fun release(reason: String) {
        sessionId++
        loadJob?.cancel(null)
        loadJob = null
        readyWatchdogJob?.cancel(null)
        fadeJob?.cancel(null)
        disposeJob?.cancel(null)
        
        hasTrailer = false
        playing = false
        active = false
        playbackPositionMs = 0L
        pendingDuck = null
        appliedMuted = null
        
        val view = trailerView
        if (view != null) {
            view.animate().cancel()
            val browser = view.browser
            if (browser != null) {
                try {
                    browser.evaluateJavascript("if(window.trailerDispose)trailerDispose();", null)
                } catch (e: Exception) {
                }
                (browser.parent as? ViewGroup)?.removeView(browser)
                browser.removeJavascriptInterface("AndroidBridge")
                browser.stopLoading()
                browser.loadUrl("about:blank")
                browser.destroy()
            }
            container.removeView(view)
            log("release reason=$reason")
        }
        
        trailerView = null
        lastAlpha = -1f
        
        // The poster snaps back to full opacity with no animation.
        posterView.run {
            animate().cancel()
            alpha = 1f
        }
        setSoundButtonVisible(false)
    }

    /**
     * Runs only while active and not playing. For example, with hasTrailer true it logs at 20 s
     * and fails the session at 25 s; otherwise it logs at 15 s and fails at 20 s, unless the
     * session changed or playback started.
     */
    private fun scheduleReadyCheck() {
        readyWatchdogJob?.cancel(null)
        if (active && !playing) {
            val currentSession = sessionId
            val triggerVariant = if (hasTrailer) "first_playback" else "player_ready"
            val delayMs = if (hasTrailer) 20000L else 15000L
            
            readyWatchdogJob = activity.lifecycleScope.launch {
                delay(delayMs)
                log("$triggerVariant did not start after ${delayMs / 1000}s")
                delay(5000L)
                if (sessionId == currentSession && active && !playing) {
                    markFailed("$triggerVariant did not start before watchdog fallback")
                }
            }
        }
    }

    /**
     * Gathers the inputs for MiteNexEnvironment and optionally logs RAM, WebView provider and
     * density.
     */
    fun collectDeviceCapabilities(logDetails: Boolean): MiteNexEnvironment {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        
        val webViewPackage = if (Build.VERSION.SDK_INT >= 26) {
            WebView.getCurrentWebViewPackage()
        } else {
            // Before API 26 the provider is looked up from the setting, then from the known WebView packages.
            val packageNames = listOfNotNull(Settings.Global.getString(activity.contentResolver, "webview_provider")) +
                listOf("com.google.android.webview", "com.android.webview", "com.android.chrome")
            // Takes the first installed package whose enabled flag is not false; a missing
            // applicationInfo still counts as usable.
            packageNames.firstNotNullOfOrNull { 
                try {
                    val info = activity.packageManager.getPackageInfo(it, 0)
                    if (info.applicationInfo?.enabled != false) info else null
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }
        
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        
        if (logDetails) {
            log("env ram=${memoryInfo.totalMem / 1048576}MB lowRam=${activityManager.isLowRamDevice} webview=${webViewPackage?.packageName}/${webViewPackage?.versionName} density=${activity.resources.displayMetrics.density}")
        }
        
        // Low memory means the low-RAM flag or under 2,000,000,000 bytes total. Reduced motion
        // means an animator scale of 0. The network counts as metered unless NOT_METERED is
        // present, which includes having no active network at all.
        return MiteNexEnvironment(
            preferences.get(AppPreferences.PREF_TRAILERS_ENABLED) as Boolean,
            activityManager.isLowRamDevice || memoryInfo.totalMem < 2000000000L,
            !MiteNexWebViewFactory.unavailable && webViewPackage != null,
            webViewPackage?.versionName,
            Settings.Global.getFloat(activity.contentResolver, "animator_duration_scale", 1f) == 0f,
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true,
            connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        )
    }

    /**
     * Saved keys win; TMDB keys are consulted only when the first pick returns null. Both picks
     * receive the seen ids.
     */
    fun resolveTrailerKey(): TrailerInfo? {
        return TrailerPicker.pickBestTrailer(savedKeys, TrailerPicker.seenIds) 
            ?: TrailerPicker.pickBestTrailer(tmdbKeys, TrailerPicker.seenIds)
    }

    /**
     * Example: muted=false, active=true, playing=false gives shouldMute=true, so audio stays
     * silent until playback starts. The script runs only when the value changes.
     */
    fun applyMuteState() {
        if (!hasTrailer) return
        val shouldMute = muted || !active || !playing
        if (appliedMuted != shouldMute) {
            appliedMuted = shouldMute
            evaluateTrailerScript("trailerSetMuted($shouldMute)")
            log("audio applied muted=$shouldMute active=$active playing=$playing owner=chromium")
        }
    }

    /**
     * Example: panelProgress 0.175 gives 1 - 0.5 = 0.5, and 0.35 or more gives 0. Fading out takes
     * 150 ms and fading in 800 ms, and the poster always animates to 1 - alpha.
     */
    fun updateFade() {
        val alpha = if (playing && active) {
            (1f - panelProgress / 0.35f).coerceIn(0f, 1f)
        } else 0f
        
        val view = trailerView
        if (view != null && lastAlpha != alpha) {
            lastAlpha = alpha
            view.animate().cancel()
            posterView.animate().cancel()
            
            val duration = if (alpha == 0f) 150L else 800L
            view.animate().alpha(alpha).setDuration(duration).start()
            posterView.animate().alpha(1f - alpha).setDuration(duration).start()
        }
        setSoundButtonVisible(playing && view != null)
    }

    /**
     * Before hiding a focused button, focus moves to the nearest earlier visible, focusable,
     * enabled sibling. Failing that, it goes to the tagged play button, then to the view below the
     * play button.
     */
    private fun setSoundButtonVisible(visible: Boolean) {
        val button = soundButton ?: return
        if (!visible && button.hasFocus()) {
            // Move focus off the button before it disappears.
            val parent = button.parent as? LinearLayout
            val targetButton = parent?.let { layout ->
                ((layout.indexOfChild(button) - 1).downTo(0))
                    .map { layout.getChildAt(it) }
                    .firstOrNull { it.visibility == View.VISIBLE && it.isFocusable && it.isEnabled }
            }
            val content = activity.window.decorView.findViewWithTag<Button>("play_button")
            val focused = targetButton?.requestFocus() == true || 
                (content != null && content.isEnabled && content.visibility == View.VISIBLE && content.requestFocus()) || 
                content?.nextFocusDownId?.let { activity.window.decorView.findViewById<View>(it)?.requestFocus() } == true
            log("sound focus restored=$focused before hiding")
        }
        
        button.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            isFocusable = visible
            text = activity.getString(if (muted) R.string.detail_hero_trailer_unmute else R.string.detail_hero_trailer_mute)
            // Right and up point back at the button itself so D-pad focus cannot leave that way.
            // Down follows the play button's down target, or -1 without one.
            nextFocusRightId = id
            nextFocusUpId = id
            nextFocusDownId = activity.window.decorView.findViewWithTag<Button>("play_button")?.nextFocusDownId ?: -1
        }
    }

    /** The sound button: flips and saves the mute setting, and applies it to the playing trailer. */
    fun toggleMute() {
        muted = !muted
        preferences.set(AppPreferences.PREF_MUTED, muted)
        log("sound toggled muted=$muted")
        applyMuteState()
        setSoundButtonVisible(playing && trailerView != null)
    }

    /**
     * Silently a no-op when there is no view or no browser.
     */
    fun evaluateTrailerScript(script: String) {
        trailerView?.browser?.evaluateJavascript(script, null)
    }

    /**
     * Each line carries the current key and the milliseconds since this controller was created.
     */
    fun log(message: String) {
        Timber.i("[MiteNexTV] %s key=%s elapsedMs=%d", message, trailerSource?.key, SystemClock.elapsedRealtime() - createdAtMs)
    }

    companion object {
        @JvmStatic
        suspend fun awaitMemoryRecovery(miteNexController: MiteNexController): Boolean {
            while (true) {
                if (!miteNexController.isPlaybackAllowed()) {
                    miteNexController.log(message = "memory recovery deferred reason=inactive")
                    return false
                }
                val deadline = miteNexController.deadlineMs ?: return true
                val remaining = deadline - SystemClock.elapsedRealtime()
                if (remaining > 0L) {
                    delay(remaining)
                    continue
                }
                val info = withContext(Dispatchers.Default) {
                    ActivityManager.MemoryInfo().also { miteNexController.activityManager.getMemoryInfo(it) }
                }
                if (!miteNexController.isPlaybackAllowed()) {
                    miteNexController.log(message = "memory recovery deferred reason=inactive")
                    return false
                }
                // A new deadline set while memory was being read means this reading is stale.
                if (miteNexController.deadlineMs != deadline) continue

                miteNexController.deadlineMs = null
                miteNexController.memoryChecked = true
                miteNexController.log(
                    message = "memory recovery lowMemory=${info.lowMemory} freeMb=${info.availMem / 0x100000} thresholdMb=${info.threshold / 0x100000}"
                )
                if (info.lowMemory) {
                    miteNexController.markFailed(reason = "memory still low retryExhausted=true")
                    return false
                }
                return true
            }
        }

        @JvmStatic
        fun addSoundButton(miteNexController: MiteNexController) {
            miteNexController.run {
                if (soundButton != null) return
                val button = cachedPlayButton ?: activity.window.decorView.findViewWithTag<Button>("play_button") ?: return
                
                val parent = button.parent as? LinearLayout ?: return
                val soundButton = Button(activity).apply {
                    id = View.generateViewId()
                    tag = "hero_sound_button"
                    text = activity.getString(R.string.detail_hero_trailer_mute)
                    textSize = 18f
                    setTextColor(-1)
                    background = activity.getDrawable(R.drawable.btn_secondary_garretec)
                    visibility = View.GONE
                    isFocusable = false
                    
                    // 140 dp wide, wrap_content (-2) high, with a 12 dp left margin, all scaled by
                    // display density.
                    layoutParams = LinearLayout.LayoutParams((140 * resources.displayMetrics.density).toInt(), -2).apply {
                        leftMargin = (12 * resources.displayMetrics.density).toInt()
                    }
                    
                    setOnClickListener { miteNexController.toggleMute() }
                    // The configurator sees the finished button before it is attached to the
                    // layout.
                    buttonConfigurator.invoke(this@apply)
                }
                
                val relativeLayoutIndex = (0 until parent.childCount).firstOrNull { parent.getChildAt(it) is LinearLayout }
                parent.addView(soundButton, relativeLayoutIndex ?: parent.childCount)
                this.soundButton = soundButton
            }
        }
    }
}
