/*
 * An immutable display record for an Emby category. It is identified by its id and source id, and
 * provides value equality, hashing and a readable toString across all five fields.
 */
package app.emby2;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyCategoryUiModel {
    public final String id;
    public final String sourceId;
    public final String name;
    public final String collectionType;
    public final String imageUrl;

    /**
     * id, sourceId and name are required and throw if null. collectionType and imageUrl may be
     * null.
     */
    public EmbyCategoryUiModel(String id, String sourceId, String name, String collectionType, String imageUrl) {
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
        if (this != obj) {
            if (!(obj instanceof EmbyCategoryUiModel)) {
                return false;
            }
            EmbyCategoryUiModel embyCategoryUiModel = (EmbyCategoryUiModel) obj;
            // Every field takes part. Intrinsics.areEqual treats two null collectionType values,
            // or two null imageUrl values, as equal.
            if (!Intrinsics.areEqual(this.id, embyCategoryUiModel.id) || !Intrinsics.areEqual(this.sourceId, embyCategoryUiModel.sourceId) || !Intrinsics.areEqual(this.name, embyCategoryUiModel.name) || !Intrinsics.areEqual(this.collectionType, embyCategoryUiModel.collectionType) || !Intrinsics.areEqual(this.imageUrl, embyCategoryUiModel.imageUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order. It computes ((id*31 + sourceId)*31 +
        // name)*31, then adds collectionType and multiplies, then adds imageUrl.
        int f = (((this.id.hashCode() * 31 + this.sourceId.hashCode()) * 31) + this.name.hashCode()) * 31;
        String str = this.collectionType;
        // A null optional field contributes 0. For example, a model with no collectionType and no
        // imageUrl hashes to (((id*31 + sourceId)*31 + name)*31)*31.
        int hashCode = (f + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageUrl;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder start = new StringBuilder("EmbyCategoryUiModel(id=").append(this.id).append(", sourceId=").append(this.sourceId).append(", name=");
        start.append(this.name).append(", collectionType=").append(this.collectionType).append(", imageUrl=");
        return start.append(this.imageUrl).append(")").toString();
    }
}
