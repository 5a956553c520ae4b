/*
 * Value type pairing a URL with a reason string, built on ChannelCopier with the constructor
 * argument 26; equality, hashing and toString all use both fields.
 */
package app.media8;

import channel.ChannelCopier;
import kotlin.jvm.internal.Intrinsics;

/** A playable external URL. */
public final class ExternalUrl extends ChannelCopier {
    public final String url;
    public final String reason;
    public ExternalUrl(String url, String reason) {
        super(26);
        this.url = url;
        this.reason = reason;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExternalUrl)) return false;
        ExternalUrl other = (ExternalUrl) obj;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        return Intrinsics.areEqual(reason, other.reason);
    }
    @Override
    public final String getUrl() {
        return url;
    }
    @Override
    public final int hashCode() {
        // Computes url.hashCode() * 31 + reason.hashCode(). Both fields are dereferenced, so a
        // null in either throws NullPointerException here, even though equals accepts nulls
        // through Intrinsics.areEqual.
        int hash = url.hashCode() * 31;
        return reason.hashCode() + hash;
    }
    @Override
    public final String toString() {
        return "External(url=" + url + ", reason=" + reason + ")";
    }
}
