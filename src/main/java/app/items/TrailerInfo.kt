/*
 * Immutable trailer descriptor; site defaults to YouTube, official to false.
 */
package app.items

import androidx.compose.runtime.Immutable

@Immutable
data class TrailerInfo(
    val key: String,
    val type: String,
    val name: String,
    val site: String = "YouTube",
    val official: Boolean = false
)
