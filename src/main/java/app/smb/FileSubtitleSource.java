/*
 * Exposes a local File as a ByteRangeSource. readRange and fetchSize both run a task object on
 * IoDispatcher through CoroutineLauncher.withContext. Each passes the caller's continuation, so
 * the result arrives when that work finishes.
 */
package app.smb;

import java.io.File;

import androidx.compose.foundation.text.selection.t_2;
import androidx.compose.foundation.text.selection.w0_2;

import app.progress.ProgressResumeCoroutine;

import dn.IoDispatcher;

import vm.CoroutineLauncher;

public final class FileSubtitleSource implements ByteRangeSource {
    public final File file;

    public FileSubtitleSource(File file) {
        this.file = file;
    }

    @Override // app.smb.ByteRangeSource
    public final Object readRange(long offset, int length, ProgressResumeCoroutine progressResumeCoroutine) {
        // The task receives this source together with the requested offset and length.
        return CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new w0_2(this, offset, length, null), progressResumeCoroutine);
    }

    @Override // app.smb.ByteRangeSource
    public final Object fetchSize(ProgressResumeCoroutine progressResumeCoroutine) {
        return CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new t_2(this, null, 6), progressResumeCoroutine);
    }
}
