/*
 * Kind 1 drives a trailer controller's startup through its fields: hasTrailer marks the first
 * "ready", pendingDuck holds the start time of a buffering spell, and playing flips on the first
 * "state=1". pendingRelease limits fallback to one alternate trailer. Events are handled only
 * while the handler's index equals the controller's current sessionId, so handlers from an earlier
 * session are ignored. Kind 0 returns addAll's result as a Boolean, and any other kind throws
 * IllegalArgumentException.
 */
package app.player.events;

import kotlin.Unit;

import android.os.Build;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import app.filebrowser.DownloadPollingCoroutine;
import kotlin.jvm.functions.Function1;
import app.hero.trailer.TrailerPicker;
import app.mitenex.ui.MiteNexController;
import kotlin.jvm.internal.Intrinsics;
import app.items.TrailerInfo;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/**
 * Function with three behaviours selected by kind. Kind 0 inserts the target collection into the
 * given list at index. Kind 1 handles one player event string for a MiteNexController. Any
 * other kind tests whether the grid cell at the given position holds index.
 */
public final class PlayerEventHandler implements Function1 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * index serves as the insertion position for kind 0 and as the session id for kind 1.
     */
    public PlayerEventHandler(int index, int kind, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // addAll at index throws IndexOutOfBoundsException when index is negative or
                // beyond the list's size.
                return Boolean.valueOf(((List) obj).addAll(this.index, (Collection) this.target));
            case 1:
                String event = (String) obj;
                MiteNexController controller = (MiteNexController) this.target;
                if (this.index == controller.sessionId) {
                    // elapsedRealtime counts from boot, including sleep, and every duration below
                    // is a difference of such readings.
                    long uptimeMillis = SystemClock.elapsedRealtime();
                    // The phase reads "playing" once playing, otherwise "waiting_for_playback"
                    // after "ready", otherwise "initializing".
                    controller.log("event=" + event + " phase=" + (controller.playing ? "playing" : controller.hasTrailer ? "waiting_for_playback" : "initializing"));
                    // Only the first "ready" counts; a repeated one falls to the last branch,
                    // where it matches neither the error nor the failure checks and does nothing.
                    if (Intrinsics.areEqual(event, "ready") && !controller.hasTrailer) {
                        controller.hasTrailer = true;
                        controller.playbackPositionMs = uptimeMillis;
                        controller.log("startup initialized initMs=" + uptimeMillis);
                        controller.updateActive("ready", true);
                    } else if (Intrinsics.areEqual(event, "state=3") && controller.active && controller.hasTrailer && controller.pendingDuck == null) {
                        controller.pendingDuck = Long.valueOf(uptimeMillis);
                        controller.log("buffer start initial=" + (controller.playing ^ true));
                    } else if (Intrinsics.areEqual(event, "state=1")) {
                        if (controller.active && controller.hasTrailer) {
                            Number bufferStart = controller.pendingDuck;
                            // bufferMs is null when no "state=3" came first; otherwise, for
                            // example, pendingDuck 1000 and now 1450 give 450.
                            Long bufferMs = bufferStart != null ? Long.valueOf(uptimeMillis - bufferStart.longValue()) : null;
                            controller.pendingDuck = null;
                            // On the first switch to playing, the watchdog is cancelled and the
                            // fade is updated. Then, on API 26 or later and without pendingResume,
                            // a coroutine is launched in the activity's lifecycle scope and kept
                            // as fadeJob.
                            if (!controller.playing) {
                                controller.playing = true;
                                Job watchdog = controller.readyWatchdogJob;
                                if (watchdog != null) {
                                    watchdog.cancel((java.util.concurrent.CancellationException) null);
                                }
                                controller.log("startup playing mountToPlayingMs=" + uptimeMillis + " readyToPlayingMs=" + (uptimeMillis - controller.playbackPositionMs) + " bufferMs=" + bufferMs);
                                controller.updateFade();
                                boolean pendingResume = controller.pendingResume;
                                if (pendingResume || Build.VERSION.SDK_INT < 26) {
                                    controller.log("letterbox ".concat(pendingResume ? "cached" : "skipped reason=api"));
                                } else {
                                    int sessionId = controller.sessionId;
                                    controller.fadeJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(controller.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadPollingCoroutine(sessionId, controller, null, 1));
                                }
                            } else if (bufferMs != null) {
                                controller.log("buffer recovered bufferMs=" + bufferMs);
                            }
                            controller.applyMuteState();
                        } else {
                            // A "state=1" that arrives while inactive or before "ready" pauses the
                            // trailer through the script call instead of starting playback.
                            controller.evaluateTrailerScript("trailerPause()");
                        }
                    } else {
                        if (kotlin.text.StringsKt.startsWith(event, "error=", false)) {
                            // Kotlin's substringAfter turns "error=150" into "150", and returns
                            // the whole event when there is no '='.
                            String errorCode = kotlin.text.StringsKt.substringAfter(event, '=', event);
                            // These codes mean the current trailer cannot be played; try another one
                            if (errorCode.equals("100") || errorCode.equals("101") || errorCode.equals("150")) {
                                // The failing trailer's key goes into seenIds before
                                // resolveTrailerKey is called.
                                TrailerInfo trailerInfo = controller.trailerSource;
                                if (trailerInfo != null) {
                                    String key = trailerInfo.getKey();
                                    if (key != null) {
                                        TrailerPicker.seenIds.add(key);
                                    }
                                }
                                // Only one alternate is tried: once pendingRelease is set, the
                                // next such error marks the controller failed with
                                // alternateUsed=true.
                                TrailerInfo trailerKey = !controller.pendingRelease ? controller.resolveTrailerKey() : null;
                                if (trailerKey == null) {
                                    controller.markFailed(event + " alternateAvailable=false alternateUsed=" + controller.pendingRelease);
                                } else {
                                    controller.pendingRelease = true;
                                    controller.log("candidate unavailable reason=" + event + " action=try_alternate");
                                    // The current player is released before trailerSource is
                                    // switched and loading starts again.
                                    controller.release("alternate");
                                    controller.trailerSource = trailerKey;
                                    controller.log("alternate start type=" + trailerKey.getType() + " official=" + trailerKey.getOfficial());
                                    controller.maybeLoadTrailer();
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        // Other error codes, blocked autoplay, navigation errors and a gone
                        // renderer all end in markFailed with the raw event.
                        if (event.equals("autoplayBlocked") || kotlin.text.StringsKt.startsWith(event, "error=", false) || kotlin.text.StringsKt.startsWith(event, "navigationError", false) || event.equals("renderGone")) {
                            controller.markFailed(event);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // The grid-cell test that stood here is built by no project file (PlayerEventHandlerLeftovers).
                throw new IllegalArgumentException("PlayerEventHandler kind " + this.kind);
        }
    }
}
