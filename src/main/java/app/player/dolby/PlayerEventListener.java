/*
 * Turns Media3 player callbacks into actions on the shared PlayerState. It forwards playback
 * state, video size and errors to the optional PlayerListener, ends diagnostics sessions, and
 * keeps a LoudnessEnhancer tied to the current audio session. onTracksChanged stops playback when
 * every video track is Dolby Vision and none is supported or selected. onPlaybackStateChanged
 * reuses onIsPlayingChanged, so each state change also reports a derived PLAYING, PAUSED or
 * STOPPED state.
 */
package app.player.dolby;

import android.media.audiofx.LoudnessEnhancer;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.MediaMetadata;

import app.player.PlayerListener;
import player.PlaybackState;
import net.DolbyVision;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import timber.log.Timber;

import decode.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * ExoPlayer listener implementation.
 */
public final class PlayerEventListener implements Player.Listener {

    /**
     * Supplies the player, listener, diagnostics and loudness holder that the callbacks read.
     */
    private final PlayerState playerState;

    public PlayerEventListener(PlayerState playerState) {
        this.playerState = playerState;
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Timber.Forest.i("🎬 [ExoPlayer] Loading: " + isLoading);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            PlayerListener playerListener = playerState.listener;

            if (playerListener == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        String stateStr;

        // The diagnostics session is closed before the state is logged and the playing state is
        // derived.
        if (playbackState == Player.STATE_ENDED) {
            playerState.diagnostics.endSession("ENDED");
        }

        switch (playbackState) {
            case Player.STATE_IDLE:
                stateStr = "IDLE";
                break;
            case Player.STATE_BUFFERING:
                stateStr = "BUFFERING";
                break;
            case Player.STATE_READY:
                stateStr = "READY";
                break;
            case Player.STATE_ENDED:
                stateStr = "ENDED";
                break;
            default:
                stateStr = "UNKNOWN";
                break;
        }

        Timber.Forest.i("🎬 [ExoPlayer] State changed: " + stateStr);
        // Deriving the playing state again here means a move to IDLE or ENDED is reported as
        // STOPPED even when isPlaying itself did not change.
        onIsPlayingChanged(playerState.player().isPlaying());
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        if (mediaItem != null) {
            MediaMetadata metadata = mediaItem.mediaMetadata;
        }
        // A new media item reapplies the loudness gain to the current enhancer; the enhancer
        // itself is replaced only when the audio session changes.
        Holder normalizationSetup = playerState.loudness;

        Timber.Forest.d("Normalization gain changed to null");

        normalizationSetup.applyLoudnessGain();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "size");

        // VideoSize.UNKNOWN is filtered out, so the listener only sees sizes the player has
        // actually reported.
        if (!videoSize.equals(VideoSize.UNKNOWN)) {
            PlayerListener playerListener = playerState.listener;
            if (playerListener != null) {
                playerListener.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        playerState.getClass();
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        final Holder holder = playerState.loudness;

        Timber.Forest.d("Audio session id changed to " + audioSessionId);

        // The old enhancer is released before a new one is built for the new session id, so the
        // holder keeps at most one at a time.
        LoudnessEnhancer enhancer = (LoudnessEnhancer) holder.value;
        if (enhancer != null) {
            enhancer.release();
        }

        Object result;
        try {
            result = new LoudnessEnhancer(audioSessionId);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }

        // A construction failure is logged and leaves the holder set to null; applyLoudnessGain
        // runs in both cases.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            Timber.Forest.e(exception, "Failed to create LoudnessEnhancer");
        }

        holder.value = result instanceof Result.Failure ? null : (LoudnessEnhancer) result;
        holder.applyLoudnessGain();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");

        // Only groups of type 2, Media3's video track type, are considered; with no video groups
        // nothing happens.
        Iterable groups = tracks.getGroups();
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");

        ArrayList destination = new ArrayList();
        for (Object element : (Iterable) groups) {
            if (((Tracks.Group) element).getType() == 2) {
                destination.add(element);
            }
        }

        if (!destination.isEmpty()) {
            // If any video group is supported, playback can go on and nothing is done.
            boolean hasSupported = false;
            if (!destination.isEmpty()) {
                Iterator iterator2 = destination.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        hasSupported = false;
                        break;
                    }
                    Tracks.Group curr = (Tracks.Group) iterator2.next();
                    if (curr.isSupported()) {
                        hasSupported = true;
                        break;
                    }
                }
            }
            if (hasSupported) {
                return;
            }

            // The same holds if any track in any video group is selected; the search stops at the
            // first selected track.
            boolean hasSelected = false;
            if (!destination.isEmpty()) {
                Iterator<Tracks.Group> iterator3 = destination.iterator();

                iterator3:
                while (true) {
                    if (!iterator3.hasNext()) {
                        hasSelected = false;
                        break;
                    }

                    Tracks.Group group3 = iterator3.next();
                    IntRange rangeInclusive = RangesKt.until(0, group3.length);

                    if (((Object) rangeInclusive) instanceof Collection && ((Collection) (Object) rangeInclusive).isEmpty()) {
                        continue;
                    }
                    Iterator<Integer> iterator4 = rangeInclusive.iterator();

                    while (((IntIterator) iterator4).hasNext()) {
                        if (group3.isTrackSelected(((IntIterator) iterator4).nextInt())) {
                            hasSelected = true;
                            break iterator3;
                        }
                    }
                }
            }
            if (hasSelected) {
                return;
            }

            // The formats of all video groups are flattened in order, so two groups of two tracks
            // each give four formats.
            ArrayList allFormats = new ArrayList();
            for (Tracks.Group group5 : (ArrayList<Tracks.Group>) destination) {
                IntRange rangeInclusive = RangesKt.until(0, group5.length);
                ArrayList sourceList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rangeInclusive, 10));

