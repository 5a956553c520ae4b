package app.startup

import app.session2.UserService
import org.jellyfin.sdk.Jellyfin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition of [PlaybackState] (a factory, like the other view models), the sign-in
 * view model that the user-login fragments look up on their activity.
 */
class PlaybackStateDefinition : Function2<Scope, ParametersHolder, PlaybackState> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackState =
        PlaybackState(scope.get(UserService::class), scope.get(Jellyfin::class))
}
