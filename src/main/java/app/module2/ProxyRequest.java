/*
 * An immutable value made of a method string, an optional token, and an optional range start and
 * end, with field-by-field equality.
 */
package app.module2;

import kotlin.jvm.internal.Intrinsics;

public final class ProxyRequest {

    public final String method;
    public final String token;
    public final Long rangeStart;
    public final Long rangeEnd;

    public ProxyRequest(String method, String token, Long rangeStart, Long rangeEnd) {
        this.method = method;
        this.token = token;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isSameInstance = this == other;
        if (!isSameInstance) {
            boolean isProxyRequest = other instanceof ProxyRequest;
            isSameInstance = isProxyRequest
                && Intrinsics.areEqual(this.method, ((ProxyRequest) other).method)
                && Intrinsics.areEqual(this.token, ((ProxyRequest) other).token)
                && Intrinsics.areEqual(this.rangeStart, ((ProxyRequest) other).rangeStart)
                && Intrinsics.areEqual(this.rangeEnd, ((ProxyRequest) other).rangeEnd);
        }
        return isSameInstance;
    }

    @Override
    public final int hashCode() {
        // method is hashed without a null check, so it must be non-null; each nullable field adds
        // 0 when null, so with all three null the result is method.hashCode() * 29791 (31 cubed).
        int hashValue = this.method.hashCode() * 31;
        String tokenValue = this.token;
        int tokenHash = tokenValue == null ? 0 : tokenValue.hashCode();
        hashValue += tokenHash;
        hashValue *= 31;
        Long rangeStartValue = this.rangeStart;
        int rangeStartHash = rangeStartValue == null ? 0 : rangeStartValue.hashCode();
        hashValue += rangeStartHash;
        int rangeEndHash = hashValue * 31;
        Long rangeEndValue = this.rangeEnd;
        int rangeEndValueHash = rangeEndValue != null ? rangeEndValue.hashCode() : 0;
        return rangeEndHash + rangeEndValueHash;
    }

    @Override
    public final String toString() {
        // Prints as Request(...) rather than ProxyRequest(...), so log lines show that prefix.
        return "Request(method=" + this.method
            + ", token=" + this.token
            + ", rangeStart=" + this.rangeStart
            + ", rangeEnd=" + this.rangeEnd
            + ")";
    }
}
