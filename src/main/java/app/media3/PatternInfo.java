/*
 * Describes one title-parsing rule: a regex, the media type it yields, and how its match is to be
 * read. The constructor decodes a bit-flag int into the eight stored properties, where a set bit
 * turns the matching boolean off. equals, hashCode and toString treat the object as a value over
 * all eight fields, with the season group fixed at 1.
 */
package app.media3;

import descriptors.Utils;
import kotlin.text.Regex;
import support.HashUtil;

public final class PatternInfo {
    public final Regex regex;
    public final MediaType2 type;
    public final boolean hasSeason;
    public final boolean hasEpisode;
    public final boolean isYear;
    public final int episodeGroupIndex;
    public final int titleTruncateOffset;
    public final boolean isChineseNumber;

    // Each set bit in flags selects the default for the matching property.
    public PatternInfo(Regex regex, MediaType2 type, int flags) {
        boolean hasSeason = (flags & 4) == 0;
        boolean hasEpisode = (flags & 8) == 0;
        boolean isYear = (flags & 0x10) == 0;
        // The episode group is 1 only when bit 0x40 is set and the pattern lacks a season or an
        // episode. Flags 0x44 give hasSeason false and group 1, while 0x40 alone gives group 2.
        int episodeGroupIndex = (flags & 0x40) != 0 && (!hasSeason || !hasEpisode) ? 1 : 2;
        // Bit 0x80 gives offset 0; without it the offset is 1.
        int titleTruncateOffset = (flags & 0x80) != 0 ? 0 : 1;
        // Flags 0 give every boolean true, episode group 2 and offset 1.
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
        // All eight fields take part, so two rules that differ only in a flag-derived value are
        // not equal.
        return this.regex.equals(patternInfo.regex) && this.type == patternInfo.type && this.hasSeason == patternInfo.hasSeason && this.hasEpisode == patternInfo.hasEpisode && this.isYear == patternInfo.isYear && this.episodeGroupIndex == patternInfo.episodeGroupIndex && this.titleTruncateOffset == patternInfo.titleTruncateOffset && this.isChineseNumber == patternInfo.isChineseNumber;
    }

    @Override
    public final int hashCode() {
        // A constant 1 is mixed in between isYear and episodeGroupIndex, matching the
        // seasonGroupIndex=1 that toString prints.
        return Boolean.hashCode(this.isChineseNumber) + HashUtil.combineInt(this.titleTruncateOffset, HashUtil.combineInt(this.episodeGroupIndex, HashUtil.combineInt(1, Utils.combineBoolean(Utils.combineBoolean(Utils.combineBoolean((this.type.hashCode() + (this.regex.hashCode() * 31)) * 31, 31, this.hasSeason), 31, this.hasEpisode), 31, this.isYear), 31), 31), 31);
    }

    @Override
    public final String toString() {
        Regex regex = this.regex;
        MediaType2 mediaType2 = this.type;
        boolean hasSeason = this.hasSeason;
        boolean hasEpisode = this.hasEpisode;
        boolean isYear = this.isYear;
        int episodeGroupIndex = this.episodeGroupIndex;
        int titleTruncateOffset = this.titleTruncateOffset;
        boolean isChineseNumber = this.isChineseNumber;
        StringBuilder sb = new StringBuilder("PatternInfo(regex=");
        sb.append(regex);
        sb.append(", type=");
        sb.append(mediaType2);
        sb.append(", hasSeason=");
        sb.append(hasSeason);
        sb.append(", hasEpisode=");
        sb.append(hasEpisode);
        sb.append(", isYear=");
        sb.append(isYear);
        // seasonGroupIndex is not a field; it is always printed as 1.
        sb.append(", seasonGroupIndex=1, episodeGroupIndex=");
        sb.append(episodeGroupIndex);
        sb.append(", titleTruncateOffset=");
        sb.append(titleTruncateOffset);
        sb.append(", isChineseNumber=");
        sb.append(isChineseNumber);
        sb.append(")");
        return sb.toString();
    }
}
