@file:JvmName("Toolbar")

package app.module

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.compose.widget.ButtonColors
import app.navigation.Navigator
import app.session2.AuthRepository
import app.settings.ComposeLambda
import app.settings.TwoCaptureComposeLambda
import app.ui.layout.ScreenPadding
import app.viewmodel.ToolbarViewModel

/*
 * The toolbar composables that UserScreens calls (they were missing): a 95 dp bar with a start,
 * a center and an end slot, and its sections. Each section is the Java toolbar section
 * (Screens.showContent) around the decompiled row content that the Java renderings pass to it:
 * ToolbarButtons (the user button, as ScreenContent mode 0), ToolbarButtonsContent (the tab
 * buttons, as DeferredContent kind 1), ComposeLambda kind 7 (the settings button and clock, as
 * CompositeLambda kind 13) and TwoCaptureComposeLambda kind 3 (help, settings and clock, as ContentLambda
 * kind 1).
 */

/** The bar: [start] at the left (the logo by default), [center] centred, [end] at the right. */
@Composable
fun ToolbarLayout(
    modifier: Modifier = Modifier,
    start: @Composable () -> Unit = { Screens.showLogo(null, currentComposer, 0) },
    center: @Composable () -> Unit = {},
    end: @Composable () -> Unit,
) {
    Box(ScreenPadding.applyPadding(modifier.fillMaxWidth().height(95.dp))) {
        Box(Modifier.align(Alignment.CenterStart)) { start() }
        Box(Modifier.align(Alignment.Center)) { center() }
        Box(Modifier.align(Alignment.CenterEnd)) { end() }
    }
}

/** The user button: the user's image ([imageUrl]) opening the user's screen. */
@Composable
fun ToolbarStart(
    imageUrl: String?,
    destination: TabDestination,
    authRepository: AuthRepository,
    activity: Activity?,
    colors: ButtonColors,
) {
    Screens.showContent(
        null,
        rememberComposableLambda(782650112, true, ToolbarButtons(imageUrl, destination, authRepository, activity, colors)),
        currentComposer, 48, 1
    )
}

/** The tab buttons (Home, Search), focused through [focusRequester]. */
@Composable
fun ToolbarCenter(
    focusRequester: FocusRequester,
    destination: TabDestination,
    navigator: Navigator,
    colors: ButtonColors,
) {
    Screens.showContent(
        Modifier.focusRequester(focusRequester),
        rememberComposableLambda(1904929311, true, ToolbarButtonsContent(destination, navigator, colors)),
        currentComposer, 48, 0
    )
}

/** The settings button, which sets [viewModel]'s flag, and the clock. */
@Composable
fun ToolbarEnd(viewModel: ToolbarViewModel) {
    Screens.showContent(
        null,
        rememberComposableLambda(-1267758786, true, ComposeLambda(7, viewModel)),
        currentComposer, 48, 1
    )
}

/** The help and settings buttons and the clock. */
@Composable
fun ToolbarHelpSettings(openHelp: () -> Unit, openSettings: () -> Unit) {
    Screens.showContent(
        null,
        rememberComposableLambda(174302501, true, TwoCaptureComposeLambda(3, openHelp, openSettings)),
        currentComposer, 48, 1
    )
}
