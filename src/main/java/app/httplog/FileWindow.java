/*
 * Immutable value describing a window of a file by start and size. equals, hashCode and toString
 * all use the same three fields, so two windows over the same range compare equal.
 */
package app.httplog;

import java.io.File;
import java.util.Objects;

import descriptors.Utils;

public final class FileWindow {
    public final File file;
    public final long size;
    public final long start;

    /**
     * Arguments come as file, start, size, which differs from the field declaration order.
     */
    public FileWindow(File file, long start, long size) {
        this.file = file;
        this.start = start;
        this.size = size;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileWindow)) {
            return false;
        }
        FileWindow fileWindow = (FileWindow) other;
        return Objects.equals(this.file, fileWindow.file) && this.start == fileWindow.start && this.size == fileWindow.size;
    }

    public final int hashCode() {
        return Long.hashCode(this.size) + Utils.mixHash(this.file.hashCode() * 31, 31, this.start);
    }

    public final String toString() {
        return "Window(file=" + this.file + ", start=" + this.start + ", size=" + this.size + ")";
    }
}
