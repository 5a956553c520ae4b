/*
 * Acts as the LazyListScope builder by implementing the function type directly. Each invoke
 * re-reads the profiles State and the session message, so the emitted items follow their current
 * values.
 */
package app.screen

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import app.navigation.AppNavigator
import auth.ProfileRepository
import auth.SessionController
import ui.ScreenViewModel

/**
 * Content of the screen's LazyColumn: fixed sections, the current profiles when
 * there are any, and the session message when one is present.
 */
class ScreenContentLambda(
    private val sessionController: SessionController,
    private val viewModel: ScreenViewModel,
    private val navigator: AppNavigator,
    private val currentProfiles: State<List<ProfileEntry>>,
    private val profileRepository: ProfileRepository,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { ScreenHeader() }
        scope.item { ProfileSection(viewModel, navigator, currentProfiles, profileRepository) }
        scope.item { AccountActions(viewModel, navigator) }
        if (currentProfiles.value.isNotEmpty()) {
            scope.item { ProfilesHeader() }
            // The list is read once into a local so the count, the keys and the row content all
            // index the same snapshot.
            val value = currentProfiles.value
            scope.items(
                count = value.size,
                key = { index -> value[index].id },
                itemContent = { index -> ProfileRow(value[index], context) }
            )
        }
        if (sessionController.state.message.value != null) {
            scope.item { MessageHeader() }
            scope.item { MessageCard(viewModel) }
        }
    }
}
