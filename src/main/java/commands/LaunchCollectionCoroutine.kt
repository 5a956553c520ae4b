/*
 * Opens an item by its kind: user views and collection folders are fetched in full so the item
 * launcher can choose a destination from the item, while any other kind navigates straight to the
 * destination built from its id.
 */
package commands

import app.api.itemDetailsApi
import app.navigation.Destinations
import app.log.Loggers
import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemKind

internal suspend fun launchCollection(itemId: UUID, itemKind: BaseItemKind, context: PlayerCore) {
    Loggers.NOP.info("Launching $itemId")
    when (itemKind) {
        BaseItemKind.USER_VIEW, BaseItemKind.COLLECTION_FOLDER -> {
            val item by context.api.itemDetailsApi.getItem(itemId)
            Loggers.NOP.debug("**** Collection type: %s", item.collectionType)
            context.itemLauncher.navigationRepository.navigate(context.itemLauncher.getDestination(item))
        }

        else -> context.navigationRepository.navigate(Destinations.itemDestination(itemId))
    }
}
