/*
 * Immutable result of parsing a media name: a title, an optional year, season and episode, a TV
 * flag, and three optional identity strings for video, audio and HDR. The short constructor and
 * copy$default take a bit mask whose set bits pick defaults. equals, hashCode and toString cover
 * all eight fields.
 */
package app.media5;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedInfo {

    /**
     * Required: both constructors and copy$default reject a null title.
     */
    public final String title;
    public final Integer year;
    public final Integer season;
    public final Integer episode;
    public final boolean isTvShow;
    public final String videoIdentity;
    public final String audioIdentity;
    public final String hdrIdentity;

    /**
     * Bit 4 of the mask forces season to null and bit 8 forces episode to null, while the three
     * identity strings are always null here. For example, mask 12 keeps only the title, year and
     * TV flag.
     */
    public ParsedInfo(String title, Integer year, Integer num, Integer num2, boolean z, int i) {
        this(title, year, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : num2, z, null, null, null);
    }

    public ParsedInfo(String title, Integer year, Integer num, Integer num2, boolean z, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.year = year;
        this.season = num;
        this.episode = num2;
        this.isTvShow = z;
        this.videoIdentity = str;
        this.audioIdentity = str2;
        this.hdrIdentity = str3;
    }

    /**
     * Each set mask bit keeps the original field: 1 title, 2 year, 4 season, 8 episode, 16
     * isTvShow, 32 video, 64 audio, 128 HDR. Clear bits take the passed value, so mask 254
     * replaces only the title.
     */
    public static ParsedInfo copy$default(ParsedInfo parsedInfo, String str, Integer num, Integer num2, Integer num3, boolean z, String str2, String str3, String str4, int i) {
        if ((i & 1) != 0) {
            str = parsedInfo.title;
        }
        if ((i & 2) != 0) {
            num = parsedInfo.year;
        }
        Integer num4 = num;
        if ((i & 4) != 0) {
            num2 = parsedInfo.season;
        }
        Integer num5 = num2;
        if ((i & 8) != 0) {
            num3 = parsedInfo.episode;
        }
        Integer num6 = num3;
        boolean z2 = (i & 16) != 0 ? parsedInfo.isTvShow : z;
        String str5 = (i & 32) != 0 ? parsedInfo.videoIdentity : str2;
        String str6 = (i & 64) != 0 ? parsedInfo.audioIdentity : str3;
        String str7 = str4;
        if ((i & 128) != 0) {
            str7 = parsedInfo.hdrIdentity;
        }
        // Reading getClass throws a NullPointerException here if parsedInfo is null.
        parsedInfo.getClass();
        Intrinsics.checkNotNullParameter(str, "title");
        return new ParsedInfo(str, num4, num5, num6, z2, str5, str6, str7);
    }

    public String toString() {
        return "ParsedInfo(title=" + this.title + ", year=" + this.year + ", season=" + this.season + ", episode=" + this.episode + ", isTvShow=" + this.isTvShow + ", videoIdentity=" + this.videoIdentity + ", audioIdentity=" + this.audioIdentity + ", hdrIdentity=" + this.hdrIdentity + ")";
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain in field order, with null fields hashing as 0, so
        // equal objects always hash alike.
        int m = this.title.hashCode() * 31;
        Integer num = this.year;
        int hashCode = 0;
        int hashCode2 = (m + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.season;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.episode;
        int hashCode4 = ((hashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31 + Boolean.hashCode(this.isTvShow)) * 31;
        String str = this.videoIdentity;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.audioIdentity;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.hdrIdentity;
        if (str3 != null) {
            hashCode = str3.hashCode();
        }
        return hashCode6 + hashCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof ParsedInfo;
        if (!z) {
            return false;
        }
        ParsedInfo parsedInfo = (ParsedInfo) obj;
        // Fields are compared null-safely in declaration order, and the first difference ends the
        // check.
        if (!Intrinsics.areEqual(this.title, parsedInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, parsedInfo.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.season, parsedInfo.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, parsedInfo.episode)) {
            return false;
        }
        if (this.isTvShow != parsedInfo.isTvShow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoIdentity, parsedInfo.videoIdentity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioIdentity, parsedInfo.audioIdentity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdrIdentity, parsedInfo.hdrIdentity)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final Integer getSeason() {
        return this.season;
    }

    public final Integer getEpisode() {
        return this.episode;
    }

    public final boolean isTvShow() {
        return this.isTvShow;
    }

    /** The scraper's name for isTvShow. */
    public final boolean isTv() {
        return this.isTvShow;
    }
}
