/*
 * Immutable bundle of a language, a required local path and an optional original file name. Value
 * equality and hashing cover all three fields.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class ScrapeContext {
    public final  String language;
    public final  String localPath;
    public final String originalFileName;

    /**
     * language is not checked here, but hashCode dereferences it, so a context that will be hashed
     * needs a non-null language.
     */
    public ScrapeContext(String language, String localPath, String originalFileName) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.language = language;
        this.localPath = localPath;
        this.originalFileName = originalFileName;
    }

    /**
     * Leaves originalFileName null.
     */
    public ScrapeContext(String language, String localPath) {
        this(language, localPath, null);
    }

    /** Copies the context, replacing only the original file name. */
    public static ScrapeContext withOriginalFileName(ScrapeContext context, String originalFileName) {
        // Unlike the constructor, this copy throws on a null language before building the new
        // instance.
        String language = context.language;
        String localPath = context.localPath;
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        return new ScrapeContext(language, localPath, originalFileName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScrapeContext)) {
                return false;
            } else {
                var other = (ScrapeContext)obj;
                if (!Intrinsics.areEqual(this.language, other.language)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.localPath, other.localPath)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.originalFileName, other.originalFileName)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is (language*31 + localPath)*31, plus the file name hash, or plus 0 when the
        // name is null.
        var combined = (this.language.hashCode() * 31 + this.localPath.hashCode()) * 31;
        String fileName = this.originalFileName;
        int fileNameHash = 0;
        if (fileName != null) {
            fileNameHash = fileName.hashCode();
        }

        return combined + fileNameHash;
    }

    @Override
    public final String toString() {
        return "ScrapeContext(language=" + this.language + ", localPath=" + this.localPath + ", originalFileName=" + this.originalFileName + ")";
    }
}
