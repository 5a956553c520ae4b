/*
 * Value object describing one subtitle file produced by extraction: name, path, size in bytes,
 * optional language, format, hash and two flags. Equality compares all eight fields, and hashCode
 * folds them in the same order, multiplying the running value by 31 before adding each next field.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractedSubtitleFile extends ExtractionResult {
    public final String fileName;
    public final String filePath;
    public final long fileSize;
    public final String language;
    public final SubtitleFormat format;
    public final String fileHash;
    public final boolean isMachineTranslated;
    public final boolean hasHearingImpaired;

    public ExtractedSubtitleFile(String str, String str2, long j, String str3, SubtitleFormat subtitleFormat, String str4, boolean z, boolean z2) {
        super();
        this.fileName = str;
        this.filePath = str2;
        this.fileSize = j;
        this.language = str3;
        this.format = subtitleFormat;
        this.fileHash = str4;
        this.isMachineTranslated = z;
        this.hasHearingImpaired = z2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractedSubtitleFile)) {
            return false;
        }
        ExtractedSubtitleFile extractedSubtitleFile = (ExtractedSubtitleFile) other;
        // format is compared with ==, so values match only when they hold the same SubtitleFormat
        // instance; areEqual accepts null on either side, which matters for language.
        return Intrinsics.areEqual(this.fileName, extractedSubtitleFile.fileName) && Intrinsics.areEqual(this.filePath, extractedSubtitleFile.filePath) && this.fileSize == extractedSubtitleFile.fileSize && Intrinsics.areEqual(this.language, extractedSubtitleFile.language) && this.format == extractedSubtitleFile.format && Intrinsics.areEqual(this.fileHash, extractedSubtitleFile.fileHash) && this.isMachineTranslated == extractedSubtitleFile.isMachineTranslated && this.hasHearingImpaired == extractedSubtitleFile.hasHearingImpaired;
    }

    @Override
    public final int hashCode() {
        // language is the only field hashed with a null check, contributing 0 when null; fileName,
        // hashed first, ends up multiplied by 31 the most times.
        int iE = ((((this.fileName.hashCode() * 31 + this.filePath.hashCode()) * 31) + Long.hashCode(this.fileSize)) * 31);
        String str2 = this.language;
        return Boolean.hashCode(this.hasHearingImpaired) + ((((((this.format.hashCode() + ((iE + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31) + this.fileHash.hashCode()) * 31) + Boolean.hashCode(this.isMachineTranslated)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.filePath;
        String str2 = this.language;
        SubtitleFormat subtitleFormat = this.format;
        String str3 = this.fileHash;
        boolean z = this.isMachineTranslated;
        boolean z2 = this.hasHearingImpaired;
        // The text lists the fields in constructor order, so it can be read against the
        // constructor arguments.
        StringBuilder sb = new StringBuilder("ExtractedSubtitleFile(fileName=").append(this.fileName).append(", filePath=").append(str).append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", language=");
        sb.append(str2);
        sb.append(", format=");
        sb.append(subtitleFormat);
        sb.append(", fileHash=");
        sb.append(str3);
        sb.append(", isMachineTranslated=");
        sb.append(z);
        sb.append(", hasHearingImpaired=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
