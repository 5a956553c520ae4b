package playersetup;

import java.util.List;

import app.auth.callback.ManagedState;
import app.auth.callback.ResultHandler;
import app.player.dolby.PlayerState;
import playback.PlaybackSource;

/**
 * What each registered plugin hands the playback set-up (app/di/KoinModuleDefinitions kind 19): the
 * player engine, the playback services and the media sources, each into its own list. Written
 * from its callers: the engine goes to the list the module requires exactly one entry in, the
 * services to the list the player host starts, the sources to the one the reporter is given.
 */
public final class PlayerRegistry implements ResultHandler.Listener {
    public final List<Object> engines;
    public final List<Object> services;
    public final List<Object> sources;

    public PlayerRegistry(List<Object> engines, List<Object> services, List<Object> sources) {
        this.engines = engines;
        this.services = services;
        this.sources = sources;
    }

    @Override
    public void onSuccess(PlaybackSource source) {
        sources.add(source);
    }

    @Override
    public void onError(PlayerState engine) {
        engines.add(engine);
    }

    @Override
    public void onCancel(ManagedState service) {
        services.add(service);
    }
}
