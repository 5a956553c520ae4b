package app.melnenia

import app.media6.VersionProgress

/**
 * Whether a playback history row belongs on the continue-watching row: its position and duration
 * (ticks, 10,000 a millisecond) follow the resume rule of [VersionProgress] (at least 5 s played
 * and under 95 %).
 */
fun isResumableHistory(positionTicks: Long, durationTicks: Long?): Boolean =
    VersionProgress(positionTicks / 10_000L, durationTicks?.let { it / 10_000L }, 0L).isResumable()
