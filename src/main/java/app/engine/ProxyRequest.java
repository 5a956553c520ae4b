/*
 * Value object for one proxy request: an HTTP method, an optional token, and optional start and
 * end of a byte range, compared field by field.
 */
package app.engine;

import app.format.TextFormat;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyRequest {
    public final String method;
    public final String token;
    /**
     * Either bound may be null; equals treats null as a value of its own, and hashCode counts it
     * as 0.
     */
    public final Long rangeStart;
    public final Long rangeEnd;

    public ProxyRequest(String str, String str2, Long l, Long l2) {
        this.method = str;
        this.token = str2;
        this.rangeStart = l;
        this.rangeEnd = l2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxyRequest)) {
            return false;
        }
        ProxyRequest proxyRequest = (ProxyRequest) obj;
        if (!Intrinsics.areEqual(this.method, proxyRequest.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, proxyRequest.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rangeStart, proxyRequest.rangeStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rangeEnd, proxyRequest.rangeEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // method is dereferenced directly, so it must be non-null here. With method GET and every
        // other field null the result is 70454 * 29791 = 2098895114, since each null adds 0 before
        // the next multiply by 31.
        int hashCode = this.method.hashCode() * 31;
        String str = this.token;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.rangeStart;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.rangeEnd;
        return hashCode3 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with Request, and a null token or bound prints as the word null.
        StringBuilder p = TextFormat.builderOf("Request(method=", this.method, ", token=", this.token, ", rangeStart=");
        p.append(this.rangeStart);
        p.append(", rangeEnd=");
        p.append(this.rangeEnd);
        p.append(")");
        return p.toString();
    }
}
