/*
 * Turns a general command message into a navigation. It reads the item id and item type arguments
 * and launches the item on the main dispatcher only when both parse.
 */
package app.command

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.GeneralCommandMessage
import org.jellyfin.sdk.model.extensions.getValue
import org.jellyfin.sdk.model.serializer.toUUIDOrNull

internal suspend fun CommandHost.handleGeneralCommand(
	message: GeneralCommandMessage,
) {
	val itemId by message
	val itemType by message
	val uuid = itemId?.toUUIDOrNull()
	// The type is matched against each kind's serial name, ignoring case. An unknown name gives
	// null, and the command is then ignored.
	val kind = itemType?.let { value ->
		BaseItemKind.entries.find { type ->
			type.serialName.equals(
				value,
				ignoreCase = true,
			)
		}
	}

	when {
		uuid != null && kind != null -> {
			withContext(Dispatchers.Main) {
				launchCollectionType(
					itemId = uuid,
					itemType = kind,
				)
			}
		}
	}
}
