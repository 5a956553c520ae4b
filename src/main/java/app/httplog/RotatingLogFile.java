/*
 * append writes UTF-8 text to one file, opening the stream lazily and seeding bytesWritten from
 * the file's length. Once that count reaches maxBytes, rotate renames the file to its
 * .previous.log sibling, deleting any older one, and a new file is started.
 */
package app.httplog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fileutil.FileNames;
import kotlin.text.Charsets;

/** Append-only file with one-shot retention: one active file plus one previous file. */
public final class RotatingLogFile {
    public FileOutputStream stream;
    public long bytesWritten;
    public final File file;
    public final long maxBytes;

    public RotatingLogFile(File file, long maxBytes) {
        this.file = file;
        this.maxBytes = maxBytes;
    }

    public final void append(String text) throws IOException {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        try {
            FileOutputStream output = stream;
            // Also reopens when the file no longer exists on disk while a stream is still held.
            if (output == null || !file.exists()) {
                closeStream();
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                output = new FileOutputStream(file, true);
                stream = output;
                bytesWritten = file.length();
            }
            // The check runs before the write, so a file can exceed maxBytes by one append: at
            // 4194300 of 4194304 bytes a 100-byte line still goes in.
            if (bytesWritten >= maxBytes) {
                closeStream();
                rotate();
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                output = new FileOutputStream(file, true);
                stream = output;
                bytesWritten = file.length();
            }
            output.write(bytes);
            bytesWritten += bytes.length;
        } catch (Exception exception) {
            closeStream();
            throw exception;
        }
    }

    public final void closeStream() {
        try {
            FileOutputStream output = stream;
            if (output != null) output.close();
        } catch (Exception ignored) {
        }
        stream = null;
    }

    public final void rotate() {
        File previous = new File(file.getParentFile(), FileNames.baseName(file) + ".previous.log");
        // Rotation fails when the older previous file cannot be deleted or the rename fails, and
        // append then closes the stream before rethrowing.
        if (previous.exists() && !previous.delete()) {
            throw new IllegalStateException("Cannot rotate diagnostic log");
        }
        if (!file.renameTo(previous)) {
            throw new IllegalStateException("Cannot rotate diagnostic log");
        }
    }
}
