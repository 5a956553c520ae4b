/*
 * Value type for one selectable track, identified by its ordinal, language, label and MIME type,
 * with equality over all four fields. Any of the strings may be null.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;
public final class TrackChoice {
    public final String label;
    public final String language;
    public final int ordinal;
    public final String mime;

    /**
     * The constructor takes the ordinal first, while equals, hashCode and toString handle it last,
     * so positional calls must keep this order.
     */
    public TrackChoice(int ordinal, String language, String label, String mime) {
        this.language = language;
        this.label = label;
        this.mime = mime;
        this.ordinal = ordinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackChoice)) {
            return false;
        }
        TrackChoice trackChoice = (TrackChoice) obj;
        return Intrinsics.areEqual(this.language, trackChoice.language) && Intrinsics.areEqual(this.label, trackChoice.label) && Intrinsics.areEqual(this.mime, trackChoice.mime) && this.ordinal == trackChoice.ordinal;
    }

    @Override
    public final int hashCode() {
        String str = this.language;
        // A null string hashes as 0; for example, all three strings null with ordinal 2 gives 0*31
        // = 0, then (0+0)*31 = 0, then 2 + 0*31 = 2.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.label;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.mime;
        return Integer.hashCode(this.ordinal) + ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaiduTrackChoice(language=");
        sb.append(this.language);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(", ordinal=");
        sb.append(this.ordinal);
        sb.append(")");
        return sb.toString();
    }
}
