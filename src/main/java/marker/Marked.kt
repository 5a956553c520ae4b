/*
 * Empty marker interface; Keep stops code shrinking from removing it.
 */
package marker

import androidx.annotation.Keep

@Keep
interface Marked
