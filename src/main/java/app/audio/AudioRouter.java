/*
 * Wraps the system AudioManager in a CaseHandler and keeps two output handles plus a list of
 * playback listeners that addListener appends to, duplicates included.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import handlers.CaseHandler;

import java.util.ArrayList;

import routing.OutputHandle;

import streams.PlaybackListener;

public final class AudioRouter {
    public OutputHandle firstOutput;
    public OutputHandle secondOutput;
    public final ArrayList listeners = new ArrayList<>();
    public final CaseHandler audioManagerHandler;

    public AudioRouter(Context context) {
        Object systemService = context.getSystemService(AudioManager.class);
        // getSystemService can return null; failing here keeps the cast below and the handler from
        // ever holding a null manager.
        if (systemService == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        AudioManager audioManager = (AudioManager) systemService;
        audioManagerHandler = new CaseHandler(27, audioManager);
    }

    public final void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }
}
