/*
 * Declares paired accept and reject checks on a possibly null collection type.
 */
package app.media.sync

import org.jellyfin.sdk.model.api.CollectionType

interface CollectionTypeFilter {
    fun acceptsCollectionType(collectionType: CollectionType?): Boolean
    fun rejectsCollectionType(collectionType: CollectionType?): Boolean
}
