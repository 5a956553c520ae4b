/*
 * A DetailAction carrying one LaunchRequest, with value equality: two Launch objects are equal and
 * hash alike when their requests are.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;
import app.playback4.LaunchRequest;

public final class Launch implements DetailAction {
    public final LaunchRequest request;

    public Launch(LaunchRequest launchRequest) {
        this.request = launchRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Launch)) {
            return false;
        }
        Launch launch = (Launch) other;
        // Intrinsics.areEqual treats two null requests as equal.
        return Intrinsics.areEqual(this.request, launch.request);
    }

    @Override
    public final int hashCode() {
        // request.hashCode is called directly, so request must be non-null when hashed.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "Launch(request=" + this.request + ")";
    }
}
