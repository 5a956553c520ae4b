@file:JvmName("MediaUtilsKt")
@file:JvmMultifileClass

// The version list's "last played" marker; one part of the MediaUtilsKt facade that Java callers name
// (app/episodes/VersionPanel, VersionSnapshotCollector). Written from those callers.
package app.media

import app.media6.MediaVersion

/** The version played most recently (the latest progress timestamp), or null when none has been played. */
fun findLastPlayed(versions: List<MediaVersion>): MediaVersion? =
    versions.filter { (it.progress?.lastPlayedAt ?: 0L) > 0L }.maxByOrNull { it.progress?.lastPlayedAt ?: 0L }
