package norlefen

import androidx.compose.runtime.Stable

/**
 * Has Stable only, so no DSL receiver restriction applies here.
 */
@Stable
interface Tagged
