package app.marker2

import app.media.internal.SubtitleSource

/**
 * Declares no members, so implementing it adds no methods to provide.
 */
@SubtitleSource
interface Tagged
