package app.module2

/**
 * What the user asked for while an engine switch runs: play or pause, and a seek target, both
 * applied to the new engine once it is ready (written from its callers: PlayerEngineSwitcher keeps
 * it as pendingIntent; PlayerFocusPilot adds seek presses to it, LocalPlayerActivity's play keys
 * go to setIntentPlay).
 */
class SwitchIntent(@JvmField var play: Boolean) {
    /** Seek target in milliseconds, null when no seek was pressed. */
    @JvmField var seekMs: Long? = null
}
