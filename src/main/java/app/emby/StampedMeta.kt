/*
 * Pairs a media entity with a fingerprint string, compared by value.
 */
package app.emby;

import com.garretec.tv.data.database.entity.MediaEntity;

internal data class StampedMeta(
    val fingerprint: String,
    val entity: MediaEntity,
)
