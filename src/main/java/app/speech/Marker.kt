/*
 * Empty interface that @Stable lets the Compose compiler treat as stable.
 */
package app.speech

import androidx.compose.runtime.Stable

@Stable
interface Marker
