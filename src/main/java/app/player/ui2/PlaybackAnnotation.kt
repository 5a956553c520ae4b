/*
 * Declares an empty interface annotated with PlaybackMarker.
 */
package app.player.ui2

import app.annotations.PlaybackMarker

@PlaybackMarker
interface PlaybackAnnotation
