package app.markers3

import app.media.internal.InternalApi

/**
 * RuntimeAnnotation has RUNTIME retention, so reflection can see this tag on the interface.
 */
@RuntimeAnnotation
@InternalApi
interface ScopeMarker
