/*
 * Extraction outcome naming a path that could not be found. The path alone drives equality, the
 * hash and the text.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class FileNotFound extends ExtractionOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String filePath;
    
    public FileNotFound(@org.jetbrains.annotations.NotNull()
    java.lang.String filePath) {
        // The path is stored without a null check. A null path would make hashCode throw, while
        // equals would still work through the null-safe compare.
        this.filePath = filePath;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileNotFound)) {
            return false;
        }
        FileNotFound other = (FileNotFound) o;
        if (!Intrinsics.areEqual(filePath, other.filePath)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Returns the path's String hash directly, which matches equals comparing only filePath.
        return filePath.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "FileNotFound(filePath=" + filePath + ")";
    }
}
