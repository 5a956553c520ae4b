/*
 * Player listener that ignores every event: the playback-event and video-size callbacks have empty
 * bodies.
 */
package app.playback.queue;

import app.player.PlayerListener;

import player.PlaybackState;

public final class NoOpListener implements PlayerListener {
    @Override
    public final void onPlaybackEvent(PlaybackState playbackState) {
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
    }
}
