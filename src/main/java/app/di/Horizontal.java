package app.di;

import org.koin.core.scope.Scope;

import playersetup.PlayerSetup;

/**
 * The install hook of the playback set-up that the Koin player module runs
 * (KoinModuleDefinitions kind 19): the playback module's definitions
 * ({@link PlaybackSessionModule#defineModule}) fill the set-up, whose seek increments the module
 * then reads as provider and fallback. Written from its caller.
 */
public final class Horizontal {
    private Horizontal() {
    }

    public static void direction(Scope scope, PlayerSetup setup) {
        PlaybackSessionModule.defineModule(scope, setup);
        setup.provider = setup.seekBackIncrementMs;
        setup.fallback = setup.seekForwardIncrementMs;
    }
}
