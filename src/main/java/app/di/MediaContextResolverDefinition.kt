package app.di

import app.cards.MediaContextResolver
import coil3.ImageLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tmdb.TmdbService

/**
 * The Koin definition of the hero row's [MediaContextResolver] (app/cards/HomeHeroPresenter injects
 * it), which no module registered: the Android context, the TMDB service and the app's image loader.
 */
class MediaContextResolverDefinition : Function2<Scope, ParametersHolder, MediaContextResolver> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaContextResolver =
        MediaContextResolver(scope.androidContext(), scope.get(TmdbService::class), scope.get(ImageLoader::class))
}
