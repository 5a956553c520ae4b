/*
 * StreamTarget for a server URL with an optional media source id. The constructor checks the URL
 * parameter, and hashCode and equality both handle a null id.
 */
package app.progress2;

import app.streams.StreamTarget;

import runtime.Checks;

import textformat.TextFormat;

public final class ServerStream extends StreamTarget {
    public final String url;
    public final String mediaSourceId;

    public ServerStream(String url, String mediaSourceId) {
        super();
        Checks.checkParam("url", url);
        this.url = url;
        this.mediaSourceId = mediaSourceId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ServerStream)) {
            return false;
        }
        if(!Checks.areEqual(this.url, ((ServerStream)other).url)) {
            return false;
        }
        return Checks.areEqual(this.mediaSourceId, ((ServerStream)other).mediaSourceId);
    }

    @Override
    public final int hashCode() {
        int urlHash = this.url.hashCode() * 0x1F;
        // Computes 31 × url hash plus the id hash, with 0 for a null id; url "a" (hash 97) and no
        // id give 3007.
        return this.mediaSourceId == null ? urlHash + 0 : urlHash + this.mediaSourceId.hashCode();
    }

    @Override
    public final String toString() {
        return TextFormat.concat("ServerStream(url=", this.url, ", mediaSourceId=", this
                .mediaSourceId, ")");
    }

    @Override
    public final String getCaption() {
        return this.url;
    }
}
