package marker2

import androidx.compose.runtime.Stable as CacheAnnotation

/**
 * Has no members and carries only the CacheAnnotation marker.
 */
@CacheAnnotation
public interface ComposeDisposer
