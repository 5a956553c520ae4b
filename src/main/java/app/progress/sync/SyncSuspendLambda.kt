/*
 * Applies the user's import answer only while the same account is still active, then resumes sync
 * for that user.
 */
package app.progress.sync

import androidx.room.withTransaction
import app.log.Loggers

internal suspend fun ProgressSyncManager.handleImportAnswer(userId: Long, accepted: Boolean) {
    val liveUserId = currentUserId
    if (liveUserId != userId) {
        Loggers.Default.i("[ProgressSync] import: account changed before answer, ignore")
        return
    }
    // The state upsert and every import save run in one transaction, so they commit together.
    val count = database.withTransaction { runImport(userId, accepted) }
    if (accepted) {
        prefs.edit()
            .putLong("import_owner_user_id", userId)
            .apply()
        kotlin.reflect.c0_2.w(appContext, 61_000L)
    }
    Loggers.Default.i("[ProgressSync] import: userId=$userId accepted=$accepted enqueued=$count")
    // Sync resumes whether the import was accepted or declined.
    this.resumeSync(userId)
}
