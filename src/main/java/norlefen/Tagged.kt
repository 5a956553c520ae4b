package norlefen

import app.compose.runtime.CacheAnnotation

/**
 * Has CacheAnnotation only, so no DSL receiver restriction applies here.
 */
@CacheAnnotation
interface Tagged
