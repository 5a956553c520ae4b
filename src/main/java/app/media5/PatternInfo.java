/*
 * Bundles a regex and a MediaType with six options decoded from a single bit mask. equals,
 * hashCode and toString give it value semantics over those fields.
 */
package app.media5;

public final class PatternInfo {
    public final kotlin.text.Regex regex;
    public final MediaType type;
    public final boolean hasSeason;
    public final boolean hasEpisode;
    public final boolean isYear;
    public final int episodeGroupIndex;
    public final int titleTruncateOffset;
    public final boolean isChineseNumber;

    /**
     * With flags 0 every boolean option is true, episodeGroupIndex is 2 and titleTruncateOffset is
     * 1. Bits 0x1, 0x2 and 0x20 are not read.
     */
    public PatternInfo(kotlin.text.Regex regex, MediaType type, int flags) {
        // Each set bit in flags turns an option off or selects its alternative value.
        boolean hasSeason = (flags & 4) == 0;
        boolean hasEpisode = (flags & 8) == 0;
        boolean isYear = (flags & 0x10) == 0;
        // Group 1 is chosen only when bit 0x40 is set and a season or an episode option is off.
        // For example, flags 0x44 turns hasSeason off and gives 1, while flags 0x40 alone keeps
        // both options on and gives 2.
        int episodeGroupIndex = (flags & 0x40) != 0 && (!hasSeason || !hasEpisode) ? 1 : 2;
        int titleTruncateOffset = (flags & 0x80) != 0 ? 0 : 1;
        boolean isChineseNumber = (flags & 0x100) == 0;
        this.regex = regex;
        this.type = type;
        this.hasSeason = hasSeason;
        this.hasEpisode = hasEpisode;
        this.isYear = isYear;
        this.episodeGroupIndex = episodeGroupIndex;
        this.titleTruncateOffset = titleTruncateOffset;
        this.isChineseNumber = isChineseNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatternInfo)) {
            return false;
        }
        PatternInfo patternInfo = (PatternInfo) obj;
        return this.regex.equals(patternInfo.regex) && this.type == patternInfo.type && this.hasSeason == patternInfo.hasSeason && this.hasEpisode == patternInfo.hasEpisode && this.isYear == patternInfo.isYear && this.episodeGroupIndex == patternInfo.episodeGroupIndex && this.titleTruncateOffset == patternInfo.titleTruncateOffset && this.isChineseNumber == patternInfo.isChineseNumber;
    }

    @Override
    public final int hashCode() {
        // The Integer.hashCode(1) term stands for the season group index that toString prints as
        // 1. Since it is the same for every instance, the hash still agrees with equals, which
        // compares only the stored fields.
        return Boolean.hashCode(this.isChineseNumber) + ((((((((((((this.type.hashCode() + (this.regex.hashCode() * 31)) * 31 + Boolean.hashCode(this.hasSeason)) * 31) + Boolean.hashCode(this.hasEpisode)) * 31) + Boolean.hashCode(this.isYear)) * 31) + Integer.hashCode(1)) * 31 + Integer.hashCode(this.episodeGroupIndex)) * 31) + Integer.hashCode(this.titleTruncateOffset)) * 31);
    }

    @Override
    public final String toString() {
        // seasonGroupIndex is written as a literal 1, matching the constant term in hashCode,
        // because no field holds it.
        return "PatternInfo(regex=" + this.regex + ", type=" + this.type + ", hasSeason=" + this.hasSeason + ", hasEpisode=" + this.hasEpisode + ", isYear=" + this.isYear + ", seasonGroupIndex=1, episodeGroupIndex=" + this.episodeGroupIndex + ", titleTruncateOffset=" + this.titleTruncateOffset + ", isChineseNumber=" + this.isChineseNumber + ")";
    }
}
