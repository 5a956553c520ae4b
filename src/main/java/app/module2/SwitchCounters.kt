package app.module2

/**
 * Streaks of frame-drop checks that PlayerEngineSwitcher keeps for the running mpv item (written from
 * its callers: the switcher resets both on each load, the drop monitor in app/ui/dispatch/DispatchRunnable
 * counts them).
 */
class SwitchCounters {
    /** Checks in a row with more than 20% of frames dropped. */
    @JvmField var dropNoticeStreak: Int = 0

    /** Checks in a row with at least half of the frames dropped. */
    @JvmField var dropSlowStreak: Int = 0
}
