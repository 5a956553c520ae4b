package app.command

import a.a_2
import app.navigation.SeasonFactory
import org.jellyfin.sdk.model.api.BaseItemKind
import pw.c_2
import java.util.UUID

internal suspend fun CommandHost.launchCollectionType(
	itemId: UUID,
	itemType: BaseItemKind,
) {
	c_2.a.f("Launching $itemId")
	// Only user views and collection folders route by the fetched item; every other kind opens the
	// season destination.
	when (itemType) {
		BaseItemKind.USER_VIEW,
		BaseItemKind.COLLECTION_FOLDER,
			-> {
			val item by a_2.L(apiClient).b(itemId)

			c_2.a.b(
				"**** Collection type: %s",
				item.collectionType,
			)
			val direction = itemLauncher.getDestination(item)

			// Uses the item launcher's navigator rather than the host's.
			itemLauncher.navigator.value.navigateToDestination(direction)
		}

		else -> {
			navigator.navigateToDestination(
				SeasonFactory.forItem(itemId),
			)
		}
	}
}
