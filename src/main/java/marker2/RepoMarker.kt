package marker2

import app.compose.runtime.CacheAnnotation

/**
 * Has no members and carries only the CacheAnnotation marker.
 */
@CacheAnnotation
public interface ElectionOngoing
