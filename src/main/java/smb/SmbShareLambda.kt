package smb

import com.hierynomus.smbj.share.DiskShare
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A block run against an open SMB share, made by coroutines2.DispatchingSuspendLambda (kind 10)
 * under a time limit. Kind 14 answers whether a file exists at [path] on [share]; the SMB data
 * source opens the file only after it. The completion is unused: the caller starts the block itself.
 */
class SmbShareLambda(
    private val share: DiskShare,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        14 -> share.fileExists(path)
        else -> throw IllegalArgumentException("no SMB share block for kind $kind")
    }
}
