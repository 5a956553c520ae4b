/*
 * Appends UTF-8 text to a log file and keeps at most one older copy beside it, named
 * "<name>.previous.log". The stream is opened lazily and reopened when the file has vanished, with
 * bytesWritten reset to the file's real length. When that count has reached maxBytes before a
 * write, the file is rotated and a new one is started. Any failure closes the stream, so the next
 * append starts over.
 */
package app.diagnostics2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RotatingLogFile {

    public final File file;
    public final long maxBytes;
    public FileOutputStream stream;
    public long bytesWritten;

    public RotatingLogFile(final File file, final long n) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.maxBytes = n;
    }

    public final void append(final String s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "text");
        final byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        try {
            FileOutputStream fos = this.stream;
            final File file = this.file;
            if (fos == null || !file.exists()) {
                this.closeStream();
                final File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                fos = new FileOutputStream(file, true);
                this.stream = fos;
                this.bytesWritten = file.length();
            }
            // The limit is checked before writing, so one append can pass it: with maxBytes 1000
            // and 990 written, a 50-byte append leaves 1040, and the next append rotates. A
            // maxBytes of zero or less rotates before every write.
            if (this.bytesWritten >= maxBytes) {
                this.closeStream();
                this.rotate();
                final File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
                fos = new FileOutputStream(file, true);
                this.stream = fos;
                this.bytesWritten = file.length();
            }
            fos.write(bytes);
            this.bytesWritten += bytes.length;
        }
        catch (Exception ex) {
            // Drop the stream so the next call reopens the file.
            this.closeStream();
            // Rotation failures arrive here as IllegalStateException and are rethrown after the
            // stream is dropped.
            throw ex;
        }
    }

    /**
     * Close errors are ignored and the field is always cleared, so the method can be called on a
     * closed or never-opened stream.
     */
    public final void closeStream() {
        try {
            final FileOutputStream stream = this.stream;
            if (stream != null) {
                stream.close();
            }
        }
        catch (Exception ex) {}
        this.stream = null;
    }

    public final void rotate() {
        final File parentFile = this.file.getParentFile();
        final File file = this.file;
        final File file2 = new File(parentFile, kotlin.io.FilesKt.getNameWithoutExtension(file).concat(".previous.log"));
        // Any existing older copy is deleted first so the rename has a free target; if either step
        // fails, the method throws.
        if (file2.exists() && !file2.delete()) {
            throw new IllegalStateException("Cannot rotate diagnostic log");
        }
        if (!file.renameTo(file2)) {
            throw new IllegalStateException("Cannot rotate diagnostic log");
        }
    }
}
