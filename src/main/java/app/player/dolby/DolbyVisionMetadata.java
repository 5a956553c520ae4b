/*
 * Immutable value describing how a video format relates to Dolby Vision: a flag, an optional
 * profile and level, a base codec name and an optional conflict reason. Equality, hashing and
 * toString cover all five fields, so two instances with the same values compare equal and print
 * the same. The getters only return fields, and getHasDolbyVision returns the isDolbyVision flag.
 */
package app.player.dolby;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;


public final class DolbyVisionMetadata {
    /**
     * The six four-character codec prefixes; dovi is in this set but not in profileCodecPattern.
     */
    public static final Set dolbyVisionCodecs = ArraysKt.toSet(new String[]{"dovi", "dvhe", "dvh1", "dvav", "dva1", "dav1"});
    /**
     * Matches a whole codec string made of a prefix and two two-digit fields, such as dvhe.05.06
     * or dav1.10.01; dvhe.5.6, a dovi prefix or trailing text do not match.
     */
    public static final Regex profileCodecPattern = new Regex("^(dvhe|dvh1|dvav|dva1|dav1)\\.([0-9]{2})\\.([0-9]{2})$");
    public final boolean isDolbyVision;
    public final Integer profile;
    public final Integer level;
    public final String baseCodec;
    public final String conflict;

    /* Bit 16 of the mask leaves the conflict empty; otherwise it is MIME_CODEC_CONFLICT. */
    public DolbyVisionMetadata(int mask, boolean isDolbyVision) {
        // Example: a mask of 16 or 17 leaves conflict null, and 0 or 8 gives MIME_CODEC_CONFLICT;
        // profile and level are null and baseCodec is UNKNOWN.
        this(isDolbyVision, (Integer) null, (Integer) null, "UNKNOWN", (mask & 16) != 0 ? null : "MIME_CODEC_CONFLICT");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DolbyVisionMetadata)) {
            return false;
        }
        DolbyVisionMetadata dolbyVisionMetadata = (DolbyVisionMetadata) other;
        return this.isDolbyVision == dolbyVisionMetadata.isDolbyVision && Intrinsics.areEqual(this.profile, dolbyVisionMetadata.profile) && Intrinsics.areEqual(this.level, dolbyVisionMetadata.level) && Intrinsics.areEqual(this.baseCodec, dolbyVisionMetadata.baseCodec) && Intrinsics.areEqual(this.conflict, dolbyVisionMetadata.conflict);
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isDolbyVision) * 31;
        Integer profile = this.profile;
        int hash2 = (hash + (profile == null ? 0 : profile.hashCode())) * 31;
        Integer level = this.level;
        // baseCodec is hashed without a null check, so it must never be null; a null profile,
        // level or conflict hashes as 0.
        int combined = (((hash2 + (level == null ? 0 : level.hashCode())) * 31) + this.baseCodec.hashCode()) * 31;
        String conflict = this.conflict;
        return combined + (conflict != null ? conflict.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DolbyVisionMetadata(isDolbyVision=");
        sb.append(this.isDolbyVision);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", baseCodec=");
        sb.append(this.baseCodec);
        sb.append(", conflict=");
        sb.append(this.conflict);
        sb.append(")");
        return sb.toString();
    }

    public DolbyVisionMetadata(boolean isDolbyVision, Integer profile, Integer level, String baseCodec, String conflict) {
        this.isDolbyVision = isDolbyVision;
        this.profile = profile;
        this.level = level;
        this.baseCodec = baseCodec;
        this.conflict = conflict;
    }

    public final boolean getHasDolbyVision() {
        return this.isDolbyVision;
    }

    public final Integer getProfile() {
        return this.profile;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final String getConflictReason() {
        return this.conflict;
    }
}
