package settings.ui2

/**
 * The diagnostic log dialog's first state: nothing collected or uploaded yet (SettingsViewModel's
 * initial state, and the state the retry resets to). Written from its callers (it was missing).
 */
object IdleState : RecognitionStopped() {
    override fun toString(): String = "IdleState"
}
