package app.subtitle

import app.progress.sync.ProgressWorkCoroutine

interface FileHasher {
    /**
     * Both results are typed Any?, so callers must check what they get back.
     */
    fun probeFileSize(continuation: ProgressWorkCoroutine): Any?
    fun readHashChunk(offset: Long, length: Int, continuation: ProgressWorkCoroutine): Any?
}
