/*
 * Builds toolbar composables and exposes prebuilt composable lambdas to Java callers under the
 * UserScreens class name. showUserName wraps auth.currentUser() in FlowMapper, collects it as a
 * nullable UserDto, turns it into an image URL and hands that URL to showUserDetails.
 * showUserDetails resolves a ToolbarViewModel through the activity's ViewModelStore and fills
 * ToolbarLayout's three slots. showHelpSettingsBar fills a single slot with the help and settings
 * callbacks.
 */
@file:JvmName("UserScreens")

package app.module

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.focusGroup
import app.auth.ui.ComposableSlotRenderer
import app.auth.ui.SettingsActionLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.compose.widget.ButtonDefaults
import app.images.buildImageUrl
import app.images.getUserImage
import app.media.sync.FlowMapper
import app.navigation.Navigator
import app.session2.AuthRepository
import app.session2.ServiceTypeC
import org.jellyfin.sdk.api.client.ApiClient
import app.theme2.LocalColorScheme
import app.viewmodel.ToolbarViewModel
import org.jellyfin.sdk.model.api.UserDto
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject

@Composable
fun showUserName(destination: TabDestination) {
    val auth = koinInject<ServiceTypeC>()
    val server = koinInject<ApiClient>()
    // remember keeps one flow across recompositions, and collectAsState starts at null, so early
    // frames see no user and a null URL.
    val user: UserDto? by remember { FlowMapper(auth.currentUser(), 5) as kotlinx.coroutines.flow.Flow<UserDto?> }.collectAsState(null)
    // Keyed on user, so the URL is rebuilt only when the collected user changes; a null user
    // yields a null URL.
    val imageUrl = remember(user) { user?.let(::getUserImage)?.let { buildImageUrl(it, server) } }

    showUserDetails(imageUrl, destination)
}

@Composable
fun showUserDetails(name: String?, destination: TabDestination) {
    // Remembered so the same requester survives recompositions; it is attached to the layout and
    // also handed to ToolbarCenter.
    val focusRequester = remember { FocusRequester() }
    val navigator = koinInject<Navigator>()
    val authRepository = koinInject<AuthRepository>()

    // View model scoped to the hosting activity
    val scope = currentKoinScope()
    // The cast throws if LocalActivity is null or not a ComponentActivity; using its
    // ViewModelStore gives one ToolbarViewModel per activity.
    val owner = LocalActivity.current as ComponentActivity
    val viewModel = org.koin.viewmodel.resolveViewModel(
        ToolbarViewModel::class,
        owner.viewModelStore, null,
        owner.defaultViewModelCreationExtras,
        null,
        scope,
        null
    ) as ToolbarViewModel

    val activity = LocalActivity.current
    val colors = ButtonDefaults.colors(LocalColorScheme.current.button, LocalColorScheme.current.onButton, 0L, 0L, 0L, 0L, currentComposer, 60)

    // focusRequester plus focusGroup treat all three slots as one focus group; each slot lambda
    // captures the values resolved above.
    ToolbarLayout(
        Modifier.focusRequester(focusRequester).focusGroup(),
        { ToolbarStart(name, destination, authRepository, activity, colors) },
        { ToolbarCenter(focusRequester, destination, navigator, colors) },
        { ToolbarEnd(viewModel) }
    )
}

@Composable
fun showHelpSettingsBar(
    openHelp: () -> Unit,
    openSettings: () -> Unit,
) {
    ToolbarLayout {
        ToolbarHelpSettings(openHelp, openSettings)
    }
}

/** The Java toolbar's (Screens.showScaffold) default start slot: the logo. */
@JvmField
val userDetailsContent: ComposableLambda = composableLambdaInstance(-1406385426, false, SettingsActionLambda(0, 27))

/** The Java toolbar's default middle slot: empty. */
@JvmField
val userFooterContent: ComposableLambda = composableLambdaInstance(1531398301, false, SettingsActionLambda(0, 28))

/** The icon of the toolbar's settings button (ComposeLambda kind 7). */
@JvmField
val buttonIcon: ComposableLambda = composableLambdaInstance(-734520134, false, ComposableSlotRenderer(10))
