/*
 * Hosts a local video player fragment in a landscape-wrapped activity and routes remote-control
 * keys to it before normal dispatch. onCreate copies intent extras into fragment arguments, but
 * only on first creation; after recreation the fragment manager restores the fragment itself.
 * dispatchKeyEvent tries three handlers in a fixed order: the up-next and segment-skip prompts,
 * then the retry and error screen, then controller navigation. The first handler that returns true
 * consumes the key. Controller navigation branches on the fragment's PlayerFocusPilot focus state
 * and then moves focus, seeks or toggles playback. Fragment state such as the skipper, the skip
 * controller, the retry flags and the focus pilot is read fresh on every key, so nothing is cached
 * in the activity.
 */
package com.garretec.tv.ui.player.local

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import com.garretec.tv.R
import com.garretec.tv.ui.auth.EvvaNorAuthActivity
import app.tv.layout.UiConfig
import timber.log.Timber
import app.player2.FocusState
import app.player2.PlayerFocusPilot

/**
 * Marked UnstableApi so the activity and the fragment it hosts can use Media3 APIs that carry that
 * annotation.
 */
@UnstableApi
class LocalPlayerActivity : FragmentActivity() {
    /**
     * The context returned by UiConfig.wrapForLandscape replaces the base context, so every
     * resource and configuration lookup through this activity goes through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            UiConfig.wrapForLandscape(newBase, "LocalPlayerActivity")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No layout XML is used, so the container gets a generated id; the fragment transaction
        // below needs a view id to place the fragment into.
        val root = FrameLayout(this).apply {
            id = View.generateViewId()
        }
        setContentView(root)

        // When savedInstanceState is non-null the method returns here. The fragment manager then
        // keeps its restored fragment, and no second player is added. The local name shadows the
        // property only on the first-launch path.
        val supportFragmentManager = this.supportFragmentManager.takeIf { savedInstanceState == null }
            ?: return
        // Without a video_uri there is nothing to play, so the activity finishes at once and
        // leaves only the empty container.
        val uri = intent.getStringExtra("video_uri") ?: run {
            finish()
            return
        }
        // A missing title falls back to "Video"; the other extras below are copied under the same
        // keys they use in the intent.
        val title = intent.getStringExtra("video_title") ?: "Video"
        val startPositionTicks = intent.getLongExtra("start_position_ticks", 0L)

        val fragment = LocalVideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putString("video_uri", uri)
                putString("video_title", title)
                putString("logo_url", intent.getStringExtra("logo_url"))
                // The start position is forwarded only when it is positive. A missing extra reads
                // as 0, so in that case the argument stays absent rather than being stored as 0.
                if (startPositionTicks > 0) putLong("start_position_ticks", startPositionTicks)
                putBoolean("ignore_history", intent.getBooleanExtra("ignore_history", false))
                putString("source_id", intent.getStringExtra("source_id"))
                // source_id, version_key and logo_url may be null, and they are stored as null
                // strings; the boolean extras default to false.
                putString("version_key", intent.getStringExtra("version_key"))
                putBoolean("explicit_start", intent.getBooleanExtra("explicit_start", false))
                putBoolean("can_switch_version", intent.getBooleanExtra("can_switch_version", false))
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // The tag must match the one findPlayerFragment looks up first.
            replace(root.id, fragment, "local_video_player_fragment")
            commit()
        }
    }

    /**
     * Each handler short-circuits the next, so skip prompts take priority over retry handling, and
     * retry handling over controller navigation. If there is no player fragment, or no handler
     * consumes the key, default dispatch runs (focus search, back press).
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val fragment = findPlayerFragment() ?: return super.dispatchKeyEvent(event)

        if (!dispatchSegmentSkipKeyEvent(event, fragment) &&
            !dispatchRetryKeyEvent(event, fragment) &&
            !dispatchControlPanelKeyEvent(event, fragment)
        ) {
            return super.dispatchKeyEvent(event)
        }
        return true
    }

    /**
     * Tries the tag first, then falls back to the first attached LocalVideoPlayerFragment, so a
     * fragment that is present under another tag is still found.
     */
    private fun findPlayerFragment(): LocalVideoPlayerFragment? {
        return supportFragmentManager.findFragmentByTag("local_video_player_fragment") as? LocalVideoPlayerFragment
            ?: supportFragmentManager.fragments.filterIsInstance<LocalVideoPlayerFragment>().firstOrNull()
    }

