package app.progress.sync

import app.log.Loggers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

internal suspend fun ProgressSyncRepository.pullOnDetail() {
    pull("detail")
}

internal suspend fun ProgressSyncRepository.syncOnForeground() {
    Loggers.NOP.info("[ProgressSync] foreground → pull + flush")
    // Pull runs before flush, so cloud changes are merged before local ones are pushed.
    recordTrigger("foreground")
    pull("foreground")
    flush("foreground")
}

internal suspend fun ProgressSyncRepository.flushOnBackground() {
    flush("background")
}

internal suspend fun ProgressSyncRepository.flushOnNetworkRestored() {
    Loggers.NOP.debug("[ProgressSync] network available → flush")
    flush("network_restored")
}

// Skips the current value and reacts only to later session changes.
internal suspend fun ProgressSyncRepository.observeSession() {
    authSession.state.drop(1).collect { value -> onSessionChanged(value) }
}

// Syncs media changes once the "media" table has stayed unchanged for five seconds.
internal suspend fun ProgressSyncRepository.observeMediaChanges() {
    // collectLatest cancels the pending delay on each new invalidation. With
    // emitInitialState=false, nothing runs at start.
    database.invalidationTracker.createFlow("media", emitInitialState = false).collectLatest {
        delay(5000L)
        syncMediaChanges("media_changed")
    }
}
