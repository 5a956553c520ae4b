/*
 * Drives D-pad focus and key seeking for the local video player's controls. The constructor
 * attaches click handlers to the six function buttons in the panel and links play/pause, the
 * progress bar and those buttons into an explicit focus graph: play/pause leads down to the
 * progress bar, the progress bar leads down to the first visible button, and the buttons chain
 * left and right. Every focus move goes through requestFocusSafely, which skips hidden, detached
 * or unfocusable targets and logs each attempt. onPanelOpened saves the focused view, and
 * restoreFocusAfterPanelClose returns focus to it. seekByKey grows its step as same-direction
 * presses chain, and while the engine holder reports loading it records the step as a pending
 * intent instead of seeking.
 */
package app.player.ui2;

import android.view.View;
import android.view.ViewParent;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.ArrayList;

import app.decode.Holder;
import engine.EngineSwitchState;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import logging.AppLog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import scraper.ScrapeHistory;
import seeking.SeekIntent;
import tuple.Pair2;

public final class PlayerFocusPilot {
    public final View controls;
    // Time of the current key event, compared against the last seek to detect chained seeks.
    public long clockMs;
    /**
     * seekByKey consults this; while it reports loading, the seek goes to the owning fragment's
     * engine-switch intent and not to the player.
     */
    public final Holder engineHolder;
    public final PilotCallback extraState;
    /**
     * Direction of the previous key seek; a press chains with the previous one only when this
     * matches.
     */
    public boolean lastSeekForward;
    /**
     * clockMs of the previous seek. It starts at -2^62, so the first press falls far outside the
     * chaining window, and subtracting it from any clock below 2^62 cannot overflow.
     */
    public long lastSeekTime;
    public final View panel;
    /**
     * Returns a Boolean saying whether the side panel is open; playbackState checks it before the
     * controller.
     */
    public final PilotCallback panelOpenState;
    public final PlayerView playerView;
    /**
     * View that had focus when the panel opened; on close, focus returns to it only if it is still
     * visible, attached and focusable.
     */
    public View savedFocus;
    /**
     * Not changed in this class; while it is positive, a chained press that arrives under 150 ms
     * after the previous seek is dropped.
     */
    public int seekChain;
    /**
     * Length of the current chain of same-direction presses; it selects the seek step and drops
     * back to 1 whenever a press does not chain.
     */
    public int seekCount;
    public final PilotCallback stateF;
    public final PilotCallback stateG;
    public final PilotCallback stateH;
    public final PilotCallback stateI;
    public final PilotCallback stateJ;
    public final PilotCallback stateK;
    public final PilotCallback stateL;

