package app.player2;

import androidx.media3.ui.SubtitleView;

import app.compat.util.CompatUtils;
import coroutines.ActiveJob;
import coroutines.CoroutineLauncher;
import coroutines.LoadJob;
import dispatch.MainDispatcherLoader;
import timber.log.Timber;
import scheduling.IoScheduler;
import app.scrape.MediaTask;
import app.subtitle.ParsedCue;
import app.media.sync.RetryDelayTask;
import app.settings.CoroutineBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle sync engine for manually loaded subtitles.
 * Shows the cues matching the current playback position of the bound player in a SubtitleView.
 */
public final class SubtitleEngine {

    /**
     * At most one sync job is kept. startSync cancels the previous one before launching another.
     */
    public LoadJob pendingSyncJob;
    public boolean active;
    public boolean loggedMerge;
    public final SubtitleView subtitleView;
    public final androidx.lifecycle.s_2 scope;
    public androidx.media3.common.t2 player;
    public List cues;
    public Object lastCues;
    public final SubtitleSyncListener listener;

    /**
     * The listener is registered with the player right away, so seeks and play state changes reach
     * it before any subtitle is loaded.
     */
    public SubtitleEngine(androidx.media3.common.t2 player,
                          SubtitleView subtitleView,
                          androidx.lifecycle.s_2 scope) {
        this.subtitleView = subtitleView;
        this.scope = scope;
        this.player = player;
        lastCues = cues = kotlin.collections.w_2.i;
        listener = new SubtitleSyncListener(this, player);
        player.c0(listener);
    }

    /**
     * This does nothing when inactive. Sync is cancelled before the lists are reset, then a
     * main-dispatcher task is launched.
     */
    public final void clear() {
        if (!active) {
            return;
        }
        Timber.d("[SubtitleEngine] Clearing.");
        active = false;
        cancelSync();
        lastCues = cues = kotlin.collections.w_2.i;
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null,
                new CoroutineBlock(this, null, 5), 2);
    }

    public final Object loadSubtitleFile(File file, SubtitleSource source, MediaTask continuation) {
        return CoroutineLauncher.withContext(IoScheduler.INSTANCE,
                new MediaTask(file, source, this, null, 5), continuation);
    }

    /**
     * The same player is a no-op. The one listener instance is kept, so U on the old player gets
     * exactly what c0 was given.
     */
    public final void switchPlayer(androidx.media3.common.t2 newPlayer) {
        androidx.media3.common.t2 oldPlayer = this.player;
        if (newPlayer != oldPlayer) {
            SubtitleSyncListener listener = this.listener;
            oldPlayer.U(listener);
            this.player = newPlayer;
            newPlayer.c0(listener);
            Timber.i("[SubtitleEngine] rebound player=%s active=%s",
                    newPlayer.getClass().getSimpleName(), active);
            if (active) {
                cancelSync();
                // Resetting lastCues forces updateCues to push to the view for the new player,
                // even when the text is unchanged.
                lastCues = kotlin.collections.w_2.i;
                updateCues(newPlayer.p0());
                if (com.garretec.tv.R()) {
                    startSync();
                }
            }
        }
    }

    public final void startSync() {
        ActiveJob jobRef = pendingSyncJob;
        if (jobRef != null) {
            jobRef.cancel(null);
        }
        pendingSyncJob = CoroutineLauncher.launch(scope,
                MainDispatcherLoader.dispatcher, null,
                new RetryDelayTask(this, null, 18), 2);
    }

    public final void cancelSync() {
        ActiveJob jobRef = pendingSyncJob;
        if (jobRef != null) {
            jobRef.cancel(null);
        }
        pendingSyncJob = null;
    }

    public final void updateCues(long positionMs) {
        Iterable sub = cues;
        ArrayList<ParsedCue> filtered = new ArrayList<>();
        for (Object item : sub) {
            ParsedCue cue = (ParsedCue) item;
            // A cue is shown while start <= position < end; a cue from 1000 to 2000 shows at 1999
            // but not at 2000.
            if (positionMs >= cue.startTimeMs && positionMs < cue.endTimeMs) {
                filtered.add(cue);
            }
        }
        ArrayList texts = new ArrayList(kotlin.collections.s_2.A(filtered, 10));
        for (ParsedCue item : filtered) {
            texts.add(item.text);
        }
        // Only push cues to the view when the visible text changes
        if (!texts.equals(lastCues)) {
            lastCues = texts;
            ArrayList mapped = new ArrayList(kotlin.collections.s_2.A(filtered, 10));
            for (ParsedCue cue : filtered) {
                String text = cue.text;
                // Only the text is carried over. Every other argument is the same fixed value for
                // all cues.
                mapped.add(new androidx.media3.common.text.f_2(text, null, null, null, -3.4028235E38f, Integer.MIN_VALUE,
                        Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f,
                        -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0));
            }
            List merged = CompatUtils.mergeCuesByLine(mapped);
            // The merge is logged at most once per engine, and only when merging reduced the cue
            // count.
            if (!loggedMerge && merged.size() < mapped.size()) {
                loggedMerge = true;
                Timber.i("[SubtitleMerge] source=manual cues=%d->%d positionMs=%d",
                        mapped.size(), merged.size(), positionMs);
            }
            subtitleView.setCues(merged);
        }
    }
}
