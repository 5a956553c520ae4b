package app.discover

import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tmdb.TmdbService

/**
 * The Koin definition of [DiscoverViewModel] (a factory, like the other view models): its ranking
 * loader runs on the app's [TmdbService].
 */
class DiscoverDefinition : Function2<Scope, ParametersHolder, DiscoverViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscoverViewModel =
        DiscoverViewModel(DiscoverRankingLoader(scope.get(TmdbService::class)))
}
