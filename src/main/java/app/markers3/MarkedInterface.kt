/*
 * Memberless interface marked with the Compose runtime's Stable annotation.
 */
package app.markers3

import androidx.compose.runtime.Stable

@Stable
interface MarkedInterface
