/*
 * Pairs a playback start request with the version whose saved resume point prompted it, as an
 * immutable value. Two prompts are equal only when both the request and the source version are
 * equal, and the hash is built from the same two fields, so prompts behave correctly as map keys
 * or state values.
 */
package app.media6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Prompt raised before starting [request] when the resume point comes from another version
 * ([from]) of the same item.
 */
public final class CrossVersionResumePrompt {

    public final PlaybackStartRequest request;

    public final MediaVersion from;

    public CrossVersionResumePrompt(final PlaybackStartRequest request, final MediaVersion from) {
        this.request = request;
        this.from = from;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CrossVersionResumePrompt)) return false;
        CrossVersionResumePrompt that = (CrossVersionResumePrompt) other;
        if (!Intrinsics.areEqual(this.request, that.request)) return false;
        if (!Intrinsics.areEqual(this.from, that.from)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds request and then from with the multiplier 31, matching the fields equals compares.
        int result = this.request.hashCode();
        result = result * 31 + this.from.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CrossVersionResumePrompt(request=" + this.request + ", from=" + this.from + ")";
    }
}
