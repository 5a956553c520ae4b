/*
 * Pairs a header map with the Baidu original-quality flag and compares them by value, so two
 * snapshots with equal header maps and the same flag are equal.
 */
package app.di;

import java.util.Map;
import java.util.Objects;

public final class RequestSnapshot {
    public final Map<String, String> headers;
    public final boolean baiduOriginal;

    public RequestSnapshot(Map<String, String> headers, boolean baiduOriginal) {
        this.headers = headers;
        this.baiduOriginal = baiduOriginal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestSnapshot)) {
            return false;
        }
        RequestSnapshot other = (RequestSnapshot) o;
        if (!Objects.equals(headers, other.headers)) {
            return false;
        }
        return baiduOriginal == other.baiduOriginal;
    }

    @Override
    public final int hashCode() {
        // Computes headers.hashCode() * 31 plus Boolean.hashCode(flag), which is 1231 for true and
        // 1237 for false. This agrees with equals, which compares the same two fields.
        int result = headers.hashCode() * 31;
        return Boolean.hashCode(baiduOriginal) + result;
    }

    @Override
    public final String toString() {
        return "RequestSnapshot(headers=" + headers + ", baiduOriginal=" + baiduOriginal + ")";
    }
}
