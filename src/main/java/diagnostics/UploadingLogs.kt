package diagnostics

import settings.ui2.RecognitionStopped

/** Upload state while the collected log file is being uploaded (written from its callers). */
object UploadingLogs : RecognitionStopped() {
    override fun toString(): String = "UploadingLogs"
}
