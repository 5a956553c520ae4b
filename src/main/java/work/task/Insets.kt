/*
 * Declares an annotated interface that adds no members to the type it extends.
 */
package work.task

import androidx.compose.foundation.layout.a1_2
import androidx.compose.foundation.layout.w_2
import runtime.StableMarker

@a1_2
@StableMarker
interface Insets : w_2
