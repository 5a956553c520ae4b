/*
 * Immutable value holding two nullable URLs, highUrl and previewUrl, with equality, hash and text
 * form all derived from both.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPlan {

    /**
     * Intrinsics.areEqual counts two nulls as equal, so two plans with both URLs null are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaybackPlan)) {
            return false;
        }
        PlaybackPlan that;
        that = (PlaybackPlan) other;
        if (!Intrinsics.areEqual(this.highUrl, that.highUrl)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.previewUrl, that.previewUrl);
        }
    }

    /**
     * Example: highUrl null and previewUrl "a" give 0 * 31 + 97 = 97.
     */
    public final int hashCode() {
        int result;
        result = (highUrl == null ? 0 : highUrl.hashCode());
        result *= 31;
        return result + (previewUrl == null ? 0 : previewUrl.hashCode());
    }

    public final String toString() {
        return "Plan(highUrl=" + this.highUrl + ", previewUrl=" + this.previewUrl + ")";
    }

    public final String highUrl;

    public final String previewUrl;

    /**
     * str becomes highUrl and str2 becomes previewUrl.
     */
    public PlaybackPlan(String str, String str2) {
        this.highUrl = str;
        this.previewUrl = str2;
    }

}
