/*
 * Runs one of three main-thread updates as a suspend lambda, chosen by kind. Kind 0 rebuilds the
 * local video player after a recovery, kind 1 records the episode browser's restored season, and
 * kind 2 binds the poster on the local details screen. invoke builds a fresh copy through create
 * and runs invokeSuspend on it. Kinds 1 and 2 use the positionMs field as a generation or media
 * id, and skip their update when it no longer matches the screen's current value.
 */
package app.player2;

import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.episodes.EpisodeBrowser;
import app.episodes.SeasonInfo;
import kotlin.jvm.functions.Function2;
import app.util2.AppUtils;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Coroutine body shared by three main-thread updates, chosen by {@code kind}:
 * restarting local playback after a recovery, restoring the episode browser's
 * season selection, and loading the poster on the local details screen.
 */
public final class PlayerActionCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds a different value per kind: the playback position for kind 0, the load generation for
     * kind 1, and the media id for kind 2.
     */
    public final long positionMs;
    public final int kind;
    public final Object target;
    public final Object extra;
    /**
     * Holds the error key for kind 0, the lastKey value for kind 1, and the poster path for kind
     * 2.
     */
    public final String key;

    /**
     * The general constructor, used for kinds 1 and 2; kind 0 has its own typed constructor below.
     */
    public PlayerActionCoroutine(long positionMs, Object target, Object extra,
            String key, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.positionMs = positionMs;
        this.target = target;
        this.extra = extra;
        this.key = key;
    }

    /**
     * Recovery-restart variant (kind 0) for the local video player.
     */
    public PlayerActionCoroutine(LocalVideoPlayerFragment fragment, long positionMs,
            String errorKey, SmartNavContinuation quickGen, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = fragment;
        this.positionMs = positionMs;
        this.key = errorKey;
        // For kind 0, extra holds the SmartNavContinuation whose options are passed to
        // initializePlayer.
        this.extra = quickGen;
    }

    /**
     * Every branch does the same thing: it copies the lambda for the given scope and continuation
     * and then runs its body at once.
     */
    @Override
    public final Object invoke(Object onError, Object onComplete) {
        int k = this.kind;
        CoroutineScope scope = (CoroutineScope) onError;
        Continuation cont = (Continuation) onComplete;
        switch (k) {
            case 1:
                return ((PlayerActionCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PlayerActionCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerActionCoroutine) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies every field into a new instance, so each launch runs on its own continuation.
     */
    @Override
    public final Continuation create(Object launchMode, Continuation parent) {
        switch (this.kind) {
            case 0:
                LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) this.target;
                SmartNavContinuation quickGen = (SmartNavContinuation) this.extra;
                return new PlayerActionCoroutine(fragment, this.positionMs,
                        this.key, quickGen, parent);
            case 1:
                EpisodeBrowser fragment2 = (EpisodeBrowser) this.target;
                Integer generation = (Integer) this.extra;
                return new PlayerActionCoroutine(this.positionMs,
                        fragment2, generation, this.key, parent, 1);
            default:
                LocalDetailsActivity activity = (LocalDetailsActivity) this.target;
                AsyncImageView posterImage = (AsyncImageView) this.extra;
                return new PlayerActionCoroutine(this.positionMs,
                        activity, posterImage, this.key, parent, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object command) {
        int k = this.kind;
        String key = this.key;
        Object target = this.target;
        long mediaId = this.positionMs;
        Object extra = this.extra;
        Unit unit = Unit.INSTANCE;
        Integer targetHeight = null;
        switch (k) {
            case 0:
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(command);
                LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) target;
                // Recovery restart: unbind the player view and release the current player.
                fragment.playerBinder.bind(fragment.playerView, null);
                // The player is released before the position is stored and initializePlayer runs,
                // so the new player starts from lastKnownPosition.
                fragment.releasePlayer("recovery_restart");
                long position = mediaId;
                // A position of zero or less leaves the earlier lastKnownPosition as it was.
                if (position > 0) {
                    fragment.lastKnownPosition = position;
                }
                TextView titleTextView = fragment.titleView;
                if (titleTextView != null) {
                    titleTextView.setText(fragment.videoTitle);
                }
                // The true flag and the saved navigation options go to initializePlayer together
                // with the key.
                fragment.initializePlayer(key, true, ((SmartNavContinuation) extra).options);
                return unit;
            case 1:
                CoroutineSingletons singletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(command);
                EpisodeBrowser fragment2 = (EpisodeBrowser) target;
                // Only apply the result if no newer load has started meanwhile.
                if (mediaId == fragment2.loadGeneration) {
                    fragment2.tmdbId = (Integer) extra;
                    fragment2.lastKey = key;
                    AtomicInteger atomicInteger = fragment2.restoredSeason;
                    // A pending season number takes priority. Otherwise the season number of the
                    // SeasonInfo found for selectedSeasonIndex is used, and when neither exists
                    // the value stored is -1.
                    Integer pendingSeason = fragment2.pendingSeasonNumber;
                    if (pendingSeason != null) {
                        targetHeight = pendingSeason;
                    } else {
                        SeasonInfo selectedSeason = (SeasonInfo) kotlin.collections.r_2.X(
                                fragment2.selectedSeasonIndex, (List) fragment2.seasons);
                        if (selectedSeason != null) {
                            targetHeight = new Integer(selectedSeason.seasonNumber);
                        }
                    }
                    atomicInteger.set(targetHeight != null ? targetHeight.intValue() : -1);
                }
                return unit;
            default:
                AsyncImageView posterImage = (AsyncImageView) extra;
                CoroutineSingletons singletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(command);
                LocalDetailsActivity activity = (LocalDetailsActivity) target;
                long bindStartVersion = mediaId;
                // The activity's mediaId changed since the bind started, so this stale poster
                // result is dropped.
                if (bindStartVersion != activity.mediaId) {
                    return unit;
                }
                if (posterImage != null) {
                    ViewGroup.LayoutParams lp = posterImage.getLayoutParams();
                    if (lp != null) {
                        int currentHeight = lp.height;
                        // Heights of zero or less, such as the MATCH_PARENT (-1) and WRAP_CONTENT
                        // (-2) constants, give no size hint.
                        Number validHeight = currentHeight <= 0 ? null : new Integer(currentHeight);
                        if (validHeight != null) {
                            // Requests twice the laid-out height; for example, a height of 300 px
                            // asks for a 600 px image.
                            int bindSize = validHeight.intValue() * 2;
                            targetHeight = new Integer(bindSize);
                        }
                    }
                }
                String posterPath = key;
                if (posterImage != null) {
                    // The value 0 is View.VISIBLE, so the poster is shown before its image is
                    // bound.
                    posterImage.setVisibility(0);
                }
                if (posterImage != null) {
                    AsyncImageView.bindImage(posterImage,
                            android.support.v4.media.session.h_2.W(posterPath), null, null, 0.0d, 0,
                            targetHeight, 30);
                }
                return unit;
        }
    }
}
