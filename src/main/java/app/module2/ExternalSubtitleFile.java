/*
 * An immutable value for one external subtitle track: an id, a file path, and an optional label
 * and language, compared field by field.
 */
package app.module2;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalSubtitleFile {

    public final String trackId;
    public final String path;
    public final String label;
    public final String language;

    public ExternalSubtitleFile(String trackId, String path, String label, String language) {
        // Only trackId is null-checked at construction, but hashCode also calls path.hashCode(),
        // so path must be non-null for hashing to work.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackId = trackId;
        this.path = path;
        this.label = label;
        this.language = language;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isSameInstance = this == other;
        if (!isSameInstance) {
            boolean isExternalSubtitleFile = other instanceof ExternalSubtitleFile;
            isSameInstance = isExternalSubtitleFile
                && Intrinsics.areEqual(this.trackId, ((ExternalSubtitleFile) other).trackId)
                && Intrinsics.areEqual(this.path, ((ExternalSubtitleFile) other).path)
                && Intrinsics.areEqual(this.label, ((ExternalSubtitleFile) other).label)
                && Intrinsics.areEqual(this.language, ((ExternalSubtitleFile) other).language);
        }
        return isSameInstance;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in declaration order, multiplying by 31 between them; a null
        // label or language contributes 0, which matches equals treating two nulls as equal.
        int hashValue = (this.trackId.hashCode() * 31 + this.path.hashCode()) * 31;
        String labelValue = this.label;
        int labelHash = labelValue == null ? 0 : labelValue.hashCode();
        hashValue += labelHash;
        String languageValue = this.language;
        int languageHash = languageValue != null ? languageValue.hashCode() : 0;
        return (hashValue * 31) + languageHash;
    }

    @Override
    public final String toString() {
        return "ExternalSubtitleFile(trackId=" + this.trackId
            + ", path=" + this.path
            + ", label=" + this.label
            + ", language=" + this.language
            + ")";
    }
}
