/*
 * A value type describing a subtitle file that lives outside the media. It is keyed by a required
 * trackId and has a nullable path, label and language. Equality, hashing and the text form all
 * cover those four fields.
 */
package app.engine;

import format.TextFormat;

import descriptors.Utils;
import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalSubtitleFile {

    public final String language;

    public final String label;

    public final String path;

    public final String trackId;

    public ExternalSubtitleFile(String trackId, String path, String label, String language) {

        // Only trackId is checked for null; the other three fields may be null.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackId = trackId;
        this.path = path;
        this.label = label;
        this.language = language;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalSubtitleFile)) {
            return false;
        }
        ExternalSubtitleFile file = (ExternalSubtitleFile) other;
        if (!Intrinsics.areEqual(this.trackId, file.trackId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, file.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, file.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.language, file.language);
    }

    public final int hashCode() {

        String labelValue = this.label;
        String languageValue = this.language;

        // Combines the fields in the same order as equals with multiplier 31, counting a null
        // label or language as 0, so files that are equal hash alike.
        return (HashUtil.combine(trackId.hashCode() * 31, path, 31) + (labelValue == null ? 0 : labelValue.hashCode())) * 31
                + (languageValue == null ? 0 : languageValue.hashCode());
    }

    public final String toString() {
        // Produces ExternalSubtitleFile(trackId=..., path=..., label=..., language=...).
        return Utils.appendStrings(TextFormat.join("ExternalSubtitleFile(trackId=", trackId, ", path=", path, ", label="), label, ", language=", language,
                ")");
    }
}
