package app.player2

import androidx.annotation.Keep

/**
 * Marker interface.
 */
@Keep
interface PlaybackMarker