    /**
     * Only playerView is null-checked, but the panel is dereferenced at once and must contain all
     * six button ids. The PilotClickListener modes 0 to 5 go to subtitle, audio, speed, danmaku,
     * episode and quality in that order, which differs from the order used by
     * collectFocusableButtons.
     */
    public PlayerFocusPilot(PlayerView playerView, View view, View view2, PilotCallback pilotCallback, PilotCallback pilotCallback2, PilotCallback pilotCallback3, PilotCallback pilotCallback4, PilotCallback pilotCallback5, PilotCallback pilotCallback6, PilotCallback pilotCallback7, PilotCallback pilotCallback8, PilotCallback pilotCallback9, Holder holder) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.playerView = playerView;
        this.controls = view;
        this.panel = view2;
        this.panelOpenState = pilotCallback;
        this.stateF = pilotCallback2;
        this.stateG = pilotCallback3;
        this.stateH = pilotCallback4;
        this.stateI = pilotCallback5;
        this.stateJ = pilotCallback6;
        this.stateK = pilotCallback7;
        this.stateL = pilotCallback8;
        this.extraState = pilotCallback9;
        this.engineHolder = holder;
        this.lastSeekTime = -4611686018427387904L;
        this.lastSeekForward = true;
        view2.findViewById(R.id.btn_subtitle).setOnClickListener(new PilotClickListener(this, 0));
        view2.findViewById(R.id.btn_audio).setOnClickListener(new PilotClickListener(this, 1));
        view2.findViewById(R.id.btn_speed).setOnClickListener(new PilotClickListener(this, 2));
        view2.findViewById(R.id.btn_danmaku).setOnClickListener(new PilotClickListener(this, 3));
        view2.findViewById(R.id.btn_episode).setOnClickListener(new PilotClickListener(this, 4));
        view2.findViewById(R.id.btn_quality).setOnClickListener(new PilotClickListener(this, 5));
        // The graph reflects button visibility at this moment, so if a button is shown or hidden
        // later, wireFocusGraph must run again for the links to match.
        wireFocusGraph("init");
    }

    /**
     * Builds a one-line log description: the class name, then a readable name for known player and
     * panel ids, or the raw id, or no_id for -1, then the visibility, focusable, focused and
     * attached flags. A null view gives the text null.
     */
    public static String describeView(View view) {
        String c;
        if (view == null) {
            return "null";
        }
        int id = view.getId();
        if (id == R.id.exo_play) {
            c = "exo_play";
        } else if (view.getId() == R.id.exo_pause) {
            c = "exo_pause";
        } else if (view.getId() == R.id.exo_progress) {
            c = "exo_progress";
        } else if (view.getId() == R.id.btn_subtitle) {
            c = "btn_subtitle";
        } else if (view.getId() == R.id.btn_audio) {
            c = "btn_audio";
        } else if (view.getId() == R.id.btn_quality) {
            c = "btn_quality";
        } else if (view.getId() == R.id.btn_speed) {
            c = "btn_speed";
        } else if (view.getId() == R.id.btn_danmaku) {
            c = "btn_danmaku";
        } else if (view.getId() == R.id.btn_episode) {
            c = "btn_episode";
        } else if (view.getId() == R.id.season_chips_container) {
            c = "season_chips_container";
        } else if (view.getId() == R.id.season_scroll) {
            c = "season_scroll";
        } else if (view.getId() == R.id.subtitle_settings_root) {
            c = "subtitle_settings_root";
        } else {
            c = view.getId() == -1 ? "no_id" : String.valueOf(view.getId());
        }
        return view.getClass().getSimpleName() + "{id=" + c + ", visible=" + view.getVisibility() + ", focusable=" + view.isFocusable() + ", focused=" + view.isFocused() + ", attached=" + view.isAttachedToWindow() + "}";
    }

    /**
     * Prefers whichever of pause and play is visible (0 is View.VISIBLE), checking pause first. If
     * neither is visible, it still returns play when play exists, or else pause, which may be
     * null; requestFocusSafely then skips such a result.
     */
    public final View findPlayPauseButton() {
        PlayerView playerView = this.playerView;
        View findViewById = playerView.findViewById(R.id.exo_pause);
        if (findViewById != null && findViewById.getVisibility() == 0) {
            return findViewById;
        }
        View findViewById2 = playerView.findViewById(R.id.exo_play);
        if (findViewById2 != null && findViewById2.getVisibility() == 0) {
            return findViewById2;
        }
        if (findViewById2 == null) {
            return findViewById;
        }
        return findViewById2;
    }

    /**
     * Posting runs the focus move on a later pass of the view's queue, after pending layout; mode
     * 1 makes the task target the progress bar.
     */
    public final void scheduleFocusRequest(String str) {
        FocusRequestTask focusRequestTask = new FocusRequestTask(this, str, 1);
        this.playerView.post(focusRequestTask);
    }

    /**
     * Maps Android key codes to names for the logs, e.g. 21 gives DPAD_LEFT and 90 gives
     * MEDIA_FAST_FORWARD; any other code comes back as its number.
     */
    public static String keyName(int keyCode) {
        if (keyCode == 4) {
            return "BACK";
        }
        if (keyCode == 23) {
            return "DPAD_CENTER";
        }
        if (keyCode == 66) {
            return "ENTER";
        }
        if (keyCode == 85) {
            return "MEDIA_PLAY_PAUSE";
        }
        if (keyCode == 111) {
            return "ESCAPE";
        }
        if (keyCode == 126) {
            return "MEDIA_PLAY";
        }
        if (keyCode == 127) {
            return "MEDIA_PAUSE";
        }
        switch (keyCode) {
            case 19:
                return "DPAD_UP";
            case 20:
                return "DPAD_DOWN";
            case 21:
                return "DPAD_LEFT";
            case 22:
                return "DPAD_RIGHT";
            default:
                switch (keyCode) {
                    case 89:
                        return "MEDIA_REWIND";
                    case 90:
                        return "MEDIA_FAST_FORWARD";
                    default:
                        return String.valueOf(keyCode);
                }
        }
    }

    /**
     * An open panel wins. Otherwise the controller held in K decides between HUD_VISIBLE and
     * HUD_HIDDEN through j(), and a null controller counts as HUD_HIDDEN.
     */
    public final SubtitleFormat playbackState() {
        if (((Boolean) this.panelOpenState.invoke()).booleanValue()) {
            return SubtitleFormat.PANEL_OPEN;
        }
        PlayerControlView controlView = this.playerView.K;
        return (controlView == null || !controlView.j()) ? SubtitleFormat.HUD_HIDDEN : SubtitleFormat.HUD_VISIBLE;
    }

    /**
     * Walks up from the view itself until a parent is not a View, such as the view root, and
     * reports whether any level is the season chip container or its scroll view.
     */
    public static boolean isWithinSeasonChips(View view) {
        View view2 = view;
        while (view2 != null) {
            if (view2.getId() == R.id.season_chips_container || view2.getId() == R.id.season_scroll) {
                return true;
            }
            ViewParent parent = view2.getParent();
            view2 = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /**
     * Moves focus by delta places in the given button list; for example, current 2 with delta 1
     * targets 3. A target outside the list is consumed: only a log line is written and focus stays
     * where it is, so the row never wraps. A delta of 0 is logged as left.
     */
    public final void moveFunctionFocus(ArrayList arrayList, int i, int i2) {
        int i3 = i + i2;
        if (i3 < 0 || i3 >= arrayList.size()) {
            Logger2 logger2 = AppLog.logger;
            int size = arrayList.size();
            View view = (View) CollectionsKt.getOrNull(arrayList, i);
            logger2.info("[PlayerFocusPilot][L1] function horizontal boundary consumed current=" + i + " target=" + i3 + " count=" + size + " delta=" + i2 + " focus=" + describeView(view));
            return;
        }
        String str = i2 > 0 ? "right" : "left";
        requestFocusSafely((View) arrayList.get(i3), "function_horizontal_" + str + " current=" + i + " target=" + i3 + " count=" + arrayList.size());
    }

    /**
     * Android key codes for play/pause, play, pause, stop, volume up, volume down, mute, fast
     * forward, rewind, next and previous; the list is built anew on each call.
     */
    public static boolean isMediaKey(int i) {
        return CollectionsKt.listOf(new Integer[]{85, 126, 127, 86, 24, 25, 164, 90, 89, 87, 88}).contains(Integer.valueOf(i));
    }

    /**
     * Codes 19 to 22 are the four D-pad directions; center (23) is not included.
     */
    public static boolean isDpadKey(int i) {
        return CollectionsKt.listOf(new Integer[]{19, 20, 21, 22}).contains(Integer.valueOf(i));
    }

    /**
     * Logs only navigation keys: the D-pad directions, center, enter, back, escape, fast forward
     * and rewind. Other keys pass without a log, and a null handled flag leaves the handled= part
     * out.
     */
    public final void logKeyDispatch(String str, int i, Boolean bool) {
        if (isDpadKey(i) || i == 23 || i == 66 || i == 4 || i == 111 || i == 90 || i == 89) {
            String str2 = bool != null ? " handled=" + bool.booleanValue() : null;
            if (str2 == null) {
                str2 = "";
            }
            AppLog.logger.info("[PlayerFocusPilot][L1] dispatch " + str + " state=" + playbackState() + " key=" + keyName(i) + str2 + " focus=" + describeView(currentFocus()));
        }
    }

    /**
     * Visibility, attachment and focusability are checked before asking, so a skipped target
     * returns false without touching focus. Otherwise the result is that of View.requestFocus.
     * Either way the reason, the target and the focus afterwards are logged.
     */
    public final boolean requestFocusSafely(View view, String str) {
        if (view == null || view.getVisibility() != 0 || !view.isAttachedToWindow() || !view.isFocusable()) {
            Logger2 logger2 = AppLog.logger;
            logger2.info("[PlayerFocusPilot][L1] requestFocus skipped reason=" + str + " target=" + describeView(view) + " current=" + describeView(currentFocus()));
            return false;
        }
        boolean requestFocus = view.requestFocus();
        Logger2 logger22 = AppLog.logger;
        logger22.info("[PlayerFocusPilot][L1] requestFocus result reason=" + str + " ok=" + requestFocus + " target=" + describeView(view) + " current=" + describeView(currentFocus()));
        return requestFocus;
    }

    /**
     * Seeks one step forward when z is true and back otherwise. The caller must set clockMs to the
     * press time first, because chaining and the 150 ms drop both compare it with lastSeekTime.
     */
    public final void seekByKey(String str, boolean z) {
        String str2 = z ? "forward" : "back";
        Player player = this.playerView.getPlayer();
        if (player == null) {
            AppLog.logger.info("[PlayerFocusPilot][L1] seek skipped reason=" + str + " direction=" + str2 + " player=null");
            return;
        }
        long currentTime = this.clockMs;
        boolean z2;
        if (this.lastSeekForward == z) {
            long elapsed = currentTime - this.lastSeekTime;
            // Example: with the last seek at 1000, a press at 1700 gives elapsed 700 and chains,
            // while a press at 1900 gives 900 and starts a new chain. A negative elapsed never
            // chains.
            z2 = 0L <= elapsed && elapsed < 801L;
        } else {
            z2 = false;
        }
        if (z2 && this.seekChain > 0 && currentTime - this.lastSeekTime < 150L) {
            return;
        }
        // Chain count, direction and time are recorded before any player call, so a press that
        // only becomes an intent below still counts toward the chain.
        this.seekCount = z2 ? this.seekCount + 1 : 1;
        this.lastSeekForward = z;
        this.lastSeekTime = currentTime;
        // Sampled before the seek, so the value after the seek cannot change whether K(true) and
        // h() are called afterwards.
        boolean z3 = player.R() || player.t();
        long p02 = player.p0();
        long duration = player.getDuration();
        int j = this.seekCount;
        // Step by chain length: presses 1 to 2 seek 10 s, 3 to 4 seek 20 s, 5 to 6 seek 30 s, 7 to
        // 9 seek 60 s, and later presses seek 120 s.
        long j2 = j <= 2 ? 10000L : j <= 4 ? 20000L : j <= 6 ? 30000L : j <= 9 ? 60000L : 120000L;
        long j3 = 10000L;
        // The step is capped at a twentieth of the duration, but never below ten seconds.
        if (duration > 0L && duration != -9223372036854775807L) {
            // Example: 1,800,000 ms of video gives a cap of 90,000, so a 120 s step becomes 90 s.
            // 120,000 ms gives 6,000, which is under the floor, so the cap stays at 10 s. A
            // duration of -9223372036854775807 (Media3's C.TIME_UNSET) skips the cap.
            long j4 = duration / 20;
            if (j4 >= 10000L) {
                j3 = j4;
            }
            if (j2 > j3) {
                j2 = j3;
            }
        }
        Holder holder = this.engineHolder;
        // When the holder reports loading, the player is not moved. The step is added to the
        // pending seek intent, and the method returns here.
        if (holder.isLoading()) {
            long j5 = z ? j2 : -j2;
            EngineSwitchState engineSwitchState = ((LocalVideoPlayerFragment) holder.owner).engineSwitchState;
            if (engineSwitchState != null) {
                SeekIntent seekIntent = engineSwitchState.seekIntent;
                if (seekIntent != null) {
                    Long pending = (Long) seekIntent.seekMs;
                    long base;
                    // An existing pending intent is the base, so presses made while loading add
                    // up; otherwise the base is the snapshot's first value, or 0. Example: pending
                    // 50,000 with a 10 s back step gives 40,000, and a result below 0 is stored as
                    // 0.
                    if (pending != null) {
                        base = pending;
                    } else {
                        Pair2 snapshot = engineSwitchState.snapshot;
                        Long position;
                        if (snapshot != null) {
                            position = (Long) snapshot.first;
                        } else {
                            position = null;
                        }
                        base = position != null ? position.longValue() : 0L;
                    }
                    long target = base + j5;
                    seekIntent.seekMs = target >= 0L ? target : 0L;
                    Logger2 logger2 = AppLog.logger;
                    logger2.setTag("EngineSwitch");
                    logger2.info("[EngineSwitch] event=INTENT seekMs=%d", (Long) seekIntent.seekMs);
                }
            }
            // This line is logged even when there is no engine-switch state or intent and nothing
            // was recorded.
            AppLog.logger.info("[PlayerFocusPilot][L1] seek recorded as intent (engine switching) direction=" + str2 + " step=" + j2);
            return;
        }
        // With a known positive duration, the new position is passed to n_2.j with the bounds 0
        // and duration minus 1000 ms (floored at 0) before seekTo; with an unknown duration, k0 or
        // m0 is called, chosen by direction.
        if (duration != -9223372036854775807L && duration > 0L) {
            long maxPosition = duration - 1000L;
            player.seekTo(androidx.media3.session.legacy.n_2.j(z ? p02 + j2 : p02 - j2, 0L, maxPosition < 0L ? 0L : maxPosition));
        } else if (z) {
            player.k0();
        } else {
            player.m0();
        }
        if (z3) {
            player.K(true);
            player.h();
        }
        Logger2 logger4 = AppLog.logger;
        int chain = this.seekCount;
        long p03 = player.p0();
        boolean R = player.R();
        boolean t = player.t();
        StringBuilder b = new StringBuilder("[PlayerFocusPilot][L1] seek result reason=");
        b.append(str);
        b.append(" direction=");
        b.append(str2);
        b.append(" chain=");
        b.append(chain);
        b.append(" step=");
        b.append(j2);
        b.append(" before=");
        b.append(p02);
        b.append(" after=");
        b.append(p03);
        b.append(" shouldResume=");
        b.append(z3);
        b.append(" isPlaying=");
        b.append(R);
        b.append(" playWhenReady=");
        b.append(t);
        logger4.info(b.toString());
    }

    /**
     * Resets the controller timeout to 3 s, then focuses the saved view if it is still usable,
     * else the first visible function button, else the progress bar, else play/pause. If that
     * request fails, a progress-bar request is posted to retry on a later pass.
     */
    public final void restoreFocusAfterPanelClose() {
        PlayerView playerView = this.playerView;
        playerView.setControllerShowTimeoutMs(3000);
        View view = this.savedFocus;
        boolean z2 = view != null && view.getVisibility() == 0 && view.isAttachedToWindow() && view.isFocusable();
        View view2 = z2 ? view : null;
        if (view2 == null) {
            view2 = (View) CollectionsKt.firstOrNull(collectFocusableButtons());
            if (view2 == null && (view2 = playerView.findViewById(R.id.exo_progress)) == null) {
                view2 = findPlayPauseButton();
            }
        }
        boolean requestFocusSafely = requestFocusSafely(view2, "panel_closed_restore");
        if (!requestFocusSafely) {
            scheduleFocusRequest("panel_closed_restore_progress_fallback");
        }
        AppLog.logger.info("[PlayerFocusPilot][L1] panel closed restored=" + requestFocusSafely + " focus=" + describeView(currentFocus()));
    }

    /**
     * A timeout of 0 keeps the controller from auto-hiding while the panel is open. A null view
     * may be saved here; the close path then uses its fallbacks.
     */
    public final void onPanelOpened(View view) {
        this.savedFocus = view;
        this.playerView.setControllerShowTimeoutMs(0);
        AppLog.logger.info("[PlayerFocusPilot][L1] panel open savedFocus=" + describeView(view));
    }

    /**
     * Returns the visible, focusable function buttons in a fixed order (subtitle, audio, quality,
     * speed, danmaku, episode), which is the left-to-right order wireFocusGraph links. Each of the
     * six ids must exist in the panel, because every lookup is dereferenced.
     */
    public final ArrayList collectFocusableButtons() {
        View[] viewArr = new View[6];
        View view = this.panel;
        viewArr[0] = view.findViewById(R.id.btn_subtitle);
        viewArr[1] = view.findViewById(R.id.btn_audio);
        viewArr[2] = view.findViewById(R.id.btn_quality);
        viewArr[3] = view.findViewById(R.id.btn_speed);
        viewArr[4] = view.findViewById(R.id.btn_danmaku);
        viewArr[5] = view.findViewById(R.id.btn_episode);
        Iterable asList = CollectionsKt.listOf(viewArr);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : asList) {
            View view2 = (View) obj;
            if (view2.getVisibility() == 0 && view2.isFocusable()) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Rebuilds the explicit focus links from current visibility. Play and pause point up, left and
     * right to themselves, which pins focus there, and point down to the progress bar when it
     * exists.
     */
    public final void wireFocusGraph(String str) {
        PlayerView playerView = this.playerView;
        View findViewById = playerView.findViewById(R.id.exo_play);
        View findViewById2 = playerView.findViewById(R.id.exo_pause);
        View findViewById3 = playerView.findViewById(R.id.exo_progress);
        ArrayList arrayListCollectFocusableButtons = collectFocusableButtons();
        for (View view : ArraysKt.filterNotNull(new View[]{findViewById, findViewById2})) {
            view.setNextFocusUpId(view.getId());
            view.setNextFocusLeftId(view.getId());
            view.setNextFocusRightId(view.getId());
            if (findViewById3 != null) {
                view.setNextFocusDownId(findViewById3.getId());
            }
        }
        // The progress bar links up to whichever play/pause control findPlayPauseButton picks now
        // and down to the first function button; its left and right links are left alone.
        if (findViewById3 != null) {
            View viewFindPlayPauseButton = findPlayPauseButton();
            if (viewFindPlayPauseButton != null) {
                findViewById3.setNextFocusUpId(viewFindPlayPauseButton.getId());
            }
            View view2 = (View) CollectionsKt.firstOrNull(arrayListCollectFocusableButtons);
            if (view2 != null) {
                findViewById3.setNextFocusDownId(view2.getId());
            }
        }
        // Each button links up to the progress bar, down to itself and sideways to its neighbours,
        // and the ends point to themselves so the row doesn't wrap. Example: with [audio, speed],
        // audio's left is audio and its right is speed.
        int i = 0;
        for (Object obj2 : arrayListCollectFocusableButtons) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view3 = (View) obj2;
            if (findViewById3 != null) {
                view3.setNextFocusUpId(findViewById3.getId());
            }
            view3.setNextFocusDownId(view3.getId());
            View view4 = (View) CollectionsKt.getOrNull(arrayListCollectFocusableButtons, i - 1);
            view3.setNextFocusLeftId(view4 != null ? view4.getId() : view3.getId());
            View view5 = (View) CollectionsKt.getOrNull(arrayListCollectFocusableButtons, i2);
            view3.setNextFocusRightId(view5 != null ? view5.getId() : view3.getId());
            i = i2;
        }
        AppLog.logger.info("[PlayerFocusPilot][L1] graph wired reason=" + str + " play=" + describeView(findViewById) + " pause=" + describeView(findViewById2) + " progress=" + describeView(findViewById3) + " functions=" + CollectionsKt.joinToString(arrayListCollectFocusableButtons, ", ", "[", "]", -1, "...", new ScrapeHistory(24, this)));
    }

    /**
     * Searches the whole window from the root view first, so focus outside the player view, such
     * as in the panel, is found; if the root finds none, it searches the player view's own
     * subtree.
     */
    public final View currentFocus() {
        PlayerView playerView = this.playerView;
        View rootView = playerView.getRootView();
        View viewFindFocus = rootView != null ? rootView.findFocus() : null;
        return viewFindFocus == null ? playerView.findFocus() : viewFindFocus;
    }
}
