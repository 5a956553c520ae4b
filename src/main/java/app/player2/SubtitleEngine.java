/*
 * Holds the parsed cues of a manually loaded subtitle and draws the cues covering the bound
 * player's position into a SubtitleView. The constructor registers a SubtitleSyncListener on the
 * player, and switchPlayer moves that same listener to another player and redraws. While active,
 * startSync keeps at most one LaunchBlock job running on the main dispatcher, and cancelSync stops
 * it. updateCues selects cues by position and pushes them only when the visible text changes.
 * clear deactivates the engine, empties both cue lists and launches a CoroutineBlock on the main
 * dispatcher.
 */
package app.player2;

import androidx.media3.ui.SubtitleView;

import app.compat.util.CompatUtils;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import java.util.concurrent.CancellationException;
import app.scrape.MediaTask;
import app.subtitle.ParsedCue;
import app.media.sync.LaunchBlock;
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
     * startSync cancels this job before replacing it, so at most one sync job is tracked at a
     * time.
     */
    public Job pendingSyncJob;
    /**
     * Gates the listener callbacks and the resync in switchPlayer; clear does nothing while this
     * is false.
     */
    public boolean active;
    /**
     * Makes the merge log line appear at most once per engine.
     */
    public boolean loggedMerge;
    public final SubtitleView subtitleView;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public androidx.media3.common.Player player;
    public List cues;
    /**
     * Holds the text list last pushed to the view, which updateCues compares against.
     */
    public Object lastCues;
    public final SubtitleSyncListener listener;

    public SubtitleEngine(androidx.media3.common.Player player,
                          SubtitleView subtitleView,
                          androidx.lifecycle.LifecycleCoroutineScope scope) {
        this.subtitleView = subtitleView;
        this.scope = scope;
        this.player = player;
        lastCues = cues = kotlin.collections.CollectionsKt.emptyList();
        // The listener's callbacks read owner.player, so after switchPlayer they query the current
        // player, not the one given here.
        listener = new SubtitleSyncListener(this, player);
        player.addListener(listener);
    }

    public final void clear() {
        if (!active) {
            return;
        }
        Timber.d("[SubtitleEngine] Clearing.");
        active = false;
        cancelSync();
        // Resetting lastCues as well means the next updateCues pushes to the view even if the text
        // matches what was shown before.
        lastCues = cues = kotlin.collections.CollectionsKt.emptyList();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new CoroutineBlock(this, null, 5));
    }

    public final Object loadSubtitleFile(File file, SubtitleSource source, MediaTask continuation) {
        // Runs a MediaTask on the IO dispatcher and suspends the caller until it finishes.
        return BuildersKt.withContext(Dispatchers.getIO(),
                new MediaTask(file, source, this, null, 5), continuation);
    }

    public final void switchPlayer(androidx.media3.common.Player newPlayer) {
        androidx.media3.common.Player oldPlayer = this.player;
        // Passing the already bound player does nothing.
        if (newPlayer != oldPlayer) {
            SubtitleSyncListener listener = this.listener;
            oldPlayer.removeListener(listener);
            this.player = newPlayer;
            newPlayer.addListener(listener);
            Timber.i("[SubtitleEngine] rebound player=%s active=%s",
                    newPlayer.getClass().getSimpleName(), active);
            if (active) {
                cancelSync();
                // Emptying lastCues forces updateCues to push cues even when the text equals the
                // last shown text.
                lastCues = kotlin.collections.CollectionsKt.emptyList();
                updateCues(newPlayer.getCurrentPosition());
                // A paused new player gets only the single redraw; the listener's
                // onIsPlayingChanged starts sync once playback begins.
                if (newPlayer.isPlaying()) {
                    startSync();
                }
            }
        }
    }

    public final void startSync() {
        Job jobRef = pendingSyncJob;
        if (jobRef != null) {
            jobRef.cancel((CancellationException) null);
        }
        pendingSyncJob = BuildersKt.launch(scope,
                Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new LaunchBlock(this, null, 18));
    }

    public final void cancelSync() {
        Job jobRef = pendingSyncJob;
        if (jobRef != null) {
            jobRef.cancel((CancellationException) null);
        }
        pendingSyncJob = null;
    }

    public final void updateCues(long positionMs) {
        Iterable sub = cues;
        ArrayList<ParsedCue> filtered = new ArrayList<>();
        for (Object item : sub) {
            ParsedCue cue = (ParsedCue) item;
            // Cue ranges are half-open. For a cue from 1000 to 3000, positions 1000 and 2999 show
            // it, while 999 and 3000 do not.
            if (positionMs >= cue.startTimeMs && positionMs < cue.endTimeMs) {
                filtered.add(cue);
            }
        }
        ArrayList texts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (ParsedCue item : filtered) {
            texts.add(item.text);
        }
        // Only push cues to the view when the visible text changes
        if (!texts.equals(lastCues)) {
            lastCues = texts;
            // Each Cue carries only its text, so every other Cue property keeps the builder's
            // default.
            ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (ParsedCue cue : filtered) {
                String text = cue.text;
                mapped.add(new androidx.media3.common.text.Cue.Builder().setText(text).build());
                        
                        
            }
            List merged = CompatUtils.mergeCuesByLine(mapped);
            // Logs only when merging actually reduced the count, such as 3 cues becoming 2, and
            // only the first such time.
            if (!loggedMerge && merged.size() < mapped.size()) {
                loggedMerge = true;
                Timber.i("[SubtitleMerge] source=manual cues=%d->%d positionMs=%d",
                        mapped.size(), merged.size(), positionMs);
            }
            subtitleView.setCues(merged);
        }
    }
}
