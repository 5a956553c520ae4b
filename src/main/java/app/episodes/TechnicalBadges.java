/*
 * Holds the three optional badge strings, video, HDR and audio, any of which may be null. equals,
 * hashCode and toString compare, hash and print all three in that order.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class TechnicalBadges {
    public final String video;
    public final String hdr;
    public final String audio;

    public TechnicalBadges(String video, String hdr, String audio) {
        this.video = video;
        this.hdr = hdr;
        this.audio = audio;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TechnicalBadges)) {
            return false;
        }
        TechnicalBadges other = (TechnicalBadges)object;
        if (!Intrinsics.areEqual(this.video, other.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdr, other.hdr)) {
            return false;
        }
        return Intrinsics.areEqual(this.audio, other.audio);
    }

    @Override
    public final int hashCode() {
        String videoText = this.video;
        // Each null field adds 0 in its slot; for example, all three null gives a hash of 0.
        int hash = (videoText == null ? 0 : videoText.hashCode()) * 31;
        String hdrText = this.hdr;
        hash = (hash + (hdrText == null ? 0 : hdrText.hashCode())) * 31;
        String audioText = this.audio;
        return hash + (audioText != null ? audioText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output has the form TechnicalBadges(video=..., hdr=..., audio=...), with null fields
        // printed as null.
        StringBuilder stringBuilder = new StringBuilder("TechnicalBadges(video=");
        stringBuilder.append(this.video);
        stringBuilder.append(", hdr=");
        stringBuilder.append(this.hdr);
        stringBuilder.append(", audio=");
        return stringBuilder.append(this.audio).append(")").toString();
    }
}
