package app.di.factories

import app.home2.HomeHeroState
import kotlinx.coroutines.flow.StateFlow

/**
 * The hero as the home rows carry it (the item of the hero row, header id -999): the hero state
 * the home view model publishes, and the way to ask it for another hero by key.
 */
class HeroSwitcher(
    val stateFlow: StateFlow<HomeHeroState>,
    val onHeroSwitchRequested: (String) -> Unit,
)
