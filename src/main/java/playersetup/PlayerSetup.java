package playersetup;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

import app.auth.callback.ResultHandler;
import app.playback.PlaybackManagerBuilder;
import kotlin.jvm.functions.Function0;

/**
 * The playback set-up that the Koin player module (app/di/KoinModuleDefinitions kind 19) fills
 * through the install hook (app.di.Horizontal.direction) and then reads: the registered plugins
 * ({@link #handlers}, the builder's own list), the seek-back and seek-forward increments
 * ({@link #provider}, {@link #fallback}; null when the hook sets none) and the device's audio
 * manager ({@link #eventSink}). Written from its callers.
 */
public final class PlayerSetup extends PlaybackManagerBuilder {
    public final List<ResultHandler> handlers = plugins;
    public Function0 provider;
    public Function0 fallback;
    public final AudioManager eventSink;

    public PlayerSetup(Context context) {
        Object audioManager = context.getSystemService(AudioManager.class);
        if (audioManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.eventSink = (AudioManager) audioManager;
    }
}
