package androidx.emoji2.text;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import app.module2.MpvBackend;

/**
 * A merged Runnable of the app, written from its callers (the tree lacks it): three captured values and the kind.
 * - 16: an mpv property change (app/settings/CompositeLambda kind 16, MpvBackend's property listener, posted on the
 *   backend's handler) with the backend, the property name and its value (null for track-list). The properties are
 *   those MpvBackend observes: paused-for-cache and eof-reached set the playback state (2 buffering, 3 ready,
 *   4 ended), duration the item's duration (startPosition, read as such by getState), demuxer-cache-time the
 *   buffered position (positionSec), sub-text the text cues (only while text subtitles are shown as cues),
 *   track-list and video-params/dw re-read the tracks or the video size. Changes after release are ignored.
 * Kinds 17 and 18 are library code (androidx/media3/exoplayer/analytics/d_2LibraryCopies) and have no body here.
 */
public final class MpvPropertyChangeRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MpvPropertyChangeRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 16) {
            throw new IllegalArgumentException("MpvPropertyChangeRunnable kind " + kind);
        }
        MpvBackend backend = (MpvBackend) first;
        Object value = third;
        if (backend.released) {
            return;
        }
        switch ((String) second) {
            case "paused-for-cache":
                backend.buffering = Boolean.TRUE.equals(value);
                if (backend.loaded && !backend.playbackEnded) {
                    backend.playbackState = backend.buffering ? 2 : 3;
                }
                break;
            case "eof-reached":
                backend.playbackEnded = Boolean.TRUE.equals(value) && backend.loaded;
                if (backend.playbackEnded) {
                    backend.playbackState = 4;
                }
                break;
            case "duration":
                // A known duration means the file is loaded; it is ready unless it is filling its cache.
                backend.startPosition = (long) (((Number) value).doubleValue() * 1000);
                backend.loaded = true;
                if (backend.playbackState == 2 && !backend.buffering) {
                    backend.playbackState = 3;
                }
                break;
            case "demuxer-cache-time":
                // Read lazily by the buffered-position supplier; nothing else changes.
                backend.positionSec = ((Number) value).doubleValue();
                return;
            case "sub-text":
                if (!backend.subtitleVisible) {
                    return;
                }
                String text = (String) value;
                backend.cues = text.isEmpty() ? CueGroup.EMPTY_TIME_ZERO
                        : new CueGroup(com.google.common.collect.ImmutableList.of(new Cue.Builder().setText(text).build()), 0L);
                break;
            case "track-list":
                backend.updateTracks();
                break;
            case "video-params/dw":
                backend.updateVideoSize();
                break;
            default:
                return;
        }
        backend.dispatchStateChanged();
    }
}
