/*
 * Value type for a stream URL with a media source id that may be null, built on ChannelCopier with
 * constructor argument 26; equality, hashing and toString use both fields.
 */
package app.media8;

import channel.ChannelCopier;
import kotlin.jvm.internal.Intrinsics;

/** A stream served by the media server. */
public final class ServerStream extends ChannelCopier {
    public final String url;
    public final String mediaSourceId;
    public ServerStream(String url, String mediaSourceId) {
        super(26);
        this.url = url;
        this.mediaSourceId = mediaSourceId;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ServerStream)) return false;
        ServerStream other = (ServerStream) obj;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return Intrinsics.areEqual(mediaSourceId, other.mediaSourceId);
    }
    @Override
    public final String getUrl() {
        return url;
    }
    @Override
    public final int hashCode() {
        // url must be non-null here, while a null mediaSourceId adds 0. For example,
        // ServerStream("a", null) hashes to 97 * 31 = 3007.
        int hash = url.hashCode() * 31;
        String str = mediaSourceId;
        return hash + (str == null ? 0 : str.hashCode());
    }
    @Override
    public final String toString() {
        return "ServerStream(url=" + url + ", mediaSourceId=" + mediaSourceId + ")";
    }
}
