package ui.preference.category

import zi.i_2

/**
 * Marker annotation retained at runtime.
 */
@i_2
annotation class RuntimeMarker
