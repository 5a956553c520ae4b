/*
 * Groups a media source with its Emby client, user id and fingerprint.
 */
package app.emby;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

internal data class Session(
    val source: MediaSourceEntity,
    val client: EmbyClient,
    val userId: String,
    val fingerprint: String,
)
