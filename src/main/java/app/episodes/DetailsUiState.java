package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;

/**
 * What the details screen shows at one moment: the library entry and its stored playback row
 * (LocalDetailsActivity.getUiState()). DetailsStateSupplier kind 0 rebuilds the resume state from
 * it when the screen comes back to the front.
 */
public final class DetailsUiState {
    public final MediaEntity media;
    public final PlaybackHistory playback;

    public DetailsUiState(MediaEntity media, PlaybackHistory playback) {
        this.media = media;
        this.playback = playback;
    }

    /**
     * The stored row when resuming makes sense: started and watched less than 90% (the same
     * rule as LocalDetailsLoads.refreshResume); otherwise null.
     */
    public static PlaybackHistory progressOf(PlaybackHistory playback) {
        if (playback == null || playback.getPositionTicks() <= 0) {
            return null;
        }
        Long duration = playback.getDurationTicks();
        return playback.getPositionTicks() < (duration != null ? duration : 0L) * 0.9 ? playback : null;
    }

    /** The resume state the play button reads: the progress, or null without a shown entry. */
    public static Object buildResumeState(PlaybackHistory progress, MediaEntity media) {
        return media == null ? null : progress;
    }
}
