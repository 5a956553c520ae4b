/*
 * Opens an item named by a remote command and picks its screen by kind. Every kind other than user
 * view or collection folder goes straight to the item destination.
 */
package app.command

import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import app.navigation.Destinations
import org.jellyfin.sdk.model.api.BaseItemKind
import timber.log.Timber
import java.util.UUID

internal suspend fun CommandHost.launchCollectionType(
	itemId: UUID,
	itemType: BaseItemKind,
) {
	Timber.i("Launching $itemId")
	when (itemType) {
		BaseItemKind.USER_VIEW,
		BaseItemKind.COLLECTION_FOLDER,
			-> {
			// Fetches the whole item so the launcher can choose a destination from its data.
			val item by apiClient.userLibraryApi.getItem(itemId)

			Timber.d(
				"**** Collection type: %s",
				item.collectionType,
			)
			val direction = itemLauncher.getDestination(item)

			itemLauncher.navigator.value.navigate(direction)
		}

		else -> {
			navigator.navigate(
				Destinations.itemDestination(itemId),
			)
		}
	}
}
