/*
 * Value holder for a byte range of a file, given as a start offset and a size, and compared by all
 * three fields.
 */
package app.diagnostics2;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileWindow {
    public final File file;
    public final long startOffset;
    public final long size;

    public FileWindow(File file, long startOffset, long size) {
        this.file = file;
        this.startOffset = startOffset;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileWindow)) {
            return false;
        }
        FileWindow other = (FileWindow) o;
        // Intrinsics.areEqual treats two null files as equal and otherwise defers to File.equals.
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        if (this.startOffset != other.startOffset) {
            return false;
        }
        return this.size == other.size;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((file * 31) + start) * 31 + size over the same three fields
        // equals compares, so equal windows hash alike.
        return Long.hashCode(this.size) + (this.file.hashCode() * 31 + Long.hashCode(this.startOffset)) * 31;
    }

    @Override
    public final String toString() {
        return "Window(file=" + this.file + ", start=" + this.startOffset + ", size=" + this.size + ")";
    }
}
