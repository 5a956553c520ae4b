package app.module2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player.PlayerManager
import playersetup.PlayerHost

/**
 * The Koin definition of [PlayerManager] (a single, in the player module, KoinModuleFactory kind 24):
 * the manager that [PlayerHost] joins to its play queue and whose identity it sets, so the details
 * view model (app/di4/DefinitionFactory kind 17) sees the same queue.
 */
class PlayerManagerDefinition : Function2<Scope, ParametersHolder, PlayerManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlayerManager =
        scope.get<PlayerHost>(PlayerHost::class).manager
}
