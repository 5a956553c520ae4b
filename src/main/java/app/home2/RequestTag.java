/*
 * Identity of one hero image request: key, image address and selection generation.
 * HeroImageController.requestImage compares each new tag with the last one and skips the request
 * when all three match, so a changed address or a new generation forces a fresh load.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTag {
    public final String key;
    public final long generation;
    public final String address;

    /**
     * The argument order key, address, generation differs from the field order. address may be
     * null when no image exists; requestImage builds a tag only with a non-null key.
     */
    public RequestTag(String str, String str2, long j) {
        this.key = str;
        this.address = str2;
        this.generation = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestTag)) {
            return false;
        }
        RequestTag requestTag = (RequestTag) obj;
        if (!Intrinsics.areEqual(this.key, requestTag.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, requestTag.address)) {
            return false;
        }
        if (this.generation != requestTag.generation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        String str = this.address;
        return Long.hashCode(this.generation) + (((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("RequestTag(key=").append(this.key).append(", address=").append(this.address).append(", generation=");
        return start.append(this.generation).append(")").toString();
    }
}
