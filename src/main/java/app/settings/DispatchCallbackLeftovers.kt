/*
 * A body that stood in DispatchCallback under a kind that nothing in the tree constructs (the project builds it
 * with kinds 1, 4, 15, 23 and 27): kind 2, the settings screen's local progress-sync switch, moved here verbatim
 * (NOTES 22). It launches a coroutine class the tree lacks (text.selection.j1_2 kind 1). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.progress.ProgressSyncStatus as ProgressStatus
import app.progress.ProgressSyncManager
import timber.log.Timber

            2 -> {
                val progressSyncManager = this.owner as ProgressSyncManager
                val localEnabled = !(this.arg as MutableState<ProgressStatus>).value.localEnabled
                Timber.i("[ProgressSync] TV settings toggle → %s", localEnabled)
                // The new value is persisted before the coroutine runs, and the coroutine is given
                // the same value explicitly.
                progressSyncManager.prefs.edit().putBoolean("local_enabled", localEnabled).apply()
                Timber.i("[ProgressSync] local switch → " + localEnabled)
                wm.i0_2.p(progressSyncManager.scope, null, null, androidx.compose.foundation.text.selection.j1_2(progressSyncManager, localEnabled, null, 1), 3)
                return Unit
            }
