/*
 * Immutable value describing one category of a media source. It has a required id, sourceId and
 * name, and an optional collectionType and imageUrl. Equality, hashing and the text form all cover
 * the same five fields.
 */
package app.emby.library;

import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import text.TextFormat;

public final class EmbyCategory {
    public final String collectionType;
    public final String id;
    public final String imageUrl;
    public final String name;
    public final String sourceId;

    /**
     * Only id, sourceId and name are null-checked; collectionType and imageUrl may be null.
     */
    public EmbyCategory(String id, String sourceId, String name, String collectionType, String imageUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.collectionType = collectionType;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyCategory)) {
            return false;
        }
        EmbyCategory embyCategory = (EmbyCategory) obj;
        if (!Intrinsics.areEqual(this.id, embyCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, embyCategory.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, embyCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionType, embyCategory.collectionType)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, embyCategory.imageUrl);
    }

    @Override
    public final int hashCode() {
        // The three required fields are folded in by HashUtil.combine with multiplier 31. A null
        // collectionType or imageUrl adds 0 in place of a hash.
        int combine = HashUtil.combine(HashUtil.combine(this.id.hashCode() * 31, this.sourceId, 31), this.name, 31);
        String type = this.collectionType;
        int hashCode = (combine + (type == null ? 0 : type.hashCode())) * 31;
        String image = this.imageUrl;
        return hashCode + (image != null ? image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form is labelled EmbyCategoryUiModel rather than with the class name, which
        // matters when searching logs.
        StringBuilder start = TextFormat.start("EmbyCategoryUiModel(id=", this.id, ", sourceId=", this.sourceId, ", name=");
        TextFormat.append(start, this.name, ", collectionType=", this.collectionType, ", imageUrl=");
        return TextFormat.finish(start, this.imageUrl, ")");
    }
}
