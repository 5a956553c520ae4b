package app.player.dolby;

/**
 * Whether the display that the player's surface is on declares Dolby Vision (HDR type 1), as
 * DolbyVisionDiagnostics reads it from the display's HDR capabilities. UNKNOWN while there is no
 * attached surface or the display gives no capabilities.
 */
public enum DisplaySupport {
    UNKNOWN,
    SUPPORTED,
    UNSUPPORTED
}
