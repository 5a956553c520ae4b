@file:JvmName("MediaUtilsKt")

package app.media.util

import androidx.media3.common.Tracks
import app.player2.TrackChoice

/**
 * Whether the track [track] (a track group and the index of a track in it) is the one [choice] saved
 * before a quality switch: the same language, label and MIME type. Used by app.player2.LocalPlayerListener
 * to restore the audio and subtitle tracks after the switch. Written from that caller.
 */
fun matchesTrackFormat(choice: TrackChoice, track: Pair<Tracks.Group, Int>): Boolean {
    val format = track.first.getTrackFormat(track.second)
    return format.language == choice.language && format.label == choice.label && format.sampleMimeType == choice.mime
}