    /**
     * Handles two overlays in turn and returns true when the key is consumed. The up-next prompt
     * acts only while it has a next item and is not hidden. The segment skip button acts only
     * while its view is visible and its controller is not hidden.
     */
    private fun dispatchSegmentSkipKeyEvent(event: KeyEvent, fragment: LocalVideoPlayerFragment): Boolean {
        val upNextSkipper = fragment.upNextSkipper
        if (upNextSkipper != null && upNextSkipper.nextItem != null && !upNextSkipper.isHidden()) {
            val leftButton = upNextSkipper.leftButton
            val rightButton = upNextSkipper.rightButton
            // Center and Enter are consumed on both DOWN and UP, so default handling never clicks
            // the focused view a second time. The click fires once, on a non-canceled UP. It goes
            // to the right button when that button has focus, and otherwise to the left button,
            // even if neither has focus.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    if (rightButton.hasFocus()) rightButton.performClick() else leftButton.performClick()
                }
                return true
            }
            // Keys other than back, left and right (for example up and down) are not consumed
            // here, and they fall through to the skip button checks below even while the up-next
            // prompt shows.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        upNextSkipper.close("remote_back")
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        leftButton.requestFocus()
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        rightButton.requestFocus()
                        return true
                    }
                }
            }
        }

        val skipButtonController = fragment.skipButtonController ?: return false
        val sb = skipButtonController.skipButton
        if (sb.visibility != View.VISIBLE || skipButtonController.isHidden()) return false

        val isOk = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            event.keyCode == KeyEvent.KEYCODE_ENTER
        val hasSkipFocus = sb.hasFocus()

        // Uses the same DOWN/UP pattern as the up-next prompt: the press is swallowed on DOWN and
        // the click happens once, on a non-canceled UP.
        if (hasSkipFocus && isOk) {
            if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                sb.performClick()
            }
            return true
        }

        if (event.action == KeyEvent.ACTION_DOWN) {
            // Back or any arrow key pressed while the skip button has focus records "remote_leave"
            // and dismisses the button. The key itself is consumed, so it neither moves focus nor
            // leaves the player.
            if (hasSkipFocus && setOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT).contains(event.keyCode)) {
                skipButtonController.segmentFlow.track("remote_leave")
                skipButtonController.dismiss()
                return true
            }
            // When the skip button shows but lacks focus, UP pulls focus to it. In seek mode UP is
            // not taken here and goes on to the later handlers.
            if (!hasSkipFocus && !skipButtonController.isInSeekMode() && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                Timber.d("[Segment][Focus] remote UP focuses skip prompt")
                sb.requestFocus()
                return true
            }
        }

        return false
    }

    /**
     * Both checks act only on the first DOWN of a key (repeatCount 0), so holding a key down does
     * not fire repeated fallbacks or retries.
     */
    private fun dispatchRetryKeyEvent(event: KeyEvent, fragment: LocalVideoPlayerFragment): Boolean {
        if (fragment.isRetrying && fragment.canSwitchVersion() &&
            event.action == KeyEvent.ACTION_DOWN &&
            event.repeatCount == 0 &&
            event.keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // Back during a retry, when a version switch is possible, falls back at once. When the
            // panel is open, back is not taken here. It is not a retry key either, so it reaches
            // the panel handler, which closes the panel.
            if (fragment.analytics?.focusState != FocusState.PANEL_OPEN) {
                fragment.fallbackOnPlayerFailure("back")
                return true
            }
        }

        if (fragment.isRetrying && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            val isRetryKey = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                event.keyCode == KeyEvent.KEYCODE_ENTER ||
                event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            // A retry key picks one path. In the error state it falls back with "ok". Otherwise,
            // if reauthorization is needed, it launches the auth activity, and failing both it
            // retries playback. Every path consumes the key. Non-retry keys during a retry reach
            // the controller handler.
            if (isRetryKey) {
                if (fragment.hasError) fragment.fallbackOnPlayerFailure("ok")
                else if (fragment.needsReauthorize) {
                    // The expected source id is lastErrorMessageForMain when that is non-null.
                    // Otherwise it is the sourceId query parameter of the source URL, and a blank
                    // value becomes null. For example, a query of sourceId=abc gives "abc", while
                    // sourceId= with no value gives null.
                    fragment.authLauncherPublic.launch(
                        Intent(fragment.requireContext(), EvvaNorAuthActivity::class.java)
                            .putExtra("evvanor_expected_source_id", fragment.lastErrorMessageForMain ?: fragment.sourceUrlPublic?.let { Uri.parse(it)?.getQueryParameter("sourceId")?.takeIf { id -> !id.isNullOrBlank() } })
                    )
                }
                else fragment.retryPlayback()
                return true
            }
        }

        return false
    }

    /**
     * Only DOWN events are handled; UP events return false and go to default dispatch. The key's
     * time and repeat count are stored on the focus pilot before dispatch. logKey records the key
     * before dispatch and again after, along with the consumed result.
     */
    private fun dispatchControlPanelKeyEvent(event: KeyEvent, fragment: LocalVideoPlayerFragment): Boolean {
        val analytics = fragment.analytics ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val keyCode = event.keyCode
        analytics.lastKeyEventTime = event.eventTime
        analytics.lastKeyRepeatCount = event.repeatCount
        analytics.logKey("before", keyCode, null)
        // The branch keys off the ordinal, so the FocusState constants must stay declared in the
        // order hidden, visible, panel open for each key to reach the right handler.
        val consumed = when (analytics.focusState.ordinal) {
            // Controller hidden
            0 -> dispatchHiddenControllerKey(analytics, keyCode)
            // Controller visible
            1 -> dispatchVisibleControllerKey(analytics, keyCode)
            // Panel open
            2 -> dispatchPanelKey(analytics, keyCode)
            else -> throw NoWhenBranchMatchedException()
        }
        analytics.logKey("after", keyCode, consumed)
        return consumed
    }

    /**
     * With the panel open, back and escape are always consumed: the panel closes and focus is
     * restored, unless the pilot's consumesBack reports true. Center and up/down are consumed only
     * when nothing has focus; with focus they pass to the focused view. Any other key is consumed
     * unless isPassThroughKey accepts it.
     */
    private fun dispatchPanelKey(focusPilot: PlayerFocusPilot, keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                if (!focusPilot.consumesBack()) {
                    focusPilot.closePanel()
                    focusPilot.restoreFocus()
                }
                true
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (focusPilot.focusedView() == null) {
                    Timber.d("[PlayerFocusPilot][L1] panel center consumed because focus is null key=" + PlayerFocusPilot.keyName(keyCode))
                    true
                } else {
                    false
                }
            }
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (focusPilot.focusedView() == null) {
                    Timber.d("[PlayerFocusPilot][L1] panel vertical consumed because focus is null key=" + PlayerFocusPilot.keyName(keyCode))
                    true
                } else {
                    false
                }
            }
            // Left and right are blocked at the panel's edges. Inside season chips or subtitle
            // settings they are not consumed, so default focus search can move between items
            // there.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                val view = focusPilot.focusedView()
                if (!PlayerFocusPilot.isInSeasonChips(view) && !isInSubtitleSettings(view)) {
                    Timber.d("[PlayerFocusPilot][L1] panel LEFT boundary consumed focus=" + PlayerFocusPilot.describe(view))
                    true
                } else {
                    Timber.d("[PlayerFocusPilot][L1] panel LEFT allowed in season chips / subtitle settings focus=" + PlayerFocusPilot.describe(view))
                    false
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val view = focusPilot.focusedView()
                if (!PlayerFocusPilot.isInSeasonChips(view) && !isInSubtitleSettings(view)) {
                    Timber.d("[PlayerFocusPilot][L1] panel RIGHT boundary consumed focus=" + PlayerFocusPilot.describe(view))
                    true
                } else {
                    Timber.d("[PlayerFocusPilot][L1] panel RIGHT allowed in season chips / subtitle settings focus=" + PlayerFocusPilot.describe(view))
                    false
                }
            }
            else -> !PlayerFocusPilot.isPassThroughKey(keyCode)
        }
    }

    // True when the view or one of its ancestors is the subtitle settings root.
    private fun isInSubtitleSettings(view: View?): Boolean {
        // Walks up the parent chain until a parent that is not a View (such as the view root) ends
        // the loop; a null view returns false at once.
        var current = view
        while (current != null) {
            if (current.id == R.id.subtitle_settings_root) return true
            current = current.parent as? View
        }
        return false
    }

    /**
     * Media fast-forward and rewind always seek and then move focus to the progress bar, whatever
     * holds focus. Back and escape hide the controller instead of leaving the player. Every other
     * key goes to dispatchFocusedControlKey.
     */
    private fun dispatchVisibleControllerKey(focusPilot: PlayerFocusPilot, keyCode: Int): Boolean {
        val playerView = focusPilot.playerView
        val view = focusPilot.focusedView()
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            focusPilot.seek("visible_media_fast_forward", true)
            focusPilot.focusProgress("visible_media_fast_forward_progress")
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            focusPilot.seek("visible_media_rewind", false)
            focusPilot.focusProgress("visible_media_rewind_progress")
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            Timber.d("[PlayerFocusPilot][L1] HUD back hide controller focus=" + PlayerFocusPilot.describe(view))
            playerView.hideController()
            return true
        }
        val playButton = focusPilot.playPauseButton()
        val progressBar = playerView.findViewById<View>(R.id.exo_progress)
        val functionButtons = focusPilot.functionButtons()
        val handled = dispatchFocusedControlKey(focusPilot, keyCode, view, playButton, progressBar, functionButtons)
        // A null result means no rule matched; in that case the method falls through and returns
        // false, so the key is not consumed.
        if (handled != null) return handled
        if (view != null && view.id == R.id.exo_progress &&
            (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
        ) {
            Timber.d("[PlayerFocusPilot][L1] progress seek allowed key=" + PlayerFocusPilot.keyName(keyCode) + " focus=" + PlayerFocusPilot.describe(view))
        } else {
            PlayerFocusPilot.isPassThroughKey(keyCode)
        }
        return false
    }

    // Returns null when the key is not handled for the current focus.
    private fun dispatchFocusedControlKey(
        focusPilot: PlayerFocusPilot,
        keyCode: Int,
        view: View?,
        playButton: View?,
        progressBar: View?,
        functionButtons: List<View>
    ): Boolean? {
        val playerView = focusPilot.playerView
        // The controls form a column: play/pause on top, the progress bar below it, and the row of
        // function buttons at the bottom. UP on play and DOWN on a function button are consumed as
        // edges, so focus cannot leave the controls. Function buttons are matched by identity, not
        // by id.
        if (view != null &&
            (view.id == R.id.exo_play || view.id == R.id.exo_pause || view.id == R.id.exo_progress ||
                functionButtons.any { it === view })
        ) {
            // On play/pause, left and right seek and then move focus to the progress bar, while
            // center clicks the focused button. The toggle itself comes from the view's own click
            // handling.
            if (view.id == R.id.exo_play || view.id == R.id.exo_pause) {
                return when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        Timber.d("[PlayerFocusPilot][L1] play boundary consumed key=" + PlayerFocusPilot.keyName(keyCode) + " focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        focusPilot.focusView(progressBar, "play_down_progress")
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        focusPilot.seek("play_left", false)
                        focusPilot.focusProgress("play_left_seek_progress")
                        Timber.d("[PlayerFocusPilot][L1] play LEFT seekBack consumed focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        focusPilot.seek("play_right", true)
                        focusPilot.focusProgress("play_right_seek_progress")
                        Timber.d("[PlayerFocusPilot][L1] play RIGHT seekForward consumed focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        Timber.d("[PlayerFocusPilot][L1] play toggle click key=" + PlayerFocusPilot.keyName(keyCode) + " focus=" + PlayerFocusPilot.describe(view))
                        view.performClick()
                        true
                    }
                    else -> null
                }
            }
            // On the progress bar, up goes to the play button and down goes to the first function
            // button; with an empty row, focusView receives null. Left and right seek while focus
            // stays on the bar.
            if (view.id == R.id.exo_progress) {
                return when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        focusPilot.focusView(playButton, "progress_up_play")
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        focusPilot.focusView(functionButtons.firstOrNull(), "progress_down_first_function")
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        focusPilot.seek("progress_left", false)
                        Timber.d("[PlayerFocusPilot][L1] progress LEFT seekBack consumed focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        focusPilot.seek("progress_right", true)
                        Timber.d("[PlayerFocusPilot][L1] progress RIGHT seekForward consumed focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    else -> null
                }
            }
            // The index is found by identity, as in the check above. Left and right step it by -1
            // or +1 through moveFunctionFocus, which receives the whole row. Center clicks
            // functionButtons[index], which is the focused view itself.
            val index = functionButtons.indexOfFirst { it === view }
            if (index >= 0) {
                return when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        focusPilot.focusView(progressBar, "function_up_progress")
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        Timber.d("[PlayerFocusPilot][L1] function bottom boundary consumed index=" + index + " count=" + functionButtons.size + " focus=" + PlayerFocusPilot.describe(view))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        focusPilot.moveFunctionFocus(functionButtons, index, -1)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        focusPilot.moveFunctionFocus(functionButtons, index, 1)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        Timber.d("[PlayerFocusPilot][L1] function click key=" + PlayerFocusPilot.keyName(keyCode) + " index=" + index + " count=" + functionButtons.size + " focus=" + PlayerFocusPilot.describe(view))
                        functionButtons[index].performClick()
                        true
                    }
                    else -> null
                }
            }
            // Reached when a known control has focus but the key has no rule, for example a media
            // key; null lets the caller leave the key unconsumed.
            return null
        }

        // Focus is on none of the known controls
        return when (keyCode) {
            // With focus on an unknown view, up jumps to the play button and down to the progress
            // bar. Left and right seek and then focus the progress bar, and center toggles
            // playback.
            KeyEvent.KEYCODE_DPAD_UP -> {
                focusPilot.focusView(playButton, "unknown_up_play")
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                focusPilot.focusView(progressBar, "unknown_down_progress")
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                focusPilot.seek("unknown_left", false)
                focusPilot.focusProgress("unknown_left_seek_progress")
                Timber.d("[PlayerFocusPilot][L1] unknown focus LEFT seekBack consumed focus=" + PlayerFocusPilot.describe(view))
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                focusPilot.seek("unknown_right", true)
                focusPilot.focusProgress("unknown_right_seek_progress")
                Timber.d("[PlayerFocusPilot][L1] unknown focus RIGHT seekForward consumed focus=" + PlayerFocusPilot.describe(view))
                true
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                val playbackToggle = focusPilot.playbackToggle
                // If the toggle is not ready yet, the press is stored as a play intent of null,
                // meaning no explicit direction, instead of touching the player. Once ready, the
                // player flips on isPlaying; a null player leaves playback unchanged.
                if (!playbackToggle.isReady()) {
                    playbackToggle.recordPlayIntent(null)
                } else {
                    val player = playerView.player
                    if (player != null) {
                        if (player.isPlaying) player.pause() else player.play()
                    }
                }
                // The play/pause button is looked up inside the posted runnable, so it reflects
                // the view state after the toggle and this dispatch have been processed.
                playerView.post { focusPilot.focusView(focusPilot.playPauseButton(), "unknown_center_play") }
                Timber.d("[PlayerFocusPilot][L1] unknown focus CENTER toggled focus=" + PlayerFocusPilot.describe(view))
                true
            }
            else -> null
        }
    }

    /**
     * With the controller hidden, every consumed key first shows the controller. Media rewind and
     * fast-forward seek and focus the progress bar. Non-D-pad keys that are not handled above
     * return false, so keys such as volume reach default handling.
     */
    private fun dispatchHiddenControllerKey(focusPilot: PlayerFocusPilot, keyCode: Int): Boolean {
        val playerView = focusPilot.playerView
        if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            playerView.showController()
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                focusPilot.seek("hidden_media_fast_forward", true)
                focusPilot.focusProgress("hidden_media_fast_forward_progress")
            } else {
                focusPilot.seek("hidden_media_rewind", false)
                focusPilot.focusProgress("hidden_media_rewind_progress")
            }
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
        ) {
            playerView.showController()
            val playbackToggle = focusPilot.playbackToggle
            if (!playbackToggle.isReady()) {
                // The stored intent is true for MEDIA_PLAY, false for MEDIA_PAUSE, and null (a
                // toggle) for center, enter and play-pause.
                playbackToggle.recordPlayIntent(
                    when (keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY -> true
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> false
                        else -> null
                    }
                )
            } else {
                val player = playerView.player
                if (player != null) {
                    // Follows the same mapping as the stored intent: play and pause are explicit,
                    // and every other accepted key toggles on isPlaying.
                    when (keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY -> player.play()
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> player.pause()
                        else -> if (player.isPlaying) player.pause() else player.play()
                    }
                }
            }
            playerView.post { focusPilot.focusView(focusPilot.playPauseButton(), "hidden_show_center_or_media") }
            return true
        }
        // From here every D-pad key is consumed. A D-pad key not matched below, such as down,
        // falls to the else branch and focuses the progress bar.
        if (!PlayerFocusPilot.isDpadKey(keyCode)) return false
        playerView.showController()
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                focusPilot.seek("hidden_right", true)
                focusPilot.focusProgress("hidden_right_seek_progress")
                Timber.d("[PlayerFocusPilot][L1] hidden navigation seekForward consumed focus=" + PlayerFocusPilot.describe(focusPilot.focusedView()))
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                focusPilot.seek("hidden_left", false)
                focusPilot.focusProgress("hidden_left_seek_progress")
                Timber.d("[PlayerFocusPilot][L1] hidden navigation seekBack consumed focus=" + PlayerFocusPilot.describe(focusPilot.focusedView()))
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // UP sets focus in a posted runnable, so the play button is looked up after the
                // showController call above has been processed.
                playerView.post { focusPilot.focusView(focusPilot.playPauseButton(), "hidden_up_play") }
            }
            else -> focusPilot.focusProgress("hidden_down_progress")
        }
        return true
    }
}
