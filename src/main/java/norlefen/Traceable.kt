package norlefen

import androidx.compose.runtime.Stable as CacheAnnotation

/**
 * Through RuntimeMarker, implicit outer receivers of marked types are hidden inside nested
 * lambdas.
 */
@CacheAnnotation
@RuntimeMarker
interface Traceable
