/*
 * Wraps a StreamPlayback so that it can be held as a resolver cache entry.
 */
package cloud.norriren

import app.subtitle.StreamPlayback

class CachedUrl(
    val playback: StreamPlayback
)
