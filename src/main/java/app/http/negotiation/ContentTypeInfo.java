package app.http.negotiation;

import app.combined.MultiTypeHolder;
import app.http.core.ChannelInfo;
import app.runtime.Intrinsics;

/**
 * Immutable pair of a content type and its MultiTypeHolder type info.
 */
public final class ContentTypeInfo {
    public final ChannelInfo contentType;
    public final MultiTypeHolder typeInfo;

    public ContentTypeInfo(ChannelInfo channelInfo, MultiTypeHolder multiTypeHolder) {
        Intrinsics.f("contentType", channelInfo);
        this.contentType = channelInfo;
        this.typeInfo = multiTypeHolder;
    }
}
