package app.di

import org.jellyfin.sdk.api.client.HttpClientOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition of the Jellyfin SDK's [HttpClientOptions] (the SDK's defaults), which the app
 * module's API client (app/di4/ServiceDefinitionFactory kind 10), the image client (app/di/ModuleDefinitions
 * kind 11) and the playback client (app/di/KoinModuleDefinitions) ask for and which no module
 * registered. Kotlin, since the options' constructor takes Duration values.
 */
class HttpClientOptionsDefinition : Function2<Scope, ParametersHolder, HttpClientOptions> {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpClientOptions = HttpClientOptions()
}
