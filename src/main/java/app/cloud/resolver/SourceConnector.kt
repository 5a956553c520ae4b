/*
 * Contract for one cloud drive connector: list files under a path, read the drive's capabilities,
 * build file URLs and test a source's connection; verify wraps that test in a Result.
 */
package app.cloud.resolver

import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException

interface SourceConnector {
    val descriptor: CloudDriveDescriptor

    suspend fun resolvePath(source: MediaSourceEntity, path: String?): Result<List<CloudDriveFile>>
    suspend fun resolveDescriptor(source: MediaSourceEntity): Result<CloudDriveCapability>
    fun createUrl(urlBody: String, file: CloudDriveFile): String

    suspend fun testConnection(entity: MediaSourceEntity): Boolean

    /**
     * A false test yields a CloudDriveError with ErrorCode.UNKNOWN and -1, while any other thrown
     * Exception becomes the failure itself.
     */
    suspend fun verify(entity: MediaSourceEntity): Result<Unit> {
        return try {
            if (testConnection(entity)) {
                Result.success(Unit)
            } else {
                Result.failure(
                    CloudDriveError(
                        ErrorCode.UNKNOWN,
                        -1,
                        "云盘连接校验未通过，请重试",
                        null
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being returned
            // as a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
