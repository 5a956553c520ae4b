/*
 * Immutable pair of a content type and an optional payload delegate. Only the content type is
 * checked for null, so a null payload is accepted.
 */
package app.negotiation;

import app.core.DynamicDelegate;

import http.ContentType;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeEntry {
    public final ContentType contentType;
    public final DynamicDelegate payload;

    public ContentTypeEntry(ContentType contentType, DynamicDelegate dynamicDelegate) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.contentType = contentType;
        this.payload = dynamicDelegate;
    }
}
