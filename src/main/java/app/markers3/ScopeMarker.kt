/*
 * Memberless interface combining the runtime-retained RuntimeAnnotation with the Compose Stable
 * annotation.
 */
package app.markers3

import androidx.compose.runtime.Stable

@RuntimeAnnotation
@Stable
interface ScopeMarker
