/*
 * Declares two suspending scan operations for a source identified by UUID.
 */
package app.remote

import java.util.UUID

interface ScanController {

    suspend fun scanSource(id: UUID, markRemovedAfterScan: Boolean): Long

    suspend fun doScanSource(id: UUID, markRemovedAfterScan: Boolean): Long
}
