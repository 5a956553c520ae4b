/*
 * Drives D-pad focus and seeking for a Media3 PlayerView on a TV player screen. The constructor
 * attaches PanelClickListener to the six function buttons under panelRoot and builds an explicit
 * focus graph that links play/pause, the progress bar and the visible function-button row. seek
 * reads the key time and repeat count that callers store through setLastKeyEventTime and
 * setLastKeyRepeatCount. It turns repeated presses in one direction into a chain of growing steps,
 * or adds the offset to a pending engine switch when PlaybackGate is not ready. onPanelOpened and
 * onPanelClosed bracket side panels: the first pins the controller on screen, and the second
 * restores the auto-hide and then restores focus.
 */
package app.player2;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.media3.ui.PlayerView;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import kotlin.ranges.RangesKt;
import app.module2.PlayerEngineSwitcher;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.ArrayList;

public final class PlayerFocusPilot {
    public final PlayerView playerView;
    /**
     * Time of the key event being handled, stored by setLastKeyEventTime; seek uses it as the
     * current time, so it must be set before each seek.
     */
    public long eventTime;
    public final View overlay;
    /** The HUD overlay shown with the controller (the function-button row); the same view as overlay. */
    public final View hudView;
    public final View panelRoot;
    /**
     * Asked by currentState whether a side panel is open; its result is cast to Boolean.
     */
    public final PlayerActions panelOpen;
    /**
     * Invoked by consumesBack, which casts its result to Boolean.
     */
    public final PlayerActions hudVisible;
    /**
     * Invoked by closePanel; its return value is ignored.
     */
    public final PlayerActions hudHidden;
    public final PlayerActions subtitleAction;
    public final PlayerActions audioAction;
    public final PlayerActions speedAction;
    public final PlayerActions danmakuAction;
    public final PlayerActions episodeAction;
    public final PlayerActions qualityAction;
    /**
     * Consulted by seek: while isReady is false, the seek goes to the engine switcher's pending
     * intent instead of the player. It is also returned by getPlaybackToggle.
     */
    public final PlaybackGate controller;
    /**
     * Focus saved by onPanelOpened; onPanelClosed tries it first if it is still visible, attached
     * and focusable.
     */
    public View savedFocus;
    /**
     * Repeat count of the current key event, set through setLastKeyRepeatCount; a value above zero
     * marks an auto-repeated press for the seek throttle.
     */
    public int seekRepeatCount;
    /**
     * Number of seeks in the current chain; 1 starts a new chain, and the value selects the step
     * size in seek.
     */
    public int seekChain;
    /**
     * Time of the last applied seek, in the same units as eventTime; throttled presses return
     * before it is updated.
     */
    public long lastSeekTime;
    /**
     * Direction of the last applied seek; a press in the other direction always starts a new
     * chain.
     */
    public boolean lastSeekForward;

    public PlayerFocusPilot(PlayerView playerView, View overlay, View panelRoot, PlayerActions panelOpen, PlayerActions hudVisible,
                            PlayerActions hudHidden, PlayerActions subtitleAction, PlayerActions audioAction, PlayerActions speedAction,
                            PlayerActions danmakuAction, PlayerActions episodeAction, PlayerActions qualityAction,
                            PlaybackGate controller) {
        this.playerView = playerView;
        this.overlay = overlay;
        this.hudView = overlay;
        this.panelRoot = panelRoot;
        this.panelOpen = panelOpen;
        this.hudVisible = hudVisible;
        this.hudHidden = hudHidden;
        this.subtitleAction = subtitleAction;
        this.audioAction = audioAction;
        this.speedAction = speedAction;
        this.danmakuAction = danmakuAction;
        this.episodeAction = episodeAction;
        this.qualityAction = qualityAction;
        this.controller = controller;
        // far in the past, so the first seek never counts as part of a chain
        this.lastSeekTime = -4611686018427387904L;
        this.lastSeekForward = true;
        // The index given to each PanelClickListener follows this order (subtitle, audio, speed,
        // danmaku, episode, quality), which differs from the left-to-right order
        // visibleFunctionButtons uses for focus.
        panelRoot.findViewById(R.id.btn_subtitle).setOnClickListener(new PanelClickListener(this, 0));
        panelRoot.findViewById(R.id.btn_audio).setOnClickListener(new PanelClickListener(this, 1));
        panelRoot.findViewById(R.id.btn_speed).setOnClickListener(new PanelClickListener(this, 2));
        panelRoot.findViewById(R.id.btn_danmaku).setOnClickListener(new PanelClickListener(this, 3));
        panelRoot.findViewById(R.id.btn_episode).setOnClickListener(new PanelClickListener(this, 4));
        panelRoot.findViewById(R.id.btn_quality).setOnClickListener(new PanelClickListener(this, 5));
        // Wires the graph once at construction, using the buttons that are visible at that moment.
        wireFocusGraph("init");
    }

