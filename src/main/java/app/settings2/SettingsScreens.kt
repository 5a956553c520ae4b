/*
 * Builds a Compose settings screen. UserHeader maps the repository's current session to the user,
 * then to an image URL, and passes it on. ScreenContent lays out a user section, a menu and a
 * footer inside SettingsScaffold. Dependencies come from Koin, and the settings view model is
 * scoped to the hosting activity, so any composable in that activity gets the same instance.
 * HelpAndSettingsBar reuses SettingsScaffold with only the help and settings buttons.
 */
package app.settings2

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.auth.ItemRepository
import app.auth.LibraryRepository
import app.images.saveImageUrl
import app.images.toUserImage
import app.navigation.Navigator
import app.theme.SettingsItemDefaults
import app.viewmodel.SettingsViewModel
import kotlinx.coroutines.flow.map
import org.jellyfin.sdk.model.api.UserDto
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope

@Composable
fun UserHeader(skip: SkipResult){
	val itemRepository: ItemRepository = koinInject()
	val serviceScope: ServiceScope = koinInject()
	// Remembered so the mapped flow is built once rather than on every recomposition, which would
	// restart collection; the state stays null until the first emission.
	val userFlow = remember { itemRepository.current().map { it?.user } }
	val user: UserDto? by userFlow.collectAsState(null)
	// Recomputed only when the user changes; a null user yields a null URL.
	val userUrl = remember(user) { user?.toUserImage()?.saveImageUrl(serviceScope) }
	ScreenContent(userUrl, skip)
}

@Composable
fun ScreenContent(user: String?, skip: SkipResult){
	// Remembered so one FocusRequester both tags the scaffold and is handed to SettingsMenu.
	val focusRequester = remember { FocusRequester() }
	val navigator: Navigator = koinInject()
	val libraryRepository: LibraryRepository = koinInject()
	// The cast requires the host to be a ComponentActivity; its ViewModelStore keeps the view
	// model alive across recompositions.
	val viewModel: SettingsViewModel = koinViewModel(
		viewModelStoreOwner = LocalActivity.current as ComponentActivity
	)
	val activity = LocalActivity.current
	val colors = SettingsItemDefaults.colors(
		MaterialTheme.colorScheme.secondaryContainer,
		MaterialTheme.colorScheme.onSecondaryContainer
	)
	SettingsScaffold(
		Modifier.focusRequester(focusRequester).fillMaxSize(),
		{ UserSection(user, skip, libraryRepository, activity, colors) },
		{ SettingsMenu(focusRequester, skip, navigator, colors) },
		{ SettingsFooter(viewModel) }
	)
}

@Composable
fun HelpAndSettingsBar(openHelp: () -> Unit, openSettings: () -> Unit){
	SettingsScaffold {
		HelpAndSettingsButtons(openHelp, openSettings)
	}
}
