/*
 * Response content carrying a non-null HTTP status code, which getStatus returns. toString prints
 * it as HttpStatusCodeContent(<status>), and the constructor rejects null.
 */
package http.status;

import content.ResponseContent;
import protocol.HttpStatusCode;
import kotlin.jvm.internal.Intrinsics;
public final class HttpStatusCodeContent extends ResponseContent {
    public final HttpStatusCode value;

    public HttpStatusCodeContent(HttpStatusCode value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpStatusCodeContent(");
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }
}
