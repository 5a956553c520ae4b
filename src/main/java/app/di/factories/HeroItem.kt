package app.di.factories

import app.home2.HomeHeroState
import kotlinx.coroutines.flow.StateFlow

/**
 * The hero as the home rows carry it (the item of the hero row, header id -999): the hero state
 * the home view model publishes, and the way to ask it for another hero by key. The home view
 * model and the row builder name it HeroSwitcher, the hero presenter and its click handler HeroItem.
 */
class HeroItem(
    val stateFlow: StateFlow<HomeHeroState>,
    val onHeroSwitchRequested: (String) -> Unit,
) {
    /** The selected hero candidate, which the hero presenter binds. */
    val item get() = stateFlow.value.let { it.findCandidate(it.selection.activeKey) }
}

typealias HeroSwitcher = HeroItem
