// Library code moved out of app/media/sync/SwitchFlowCollector.kt (NOTES item 14); kept out of the build.
// Kind 7 is WorkManager's constraint-state filter (androidx.work.impl.constraints), which R8 merged into this
// collector. No project file builds kind 7; WorkManager runs its own collector.
package app.media.sync

import androidx.work.impl.constraints.c_2

// cases of SwitchFlowCollector.emit
            7 -> if (value is c_2) downstream.emit(value)
