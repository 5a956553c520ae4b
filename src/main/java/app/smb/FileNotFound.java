/*
 * Extraction outcome whose only field is a file path; that field alone drives equals, hashCode and
 * toString.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import kotlin.jvm.internal.Intrinsics;
public final class FileNotFound extends ExtractionResult {
    public final String filePath;

    public FileNotFound(String filePath) {
        this.filePath = filePath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileNotFound)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        return Intrinsics.areEqual(this.filePath, ((FileNotFound) obj).filePath);
    }

    public final int hashCode() {
        return this.filePath.hashCode();
    }

    public final String toString() {
        return new StringBuilder("FileNotFound(filePath=").append(this.filePath).append(")").toString();
    }
}
