package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal

/*
 * Written from its callers (the tree lacks it; they name it android.support.v4.media.session.h_2.e): the app's own
 * theme. The toolbar section (app/module/Screens.showContent) draws its buttons in it with another button colour.
 */

@Suppress("UNCHECKED_CAST")
private val LocalShapes: ProvidableCompositionLocal<Shapes>
    get() = ShapeDefaultsB.provider as ProvidableCompositionLocal<Shapes>

@Suppress("UNCHECKED_CAST")
private val LocalTypography: ProvidableCompositionLocal<ProfileScreenModel>
    get() = ImageLoaderHolder.imageLoader as ProvidableCompositionLocal<ProfileScreenModel>

/**
 * Provides [colors] (the theme's [ColorScheme] local), [shapes] and [typography] to [content]. Each one left out
 * (default mask bits 0, 1, 2) keeps the value already in force.
 */
@Composable
fun AppTheme(
    colors: ColorScheme = LocalColorScheme.current,
    shapes: Shapes = LocalShapes.current,
    typography: ProfileScreenModel = LocalTypography.current,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorScheme provides colors,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        content = content,
    )
}
