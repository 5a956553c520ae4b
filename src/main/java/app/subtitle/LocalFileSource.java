/*
 * Reads chunks and the size of a local file for hashing. Each request is handed to a coroutine
 * block that runs on the IO dispatcher through withContext, which keeps the work off the caller's
 * dispatcher.
 */
package app.subtitle;

import androidx.compose.foundation.text.selection.LongArgSuspendLambda;
import kotlin.coroutines.Continuation;
import app.settings.CoroutineBlock;
import java.io.File;

public final class LocalFileSource implements FileHasher {
    public final File file;

    public LocalFileSource(File file) {
        this.file = file;
    }

    /**
     * Passes this source, the offset and the length into the block. It returns either the block's
     * value or the coroutine suspension marker, in which case the continuation is resumed later.
     */
    public final Object readHashChunk(long offset, int length, Continuation progressWorkCoroutine) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new LongArgSuspendLambda(this, offset, length, null), progressWorkCoroutine);
    }

    /**
     * Same dispatch pattern, with a block that takes only this source.
     */
    public final Object probeFileSize(Continuation progressWorkCoroutine) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new CoroutineBlock(this, null, 7), progressWorkCoroutine);
    }
}
