package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The theme's [ColorScheme] local ([ShapeDefaultsA.provider]) typed for Kotlin callers, which read
 * `LocalColorScheme.current.button` and the like.
 */
@Suppress("UNCHECKED_CAST")
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme>
    get() = ShapeDefaultsA.provider as ProvidableCompositionLocal<ColorScheme>
