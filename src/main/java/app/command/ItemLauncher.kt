package app.command

import app.navigation.Destination
import app.navigation.Destinations
import app.navigation.Navigator
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * Where a remote DISPLAY_CONTENT command for a library view or collection folder leads, written from
 * [launchCollectionType]: the item's browse view (as StartupActivity opens a user view), shown by [navigator].
 */
class ItemLauncher(
	val navigator: Lazy<Navigator>,
) {
	fun getDestination(item: BaseItemDto): Destination = Destinations.browseViewDestination(item)
}
