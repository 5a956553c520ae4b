package app.subtitle;

import app.compose.pipeline.Strings;
import app.channel.ChannelCopier;
import vj.l_2;

/**
 * Rejected request carrying an error text, which must be non-null. It passes the same constructor
 * argument, 13, as ValidMatch.
 */
public final class InvalidRequest extends ChannelCopier {
    public final String error;

    public InvalidRequest(String error) {
        super(13);
        l_2.f("error", error);
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidRequest)) {
            return false;
        }
        return l_2.a(this.error, ((InvalidRequest) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return Strings.concat("Invalid(error=", this.error, ")");
    }
}
