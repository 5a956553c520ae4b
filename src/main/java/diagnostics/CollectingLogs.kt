package diagnostics

import settings.ui2.RecognitionStopped

/** Upload state while the diagnostic logs are being collected (written from its callers). */
object CollectingLogs : RecognitionStopped() {
    override fun toString(): String = "CollectingLogs"
}
