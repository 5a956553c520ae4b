package norlefen

import app.compose.runtime.CacheAnnotation

/**
 * Through RuntimeMarker, implicit outer receivers of marked types are hidden inside nested
 * lambdas.
 */
@CacheAnnotation
@RuntimeMarker
interface Traceable