    /**
     * Codes not listed come back as their decimal number, so any key still shows up in the logs.
     */
    public static String keyName(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) return "DPAD_UP";
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) return "DPAD_DOWN";
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) return "DPAD_LEFT";
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return "DPAD_RIGHT";
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) return "DPAD_CENTER";
        if (keyCode == KeyEvent.KEYCODE_BACK) return "BACK";
        if (keyCode == KeyEvent.KEYCODE_ENTER) return "ENTER";
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) return "ESCAPE";
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) return "MEDIA_PLAY_PAUSE";
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) return "MEDIA_PLAY";
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) return "MEDIA_PAUSE";
        if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) return "MEDIA_REWIND";
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) return "MEDIA_FAST_FORWARD";
        return String.valueOf(keyCode);
    }

    /**
     * Builds a one-line log description; null gives the text null, and an id not listed gives
     * no_id or its number.
     */
    public static String describeView(View view) {
        if (view == null) return "null";
        int id = view.getId();
        String idName = id == R.id.exo_play ? "exo_play" :
                id == R.id.exo_pause ? "exo_pause" :
                        id == R.id.exo_progress ? "exo_progress" :
                                id == R.id.btn_subtitle ? "btn_subtitle" :
                                        id == R.id.btn_audio ? "btn_audio" :
                                                id == R.id.btn_quality ? "btn_quality" :
                                                        id == R.id.btn_speed ? "btn_speed" :
                                                                id == R.id.btn_danmaku ? "btn_danmaku" :
                                                                        id == R.id.btn_episode ? "btn_episode" :
                                                                                id == R.id.season_chips_container ? "season_chips_container" :
                                                                                        id == R.id.season_scroll ? "season_scroll" :
                                                                                                id == R.id.subtitle_settings_root ? "subtitle_settings_root" :
                                                                                                        view.getId() == View.NO_ID ? "no_id" :
                                                                                                                String.valueOf(view.getId());
        return view.getClass().getSimpleName() + "{id=" + idName +
                ", visible=" + view.getVisibility() +
                ", focusable=" + view.isFocusable() +
                ", focused=" + view.isFocused() +
                ", attached=" + view.isAttachedToWindow() +
                "}";
    }

    /**
     * Volume keys count as media keys here; isPassThroughKey checks them first, so they still go
     * to the system.
     */
    public static boolean isMediaKey(int keyCode) {
        return kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                        KeyEvent.KEYCODE_MEDIA_PLAY,
                        KeyEvent.KEYCODE_MEDIA_PAUSE,
                        KeyEvent.KEYCODE_MEDIA_STOP,
                        KeyEvent.KEYCODE_VOLUME_UP,
                        KeyEvent.KEYCODE_VOLUME_DOWN,
                        KeyEvent.KEYCODE_VOLUME_MUTE,
                        KeyEvent.KEYCODE_MEDIA_NEXT,
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                        KeyEvent.KEYCODE_MEDIA_REWIND,
                        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                }
        ).contains(keyCode);
    }

    /**
     * Walks up from the view through its parents until one carries either season id; it returns
     * false once a parent is not a View, which happens above the top of the hierarchy.
     */
    public static boolean isInSeasonPanel(View view) {
        while (true) {
            if (view == null) return false;
            int id = view.getId();
            if (id == R.id.season_chips_container || id == R.id.season_scroll) return true;
            ViewParent parent = view.getParent();
            view = (parent instanceof View) ? (View) parent : null;
        }
    }

    /**
     * Only the four directions; DPAD_CENTER is not a D-pad key here, so callers test it
     * separately.
     */
    public static boolean isDpadKey(int keyCode) {
        return kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        KeyEvent.KEYCODE_DPAD_UP,
                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_DPAD_LEFT,
                        KeyEvent.KEYCODE_DPAD_RIGHT
                }
        ).contains(keyCode);
    }

    /**
     * Searches the whole window first, since focus may sit in a panel outside playerView;
     * playerView's own search is the fallback and may return null.
     */
    public final View findCurrentFocus() {
        View playerView = this.playerView;
        View rootView = playerView.getRootView();
        if (rootView != null) {
            View focused = rootView.findFocus();
            if (focused != null) {
                return focused;
            }
        }
        return playerView.findFocus();
    }

    /**
     * Prefers whichever of pause and play is visible, pause first. If neither is visible it
     * returns play, or pause when play does not exist, which may itself be null.
     */
    public final View findPlayPauseButton() {
        View playerView = this.playerView;
        View pause = playerView.findViewById(R.id.exo_pause);
        if (pause != null && pause.getVisibility() == View.VISIBLE) {
            return pause;
        }
        View play = playerView.findViewById(R.id.exo_play);
        if (play != null && play.getVisibility() == View.VISIBLE) {
            return play;
        }
        if (play == null) {
            return pause;
        }
        return play;
    }

    /**
     * Defers the request to a later pass of playerView's message queue through a PilotRunnable
     * built with the reason and the value 1; onPanelClosed uses it when an immediate request
     * fails.
     */
    public final void postFocusRequest(String reason) {
        PilotRunnable runnable = new PilotRunnable(this, reason, 1);
        playerView.post(runnable);
    }

    /**
     * An open panel takes priority over the controller, and the HUD counts as visible only when
     * the controller is fully shown.
     */
    public final FocusState currentState() {
        if ((Boolean) panelOpen.invoke()) {
            return FocusState.PANEL_OPEN;
        }
        boolean controllerVisible = playerView.isControllerFullyVisible();
        if (controllerVisible) {
            return FocusState.HUD_VISIBLE;
        }
        return FocusState.HUD_HIDDEN;
    }

    /**
     * Logs only navigation, confirm, back and seek keys and returns early for all others; a null
     * handled value leaves the handled field out of the line.
     */
    public final void logDispatch(String source, int keyCode, Boolean handled) {
        if (!isDpadKey(keyCode) && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER
                && keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE
                && keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && keyCode != KeyEvent.KEYCODE_MEDIA_REWIND) {
            return;
        }
        String handledText = handled != null ? " handled=" + handled.booleanValue() : "";
        Timber.Forest logger = Timber.Forest;
        FocusState state = currentState();
        String key = keyName(keyCode);
        String focus = describeView(findCurrentFocus());
        logger.i("[PlayerFocusPilot][L1] dispatch " + source + " state=" + state + " key=" + key + handledText
                + " focus=" + focus);
    }

    /**
     * Moves focus along the row by delta. For example, with three buttons, current 2 and delta 1,
     * the target 3 is out of range, so focus stays put and only the boundary is logged.
     */
    public final void moveFunctionFocus(ArrayList buttons, int current, int delta) {
        int target = current + delta;
        if (target >= 0 && target < buttons.size()) {
            String direction = delta > 0 ? "right" : "left";
            View view = (View) buttons.get(target);
            int count = buttons.size();
            tryRequestFocus(view, "function_horizontal_" + direction + " current=" + current + " target=" + target
                    + " count=" + count);
            return;
        }
        Timber.Forest logger = Timber.Forest;
        int count = buttons.size();
        String focus = describeView((View) CollectionsKt.getOrNull(buttons, current));
        logger.i("[PlayerFocusPilot][L1] function horizontal boundary consumed current=" + current + " target="
                + target + " count=" + count + " delta=" + delta + " focus=" + focus);
    }

    /**
     * Only visible, attached and focusable views are asked, and the result is requestFocus's own
     * answer; any other view, including null, is skipped and false is returned.
     */
    public final boolean tryRequestFocus(View view, String reason) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.isAttachedToWindow() && view.isFocusable()) {
            boolean focused = view.requestFocus();
            Timber.Forest logger = Timber.Forest;
            String target = describeView(view);
            String current = describeView(findCurrentFocus());
            logger.i("[PlayerFocusPilot][L1] requestFocus result reason=" + reason + " ok=" + focused + " target="
                    + target + " current=" + current);
            return focused;
        }
        Timber.Forest logger = Timber.Forest;
        String target = describeView(view);
        String current = describeView(findCurrentFocus());
        logger.i("[PlayerFocusPilot][L1] requestFocus skipped reason=" + reason + " target=" + target + " current="
                + current);
        return false;
    }

    /**
     * Seeks the player relative to its position, or adds the offset to a pending engine switch; it
     * reads eventTime and seekRepeatCount, which callers set first.
     */
    public final void seek(String reason, boolean forward) {
        String direction = forward ? "forward" : "back";
        androidx.media3.common.Player player = playerView.getPlayer();
        if (player == null) {
            Timber.i("[PlayerFocusPilot][L1] seek skipped reason=" + reason + " direction=" + direction
                    + " player=null");
            return;
        }
        long now = this.eventTime;
        // presses in the same direction within 800 ms extend the current seek chain
        boolean chained;
        if (this.lastSeekForward == forward) {
            long elapsed = now - this.lastSeekTime;
            chained = 0L <= elapsed && elapsed < 801L;
        } else {
            chained = false;
        }
        // A held key repeats quickly: an auto-repeated press (repeat count above zero) within 150
        // ms of the last applied seek in the same chain is dropped, and the chain state stays
        // unchanged.
        if (chained && this.seekRepeatCount > 0 && now - this.lastSeekTime < 150L) {
            return;
        }
        // Example: presses at 0, 500 and 1200 ms in one direction give chains 1, 2 and 3, while a
        // press 900 ms after the previous one, or in the other direction, resets the chain to 1.
        this.seekChain = chained ? this.seekChain + 1 : 1;
        this.lastSeekForward = forward;
        this.lastSeekTime = now;
        // Whether to resume is captured before seeking, so playback that was running or set to run
        // is restarted after the jump.
        boolean shouldResume = player.isPlaying() || player.getPlayWhenReady();
        long before = player.getCurrentPosition();
        long duration = player.getDuration();
        int chain = this.seekChain;
        // the step grows with the length of the chain
        long step;
        if (chain <= 2) {
            step = 10000L;
        } else if (chain <= 4) {
            step = 20000L;
        } else if (chain <= 6) {
            step = 30000L;
        } else if (chain <= 9) {
            step = 60000L;
        } else {
            step = 120000L;
        }
        // with a known duration the step is capped at a twentieth of it, but never below 10 s
        long maxStep = 10000L;
        // The value -9223372036854775807 is Media3's C.TIME_UNSET, an unknown duration, which
        // leaves the step uncapped. Example: chain 5 gives 30 s; with a 400 s duration the
        // twentieth is 20 s, so the step becomes 20 s; with a 120 s duration the twentieth is 6 s,
        // so the step becomes 10 s.
        if (duration > 0L && duration != -9223372036854775807L) {
            long twentieth = duration / 20;
            if (twentieth >= 10000L) {
                maxStep = twentieth;
            }
            if (step > maxStep) {
                step = maxStep;
            }
        }
        PlaybackGate controller = this.controller;
        if (!controller.isReady()) {
            // while the engine is switching, the seek is stored as the pending target position
            long offset = forward ? step : -step;
            PlayerEngineSwitcher switcher = controller.fragment.engineSwitcher;
            if (switcher != null) {
                app.module2.SwitchIntent pendingSeek = switcher.getPendingIntent();
                if (pendingSeek != null) {
                    Long pendingMs = pendingSeek.seekMs;
                    long base;
                    // The offset builds on an earlier pending target, so several presses during
                    // one switch add up. Without a pending target it starts from the switcher's
                    // last known position, or from 0 when that is unknown.
                    if (pendingMs != null) {
                        base = pendingMs;
                    } else {
                        kotlin.Pair lastPosition = switcher.getPositionAndDuration();
                        Long positionMs = lastPosition != null ? (Long) lastPosition.getFirst() : null;
                        base = positionMs != null ? positionMs.longValue() : 0L;
                    }
                    long targetMs = base + offset;
                    // Example: a base of 5 s and a backward 10 s step give -5 s, which is stored
                    // as 0.
                    pendingSeek.seekMs = targetMs >= 0L ? targetMs : 0L;
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("EngineSwitch");
                    logger.i("[EngineSwitch] event=INTENT seekMs=%d", pendingSeek.seekMs);
                }
            }
            // This line is logged even when there is no switcher or pending intent and nothing was
            // stored.
            Timber.i("[PlayerFocusPilot][L1] seek recorded as intent (engine switching) direction=" + direction
                    + " step=" + step);
            return;
        }
        // With a known duration, the target is clamped between 0 and one second before the end,
        // and a duration under one second clamps to 0. Example: at position 5 s, a 10 s step back
        // lands at 0.
        if (duration != -9223372036854775807L && duration > 0L) {
            long upper = duration - 1000L;
            player.seekTo(RangesKt.coerceIn(forward ? before + step : before - step, 0L, upper < 0L ? 0L : upper));
        } else if (forward) {
            player.seekForward();
        } else {
            player.seekBack();
        }
        if (shouldResume) {
            player.setPlayWhenReady(true);
            player.play();
        }
        Timber.Forest logger = Timber.Forest;
        int chainAfter = this.seekChain;
        long after = player.getCurrentPosition();
        boolean isPlaying = player.isPlaying();
        boolean playWhenReady = player.getPlayWhenReady();
        logger.i("[PlayerFocusPilot][L1] seek result reason=" + reason + " direction=" + direction + " chain="
                + chainAfter + " step=" + step + " before=" + before + " after=" + after + " shouldResume="
                + shouldResume + " isPlaying=" + isPlaying + " playWhenReady=" + playWhenReady);
    }

    /**
     * Restores the controller's 3 s auto-hide, then focuses the first usable candidate: the saved
     * view, the first visible function button, the progress bar, and finally the play/pause
     * button.
     */
    public final void onPanelClosed() {
        PlayerView playerView = this.playerView;
        playerView.setControllerShowTimeoutMs(3000);
        View target = this.savedFocus;
        if (target != null && (target.getVisibility() != View.VISIBLE || !target.isAttachedToWindow()
                || !target.isFocusable())) {
            target = null;
        }
        if (target == null) {
            target = (View) CollectionsKt.firstOrNull(visibleFunctionButtons());
            if (target == null) {
                target = playerView.findViewById(R.id.exo_progress);
                if (target == null) {
                    target = findPlayPauseButton();
                }
            }
        }
        boolean restored = tryRequestFocus(target, "panel_closed_restore");
        if (!restored) {
            // If the immediate request fails, a deferred request is posted instead.
            postFocusRequest("panel_closed_restore_progress_fallback");
        }
        Timber.i("[PlayerFocusPilot][L1] panel closed restored=" + restored + " focus="
                + describeView(findCurrentFocus()));
    }

    /**
     * A timeout of 0 keeps the controller on screen while the panel is open; onPanelClosed later
     * tries to refocus the view passed in here.
     */
    public final void onPanelOpened(View focus) {
        this.savedFocus = focus;
        playerView.setControllerShowTimeoutMs(0);
        Timber.i("[PlayerFocusPilot][L1] panel open savedFocus=" + describeView(focus));
    }

    /**
     * The list order (subtitle, audio, quality, speed, danmaku, episode) is the left-to-right
     * focus order. Each of the six ids must exist under panelRoot, since every view found is
     * dereferenced.
     */
    public final ArrayList visibleFunctionButtons() {
        View[] views = new View[6];
        View panelRoot = this.panelRoot;
        views[0] = panelRoot.findViewById(R.id.btn_subtitle);
        views[1] = panelRoot.findViewById(R.id.btn_audio);
        views[2] = panelRoot.findViewById(R.id.btn_quality);
        views[3] = panelRoot.findViewById(R.id.btn_speed);
        views[4] = panelRoot.findViewById(R.id.btn_danmaku);
        views[5] = panelRoot.findViewById(R.id.btn_episode);
        Iterable candidates = kotlin.collections.CollectionsKt.listOf(views);
        ArrayList buttons = new ArrayList<>();
        for (Object candidate : candidates) {
            View view = (View) candidate;
            if (view.getVisibility() == View.VISIBLE && view.isFocusable()) {
                buttons.add(view);
            }
        }
        return buttons;
    }

    /**
     * Sets explicit next-focus ids from the visibility at call time; a button shown later has no
     * links until this runs again.
     */
    public final void wireFocusGraph(String reason) {
        View[] views = new View[2];
        View playerView = this.playerView;
        View play = views[0] = playerView.findViewById(R.id.exo_play);
        View pause = views[1] = playerView.findViewById(R.id.exo_pause);
        View progress = playerView.findViewById(R.id.exo_progress);
        ArrayList buttons = visibleFunctionButtons();
        // play and pause only lead down to the progress bar
        for (View button : (ArrayList<View>) kotlin.collections.ArraysKt.filterNotNull(views)) {
            button.setNextFocusUpId(button.getId());
            button.setNextFocusLeftId(button.getId());
            button.setNextFocusRightId(button.getId());
            if (progress != null) {
                button.setNextFocusDownId(progress.getId());
            }
        }
        if (progress != null) {
            // Up from the progress bar goes to whichever play/pause button findPlayPauseButton
            // picks now, and down goes to the first visible function button.
            View playPause = findPlayPauseButton();
            if (playPause != null) {
                progress.setNextFocusUpId(playPause.getId());
            }
            View first = (View) CollectionsKt.firstOrNull(buttons);
            if (first != null) {
                progress.setNextFocusDownId(first.getId());
            }
        }
        // function buttons form a row; the ends point to themselves
        int index = 0;
        for (Object item : buttons) {
            int next = index + 1;
            View button = (View) item;
            if (progress != null) {
                button.setNextFocusUpId(progress.getId());
            }
            button.setNextFocusDownId(button.getId());
            // Example: for buttons A, B and C, A's left link and C's right link point back to
            // themselves, so focus cannot leave the row sideways.
            View left = (View) CollectionsKt.getOrNull(buttons, index - 1);
            button.setNextFocusLeftId(left != null ? left.getId() : button.getId());
            View right = (View) CollectionsKt.getOrNull(buttons, next);
            button.setNextFocusRightId(right != null ? right.getId() : button.getId());
            index = next;
        }
        Timber.Forest logger = Timber.Forest;
        String playText = describeView(play);
        String pauseText = describeView(pause);
        String progressText = describeView(progress);
        // joinToString with limit -1 includes every button, each described through
        // FocusViewDescriber.
        String functions = CollectionsKt.joinToString(buttons, ", ", "[", "]", -1, "...", new FocusViewDescriber(this));
        logger.i("[PlayerFocusPilot][L1] graph wired reason=" + reason + " play=" + playText + " pause=" + pauseText
                + " progress=" + progressText + " functions=" + functions);
    }

    // ---- the names LocalPlayerActivity, LocalPlayerCallbacks and the panel classes use ----


    public final FocusState getFocusState() {
        // Same result as currentState; each alias below forwards to one method above without extra
        // logic.
        return currentState();
    }

    public final View getCurrentFocus() {
        return findCurrentFocus();
    }

    public final View focusedView() {
        return findCurrentFocus();
    }

    public final View playPauseButton() {
        return findPlayPauseButton();
    }

    public final View getPlayPauseButton() {
        return findPlayPauseButton();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<View> functionButtons() {
        return (java.util.List<View>) visibleFunctionButtons();
    }

    public final void moveFunctionFocus(java.util.List buttons, int current, int delta) {
        // Copying into an ArrayList makes Java choose the ArrayList overload instead of calling
        // this one again.
        moveFunctionFocus(new ArrayList(buttons), current, delta);
    }

    public final boolean focusView(View view, String reason) {
        return tryRequestFocus(view, reason);
    }

    public final void focusProgress(String reason) {
        // Posts the deferred focus request rather than focusing at once.
        postFocusRequest(reason);
    }

    /** The key went to an open panel's own back step (for example subtitle settings back to the list). */
    public final boolean consumesBack() {
        return (Boolean) hudVisible.invoke();
    }

    /** Hides every side panel. */
    public final void closePanel() {
        hudHidden.invoke();
    }

    public final void restoreFocus() {
        onPanelClosed();
    }

    public final PlaybackGate getPlaybackToggle() {
        return controller;
    }

    public final long getLastKeyEventTime() {
        return eventTime;
    }

    public final void setLastKeyEventTime(long time) {
        // Must be set before seek, which reads it as the current time for chaining and throttling.
        eventTime = time;
    }

    public final int getLastKeyRepeatCount() {
        return seekRepeatCount;
    }

    public final void setLastKeyRepeatCount(int count) {
        // Feeds the 150 ms throttle in seek, which applies only when this value is above zero.
        seekRepeatCount = count;
    }

    public final void logKey(String phase, int keyCode, Boolean consumed) {
        logDispatch(phase, keyCode, consumed);
    }

    public static String describe(View view) {
        return describeView(view);
    }

    public static boolean isInSeasonChips(View view) {
        return isInSeasonPanel(view);
    }

    /** Keys the player leaves to the system: volume and every key the player does not handle. */
    public static boolean isPassThroughKey(int keyCode) {
        // Volume keys are checked first because isMediaKey also lists them, and would otherwise
        // block pass-through.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            return true;
        }
        // Any key that is not a direction, media, confirm or back key passes through; for example,
        // a number key returns true and DPAD_CENTER returns false.
        return !isDpadKey(keyCode) && !isMediaKey(keyCode) && keyCode != KeyEvent.KEYCODE_DPAD_CENTER
                && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_ESCAPE;
    }
}
