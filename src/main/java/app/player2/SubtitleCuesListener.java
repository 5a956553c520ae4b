/*
 * Player listener that hands every cue update to its SubtitleMerger, together with the
 * SubtitleView fixed at construction, so cues are merged on each change the player reports.
 */
package app.player2;

import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.ui.SubtitleView;

public final class SubtitleCuesListener implements Player.Listener {
    public final SubtitleMerger merger;
    public final SubtitleView subtitleView;

    public SubtitleCuesListener(SubtitleMerger subtitleMerger, SubtitleView subtitleView) {
        this.merger = subtitleMerger;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        com.google.common.collect.ImmutableList cues = cueGroup.cues;
        this.merger.mergeCues(this.subtitleView, cues);
    }
}
