package http.status;

import content.ResponseContent;
import protocol.HttpStatusCode;
import vj.l_2;

/**
 * Content whose getStatus reports the wrapped status code.
 */
public final class HttpStatusCodeContent extends ResponseContent {
    public final HttpStatusCode value;

    public HttpStatusCodeContent(HttpStatusCode value) {
        super();
        l_2.f("value", value);
        this.value = value;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return value;
    }

    /**
     * Renders as HttpStatusCodeContent(<value>).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpStatusCodeContent(");
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }
}
