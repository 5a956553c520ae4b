/*
 * Pairs a required content type with optional type information: the constructor rejects a null
 * content type but accepts a null typeInfo.
 */
package app.http.negotiation;

import app.combined.MultiTypeHolder;
import app.http.core.ChannelInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeInfo {
    public final ChannelInfo contentType;
    public final MultiTypeHolder typeInfo;

    public ContentTypeInfo(ChannelInfo channelInfo, MultiTypeHolder multiTypeHolder) {
        Intrinsics.checkNotNullParameter(channelInfo, "contentType");
        this.contentType = channelInfo;
        this.typeInfo = multiTypeHolder;
    }
}
