package norlefen

import androidx.compose.runtime.Stable as CacheAnnotation

/**
 * Has CacheAnnotation only, so no DSL receiver restriction applies here.
 */
@CacheAnnotation
interface Tagged
