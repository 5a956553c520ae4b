@file:JvmName("PreferenceSync")

package prefs

import org.jellyfin.sdk.api.client.extensions.displayPreferencesApi
import org.jellyfin.sdk.model.api.DisplayPreferencesDto
import org.jellyfin.sdk.model.api.ScrollDirection
import org.jellyfin.sdk.model.api.SortOrder

/** Loads the store's display-preferences record from the server, replacing the entries it holds. */
suspend fun PreferenceStore.update() {
    val loaded = api.displayPreferencesApi.getDisplayPreferences(displayPreferencesId, client = app).content
    displayPreferences = loaded
    values.clear()
    loaded.customPrefs.forEach { (key, value) -> if (value != null) values[key] = value }
}

/** Saves the entries the store holds to the server, keeping the record's other fields as loaded. */
suspend fun PreferenceStore.commit() {
    val record = displayPreferences?.copy(customPrefs = values.toMap())
        ?: DisplayPreferencesDto(
            id = displayPreferencesId,
            rememberIndexing = false,
            primaryImageHeight = 0,
            primaryImageWidth = 0,
            customPrefs = values.toMap(),
            scrollDirection = ScrollDirection.HORIZONTAL,
            showBackdrop = false,
            rememberSorting = false,
            sortOrder = SortOrder.ASCENDING,
            showSidebar = false,
            client = app,
        )
    api.displayPreferencesApi.updateDisplayPreferences(displayPreferencesId, client = app, data = record)
    displayPreferences = record
}
