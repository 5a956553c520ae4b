package app.markers3

import androidx.compose.runtime.Stable as InternalApi

/**
 * RuntimeAnnotation has RUNTIME retention, so reflection can see this tag on the interface.
 */
@RuntimeAnnotation
@InternalApi
interface ScopeMarker
