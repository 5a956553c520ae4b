/*
 * StreamTarget made of a URL and a reason string. It is compared and hashed by both fields, and
 * its caption shows the URL.
 */
package app.progress2;

import app.streams.StreamTarget;

import runtime.Checks;

import textformat.TextFormat;

public final class ExternalStream extends StreamTarget {
    public final String url;
    public final String reason;

    public ExternalStream(String url, String reason) {
        super();
        this.url = url;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ExternalStream)) {
            return false;
        }
        if(!Checks.areEqual(this.url, ((ExternalStream)other).url)) {
            return false;
        }
        return Checks.areEqual(this.reason, ((ExternalStream)other).reason);
    }

    @Override
    public final int hashCode() {
        // Folds the two hashes as reason + 31 × url; for url "a" (hash 97) and reason "b" (hash
        // 98) the result is 98 + 3007 = 3105.
        return this.reason.hashCode() + this.url.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return TextFormat.concat("External(url=", this.url, ", reason=", this.reason, ")");
    }

    @Override
    public final String getCaption() {
        return this.url;
    }
}
