/*
 * Turns a general remote command into navigation: it takes itemId and itemType from the command,
 * matches the type case-insensitively against each BaseItemKind serial name, and launches the item
 * on the main dispatcher.
 */
package commands

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.GeneralCommandMessage
import org.jellyfin.sdk.model.extensions.getValue
import org.jellyfin.sdk.model.serializer.toUUIDOrNull

internal suspend fun PlayerCore.handleGeneralCommand(command: GeneralCommandMessage) {
  val itemId by command
  val itemType by command
  val id = itemId?.toUUIDOrNull()
  val kind = itemType?.let { itemTypeName ->
    BaseItemKind.entries.firstOrNull {
      it.serialName.equals(itemTypeName, ignoreCase = true)
    }
  }
  // Both a parseable UUID and a known kind are required; otherwise the command is dropped
  // silently.
  if (id != null && kind != null) {
    withContext(Dispatchers.Main) {
      launchCollection(id, kind, this@handleGeneralCommand)
    }
  }
}
