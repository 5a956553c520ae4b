/*
 * Value object pairing a high-quality URL and a preview URL, either of which may be null;
 * LayoutChangeListener clears the image when highUrl is null.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPlan {
    public final String highUrl;
    public final String previewUrl;

    public PreviewPlan(String highUrl, String previewUrl) {
        this.highUrl = highUrl;
        this.previewUrl = previewUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewPlan)) {
            return false;
        }
        PreviewPlan previewPlan = (PreviewPlan) obj;
        // Both fields are compared null-safely, so two plans with null URLs are equal.
        if (Intrinsics.areEqual(this.highUrl, previewPlan.highUrl) && Intrinsics.areEqual(this.previewUrl, previewPlan.previewUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String highUrl = this.highUrl;
        // Null counts as 0, so a plan with both URLs null hashes to 0, and one with only a preview
        // URL hashes to that string's hash.
        int hash = (highUrl == null ? 0 : highUrl.hashCode()) * 31;
        String previewUrl = this.previewUrl;
        return hash + (previewUrl != null ? previewUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Plan(highUrl=" + this.highUrl + ", previewUrl=" + this.previewUrl + ")";
    }
}
