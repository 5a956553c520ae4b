/*
 * Success state holding a download URL and a file name. Equality checks both strings; hashCode is
 * the downloadUrl's hash times 31 plus the fileName's hash, so hashes 4 and 1 yield 125.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends EnglishTitlesState {
    public final String downloadUrl;
    public final String fileName;

    public SuccessResult(String str, String str2) {
        this.downloadUrl = str;
        this.fileName = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return Intrinsics.areEqual(this.downloadUrl, successResult.downloadUrl) && Intrinsics.areEqual(this.fileName, successResult.fileName);
    }

    @Override
    public final int hashCode() {
        return this.fileName.hashCode() + (this.downloadUrl.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(downloadUrl=" + this.downloadUrl + ", fileName=" + this.fileName + ")";
    }
}
