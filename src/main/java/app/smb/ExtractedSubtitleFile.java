/*
 * Immutable value describing one subtitle file as an ExtractionResult2: its name, path, size,
 * language, format, hash and two flags. Equality, hashing and the readable string cover all eight
 * fields.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an extracted subtitle file
 */
public final class ExtractedSubtitleFile extends ExtractionResult2 {
    public final String fileName;
    public final String filePath;
    public final long fileSize;
    public final String language;
    public final OnlineMatchType format;
    /**
     * fileHash takes part in equality and hashing, so two files that differ only in hash are
     * distinct.
     */
    public final String fileHash;
    public final boolean isMachineTranslated;
    public final boolean hasHearingImpaired;

    /**
     * Only fileName and fileHash are null-checked here; filePath and format must also be non-null
     * for hashCode to work.
     */
    public ExtractedSubtitleFile(String fileName, String filePath, long fileSize,
                                 String language, OnlineMatchType format, String fileHash,
                                 boolean isMachineTranslated, boolean hasHearingImpaired) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fileHash, "fileHash");
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.language = language;
        this.format = format;
        this.fileHash = fileHash;
        this.isMachineTranslated = isMachineTranslated;
        this.hasHearingImpaired = hasHearingImpaired;
    }

    /**
     * Two instances are equal only when all eight fields match; string fields compare by value
     * with null allowed, and format compares by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtractedSubtitleFile)) return false;
        ExtractedSubtitleFile that = (ExtractedSubtitleFile) other;
        if (!Intrinsics.areEqual(fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(filePath, that.filePath)) return false;
        if (fileSize != that.fileSize) return false;
        if (!Intrinsics.areEqual(language, that.language)) return false;
        if (format != that.format) return false;
        if (!Intrinsics.areEqual(fileHash, that.fileHash)) return false;
        if (isMachineTranslated != that.isMachineTranslated) return false;
        return hasHearingImpaired == that.hasHearingImpaired;
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31 in field order; only language is null-safe, adding 0
        // when null. Example contributions: Long.hashCode(1L) is 1, Boolean.hashCode(true) is 1231
        // and Boolean.hashCode(false) is 1237.
        int result = fileName.hashCode();
        result = 31 * result + filePath.hashCode();
        result = 31 * result + Long.hashCode(fileSize);
        result = 31 * result + (language == null ? 0 : language.hashCode());
        result = 31 * result + format.hashCode();
        result = 31 * result + fileHash.hashCode();
        result = 31 * result + Boolean.hashCode(isMachineTranslated);
        result = 31 * result + Boolean.hashCode(hasHearingImpaired);
        return result;
    }

    @Override
    public String toString() {
        return "ExtractedSubtitleFile(fileName=" + fileName
                + ", filePath=" + filePath
                + ", fileSize=" + fileSize
                + ", language=" + language
                + ", format=" + format
                + ", fileHash=" + fileHash
                + ", isMachineTranslated=" + isMachineTranslated
                + ", hasHearingImpaired=" + hasHearingImpaired + ")";
    }
}
