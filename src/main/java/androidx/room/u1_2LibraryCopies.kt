/*
 * Library code that stood in androidx/room/u1_2 (a merged suspend-function class), moved here whole
 * (NOTES item 14): its kind 0, Room's clearAllTables step (RoomDatabase's connection manager running the
 * clear-all-tables transaction). No project file builds u1_2 with kind 0, and in the build Room runs its
 * own classes. Kept out of the build as a copy.
 */
package androidx.room

import androidx.room.ClearAllTablesCoroutine
            0 -> runConnection(
                subject as v1_2,
                flag,
                payload as Array<String>)

    private suspend fun runConnection(task: v1_2, deferForeignKeys: Boolean, tableNames: Array<String>): Any? {
        val mgr = task.connectionManager
        mgr.f.M(false,
            ClearAllTablesCoroutine(task, deferForeignKeys, tableNames, null, 1))
        return Unit
    }
