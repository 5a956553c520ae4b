@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loader

import kotlin.time.Duration

/**
 * The wait before a search runs, as SearchViewModel hands it to the lookup (MediaLookupContinuation kind 7): its Java
 * code holds the typing debounce (DEBOUNCE_MS, 600 ms) and the zero wait of a submitted query as kotlin.time.Duration
 * values in their Java form, the raw long, which this reads back as the Duration.
 */
fun searchDelay(raw: Long): Duration = Duration(raw)
