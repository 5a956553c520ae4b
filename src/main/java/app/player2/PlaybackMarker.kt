package app.player2

import h.u0_2

/**
 * Marker interface.
 */
@u0_2
interface PlaybackMarker
