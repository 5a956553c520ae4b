/*
 * Interface marked Stable for Compose and carrying the RuntimeMarker DSL marker.
 */
package norlefen

import androidx.compose.runtime.Stable

@Stable
@RuntimeMarker
interface Traceable