                Iterator<Integer> iterator5 = rangeInclusive.iterator();
                while (((IntIterator) iterator5).hasNext()) {
                    sourceList.add(group5.getTrackFormat(((IntIterator) iterator5).nextInt()));
                }
                CollectionsKt.addAll(allFormats, sourceList);
            }

            // A single format that is not Dolby Vision is enough to leave playback alone, so only
            // an all-Dolby Vision, unsupported and unselected set leads to a stop.
            boolean hasNonDv = false;
            if (!allFormats.isEmpty()) {
                Iterator iterator6 = allFormats.iterator();
                while (true) {
                    if (!iterator6.hasNext()) {
                        hasNonDv = false;
                        break;
                    }
                    Format format = (Format) iterator6.next();
                    DolbyVisionMetadata metadata = DolbyVision.parseDolbyVision(format.sampleMimeType, format.codecs);

                    if (!metadata.getHasDolbyVision()) {
                        hasNonDv = true;
                        break;
                    }
                }
            }

            if (hasNonDv) {
                return;
            }

            // The reason comes from the first format: its metadata conflict if there is one, else
            // OUTPUT_DOLBY_VISION_UNSUPPORTED when output support is UNSUPPORTED, else
            // NO_COMPATIBLE_DV_DECODER.
            Object first = CollectionsKt.first(allFormats);
            Intrinsics.checkNotNullExpressionValue(first, "first(...)");
            Format format = (Format) first;
            DolbyVisionMetadata metadata7 = DolbyVision.parseDolbyVision(format.sampleMimeType, format.codecs);

            String rejectReason = metadata7.getConflictReason();
            if (rejectReason == null) {
                rejectReason = playerState.diagnostics.outputSupport == DisplaySupport.UNSUPPORTED
                        ? "OUTPUT_DOLBY_VISION_UNSUPPORTED" : "NO_COMPATIBLE_DV_DECODER";
            }

            // The rejection is recorded before the player is stopped and the session is ended; the
            // listener, if set, gets ERROR last.
            playerState.diagnostics.rejectFormat(format, rejectReason);
            playerState.player().stop();

            playerState.diagnostics.endSession("UNSUPPORTED_VIDEO_TRACK");

            PlayerListener playerListener = playerState.listener;
            if (playerListener != null) {
                playerListener.onPlaybackEvent(PlaybackState.ERROR);
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");

        // Every player error is logged to diagnostics, even when no listener is set.
        playerState.diagnostics.logPlaybackError(error);
        PlayerListener playerListener = playerState.listener;

        if (playerListener != null) {
            playerListener.onPlaybackEvent(PlaybackState.ERROR);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlaybackState playbackState;

        // Not playing maps to STOPPED in IDLE or ENDED and to PAUSED otherwise, as with READY
        // while paused or BUFFERING.
        if (isPlaying) {
            playbackState = PlaybackState.PLAYING;
        } else if (playerState.player().getPlaybackState() == Player.STATE_IDLE ||
                playerState.player().getPlaybackState() == Player.STATE_ENDED) {
            playbackState = PlaybackState.STOPPED;
        } else {
            playbackState = PlaybackState.PAUSED;
        }

        PlayerListener playerListener = playerState.listener;
        if (playerListener != null) {
            playerListener.onPlaybackEvent(playbackState);
        }
    }
}
