package app.resume

import app.emby.EmbyUserData
import com.garretec.tv.data.database.entity.PlaybackHistory
import java.time.Instant
import java.time.OffsetDateTime
import kotlin.math.abs

/**
 * What the Emby resume sync does with a local playback row, given the server's user data for the
 * same item (written from its caller, app/emby2/ResumeSync).
 */
enum class ResumeAction {
    /** The server has the item played or its progress cleared: the local rows go. */
    ServerDropOut,

    /** The server played it later and elsewhere in the file: its position replaces the local one. */
    RemoteAhead,

    /** The local row is newer, or within 5 s of the server's position: it stays. */
    LocalAhead,
}

private const val MISMATCH_TICKS = 50_000_000L

private const val LOCAL_GRACE_MS = 60_000L

/**
 * Last writer wins: a played or cleared server item drops the local row; a server position more
 * than 5 s away wins unless the local row was played more than 60 s after the server's date.
 */
fun resolveResumeAction(entry: PlaybackHistory, data: EmbyUserData?): ResumeAction {
    val serverTicks = data?.playbackPositionTicks ?: 0L
    if (data?.played == true || serverTicks <= 0L) return ResumeAction.ServerDropOut
    if (abs(entry.positionTicks - serverTicks) < MISMATCH_TICKS) return ResumeAction.LocalAhead
    val serverDate = parseEmbyDate(data?.lastPlayedDate) ?: return ResumeAction.LocalAhead
    return if (entry.lastPlayedDate <= serverDate + LOCAL_GRACE_MS) ResumeAction.RemoteAhead else ResumeAction.LocalAhead
}

/** Epoch milliseconds of an Emby ISO-8601 date (with or without an offset), or null. */
fun parseEmbyDate(value: String?): Long? {
    if (value.isNullOrBlank()) return null
    return runCatching { Instant.parse(value).toEpochMilli() }
        .recoverCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }
        .recoverCatching { Instant.parse(value + "Z").toEpochMilli() }
        .getOrNull()
}
