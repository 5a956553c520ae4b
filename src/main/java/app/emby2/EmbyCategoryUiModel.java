package app.emby2;

import jvminternal.Checks;
import jvminternal.HashCombiner;
import text.StringBuilders;

/**
 * Value holder. id, sourceId and name are required non-null; collectionType and imageUrl may be
 * null.
 */
public final class EmbyCategoryUiModel {
    public final String id;
    public final String sourceId;
    public final String name;
    public final String collectionType;
    public final String imageUrl;

    public EmbyCategoryUiModel(String id, String sourceId, String name, String collectionType, String imageUrl) {
        Checks.checkParameter("id", id);
        Checks.checkParameter("sourceId", sourceId);
        Checks.checkParameter("name", name);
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
            // Compares all five fields, the same ones hashed below, so equal models hash equally.
            if (!Checks.areEqual(this.id, embyCategoryUiModel.id) || !Checks.areEqual(this.sourceId, embyCategoryUiModel.sourceId) || !Checks.areEqual(this.name, embyCategoryUiModel.name) || !Checks.areEqual(this.collectionType, embyCategoryUiModel.collectionType) || !Checks.areEqual(this.imageUrl, embyCategoryUiModel.imageUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int f = HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, this.sourceId, 31), this.name, 31);
        String str = this.collectionType;
        // A null optional field contributes 0. With both null, the result is the required-field
        // hash times 31.
        int hashCode = (f + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageUrl;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder start = StringBuilders.start("EmbyCategoryUiModel(id=", this.id, ", sourceId=", this.sourceId, ", name=");
        StringBuilders.appendPart(start, this.name, ", collectionType=", this.collectionType, ", imageUrl=");
        return StringBuilders.finish(start, this.imageUrl, ")");
    }
}
