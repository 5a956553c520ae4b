package androidx.media3.common.audio;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.DanmakuSidePanel;
import app.module2.MpvBackend;
import app.player2.AudioTrackPanel;
import timber.log.Timber;

/**
 * A merged Runnable of the app, written from its callers (the tree lacks it): an int value, the
 * kind and the owner it works on, posted to run after the current frame.
 * - 3: the audio-track panel (app/player2/PlayerActions): its list is scrolled to the selected row
 *   once focus has been put there.
 * - 4: the speed panel (the same, PlayerActions): likewise for the selected speed.
 * - 6: an mpv event id (app/module2/StatusReporter, on the backend's handler): a loaded file
 *   (MPV_EVENT_FILE_LOADED, 8) refreshes the track list, completes the pending load flags and
 *   publishes the state; a video reconfiguration (17) reads the video size again; a playback
 *   restart after a seek or start (21) publishes the state. Events after release are ignored.
 * - 10: the details screen's scroll view (app/episodes/DetailsFocusListener): a scroll position
 *   other than 0 is brought back to the top, so the hero stays in view when the buttons take focus.
 * Other kinds (2 is Material's bottom-sheet settle, in the library copy androidx/media3/common/a3_2)
 * have no body here.
 */
public final class PostedRunnables implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public PostedRunnables(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((AudioTrackPanel) owner).list.scrollToPosition(value);
                return;
            case 4:
                ((RecyclerView) ((DanmakuSidePanel) owner).list).scrollToPosition(value);
                return;
            case 6: {
                MpvBackend backend = (MpvBackend) owner;
                if (backend.released) {
                    return;
                }
                switch (value) {
                    case 8:
                        backend.updateTracks();
                        backend.completePendingFlags();
                        backend.dispatchStateChanged();
                        return;
                    case 17:
                        backend.updateVideoSize();
                        return;
                    case 21:
                        backend.dispatchStateChanged();
                        return;
                    default:
                        return;
                }
            }
            case 10: {
                ScrollView scrollView = (ScrollView) owner;
                if (value != 0) {
                    Timber.i("[DetailsFocusPilot][L1] hero scroll to top fromY=%d", value);
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("PostedRunnables kind " + kind);
        }
    }
}
