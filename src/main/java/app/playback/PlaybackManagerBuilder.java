package app.playback;

import java.util.ArrayList;
import java.util.List;

import app.auth.callback.ResultHandler;
import kotlin.jvm.functions.Function0;

/**
 * Collects what the playback session is set up with (app.di.PlaybackSessionModule.defineModule):
 * the plugins that are told of each playback result, in the order they were added, and the seek
 * increments, each a provider of a kotlin.time.Duration read from the settings when asked.
 * Written from its caller; the second rendering of the same set-up is app.audio.AudioRouter.
 */
public class PlaybackManagerBuilder {
    public final List<ResultHandler> plugins = new ArrayList<>();
    public Function0 seekBackIncrementMs;
    public Function0 seekForwardIncrementMs;

    /** There is no duplicate check: adding a plugin twice tells it twice. */
    public final void add(ResultHandler plugin) {
        plugins.add(plugin);
    }
}
