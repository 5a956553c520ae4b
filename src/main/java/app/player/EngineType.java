package app.player;

/**
 * The two playback engines (written from its callers): Media3's ExoPlayer and mpv.
 * PlayerEngineSwitcher reports the active one, and the engine rules pick one of them.
 */
public enum EngineType {
    EXO,
    MPV
}
