package app.subtitle;

import app.compose.pipeline.Strings;
import app.channel.ChannelCopier;
import kotlin.jvm.internal.Intrinsics;
/**
 * Rejected request carrying an error text, which must be non-null. It passes the same constructor
 * argument, 13, as ValidMatch.
 */
public final class InvalidRequest extends ChannelCopier {
    public final String error;

    public InvalidRequest(String error) {
        super(13);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((InvalidRequest) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return Strings.concat("Invalid(error=", this.error, ")");
    }
}
