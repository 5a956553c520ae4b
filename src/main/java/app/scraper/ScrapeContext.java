/*
 * Carries the language, local path and optional original file name for one scrape, with value
 * equality over all three fields. Only localPath is null-checked by the constructor. However,
 * hashCode dereferences language, and withOriginalFileName checks it, so both need a non-null
 * language.
 */
package app.scraper;

import app.text.LogFormat;
import kotlin.jvm.internal.Intrinsics;

public final class ScrapeContext {
    public final String language;
    public final String localPath;
    public final String originalFileName;

    public ScrapeContext(String language, String localPath) {
        // Leaves originalFileName null, which hashes as 0 and prints as "null".
        this(language, localPath, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeContext)) {
            return false;
        }
        ScrapeContext scrapeContext = (ScrapeContext) obj;
        return Intrinsics.areEqual(this.language, scrapeContext.language) && Intrinsics.areEqual(this.localPath, scrapeContext.localPath) && Intrinsics.areEqual(this.originalFileName, scrapeContext.originalFileName);
    }

    @Override
    public final int hashCode() {
        // language.hashCode() throws on a null language, while a null originalFileName adds 0
        // below.
        int hash = uj.j_2.f(this.language.hashCode() * 31, this.localPath, 31);
        String name = this.originalFileName;
        return hash + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        String language = this.language;
        String localPath = this.localPath;
        return LogFormat.finish(LogFormat.startBuilder("ScrapeContext(language=", language, ", localPath=", localPath, ", originalFileName="), this.originalFileName, ")");
    }

    public ScrapeContext(String language, String localPath, String originalFileName) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.language = language;
        this.localPath = localPath;
        this.originalFileName = originalFileName;
    }

    /** Copy of the given context with another original file name. */
    public static ScrapeContext withOriginalFileName(ScrapeContext scrapeContext, String originalFileName) {
        // Only the file name changes; language and localPath are reused. A null language throws at
        // the check below, before any object is built.
        String language = scrapeContext.language;
        String localPath = scrapeContext.localPath;
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        return new ScrapeContext(language, localPath, originalFileName);
    }
}
