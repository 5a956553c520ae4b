/*
 * Models one view as a kotlinx.serialization class with seven optional, nullable properties: id,
 * name, collection type, an image tag map, a backdrop tag list, a primary image item id and image
 * tags by type. The masked constructor keeps an argument only when its presence bit is set.
 * Serializers for the two maps and the list are built lazily and sit in childSerializers at their
 * element positions. equals and hashCode cover every property, and toString uses capitalized
 * labels.
 */
package app.emby;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyView {
    @org.jetbrains.annotations.NotNull
    public static final EmbyViewCompanion Companion = new EmbyViewCompanion();
    /**
     * Seven slots in constructor order. Slots 3 (imageTags), 4 (backdropImageTags) and 6
     * (imageTagsByType) hold serializers built on first use by SwitchSupplier(3), (4) and (5); the
     * null slots keep nothing. Slot 6 uses supplier 5, so slot index and supplier number do not
     * line up.
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(3)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(4)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(5))};
    public final List backdropImageTags;
    public final String collectionType;
    public final String id;
    public final Map imageTags;
    public final Map imageTagsByType;
    public final String name;
    public final String primaryImageItemId;

    // Each bit of i marks a property that was present in the decoded input.
    public EmbyView(int i, String id, String name, String collectionType, Map imageTags, List backdropImageTags, String primaryImageItemId, Map imageTagsByType) {
        // No bit is required. For example, i = 35 (1 + 2 + 32) keeps id, name and
        // primaryImageItemId and sets the other four properties to null.
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.collectionType = null;
        } else {
            this.collectionType = collectionType;
        }
        // Bits 3, 4 and 6 (values 8, 16 and 64) cover the collection-valued properties.
        if ((i & 8) == 0) {
            this.imageTags = null;
        } else {
            this.imageTags = imageTags;
        }
        if ((i & 16) == 0) {
            this.backdropImageTags = null;
        } else {
            this.backdropImageTags = backdropImageTags;
        }
        if ((i & 32) == 0) {
            this.primaryImageItemId = null;
        } else {
            this.primaryImageItemId = primaryImageItemId;
        }
        if ((i & 64) == 0) {
            this.imageTagsByType = null;
        } else {
            this.imageTagsByType = imageTagsByType;
        }
    }

    /**
     * The maps and the list are compared by content through areEqual. Two views holding different
     * map instances with the same entries are therefore equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyView)) {
            return false;
        }
        EmbyView embyView = (EmbyView) obj;
        if (!Intrinsics.areEqual(this.id, embyView.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, embyView.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionType, embyView.collectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageTags, embyView.imageTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropImageTags, embyView.backdropImageTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryImageItemId, embyView.primaryImageItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageTagsByType, embyView.imageTagsByType)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier fold, in the same order that equals compares the fields. Map and
     * list hashes come from their contents, and a null adds 0.
     */
    public final int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String collectionType = this.collectionType;
        int hashCode3 = (hashCode2 + (collectionType == null ? 0 : collectionType.hashCode())) * 31;
        Map imageTags = this.imageTags;
        int hashCode4 = (hashCode3 + (imageTags == null ? 0 : imageTags.hashCode())) * 31;
        List backdropImageTags = this.backdropImageTags;
        int hashCode5 = (hashCode4 + (backdropImageTags == null ? 0 : backdropImageTags.hashCode())) * 31;
        String primaryImageItemId = this.primaryImageItemId;
        int hashCode6 = (hashCode5 + (primaryImageItemId == null ? 0 : primaryImageItemId.hashCode())) * 31;
        Map imageTagsByType = this.imageTagsByType;
        if (imageTagsByType != null) {
            i = imageTagsByType.hashCode();
        }
        return hashCode6 + i;
    }

    public final String toString() {
        // Prints each property after its capitalized label; null values print as "null".
        StringBuilder builder = new StringBuilder("EmbyView(Id=").append(this.id).append(", Name=").append(this.name).append(", CollectionType=");
        builder.append(this.collectionType);
        builder.append(", ImageTags=");
        builder.append(this.imageTags);
        builder.append(", BackdropImageTags=");
        builder.append(this.backdropImageTags);
        builder.append(", PrimaryImageItemId=");
        builder.append(this.primaryImageItemId);
        builder.append(", ImageTagsByType=");
        builder.append(this.imageTagsByType);
        builder.append(")");
        return builder.toString();
    }
}
