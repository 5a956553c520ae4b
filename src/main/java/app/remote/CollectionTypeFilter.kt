/*
 * Declares accept and reject checks on a nullable collection type.
 */
package app.remote

import org.jellyfin.sdk.model.api.CollectionType

internal interface CollectionTypeFilter {
    fun acceptsCollection(type: CollectionType?): Boolean
    fun rejectsCollection(type: CollectionType?): Boolean
}
