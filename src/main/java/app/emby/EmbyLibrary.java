/*
 * Immutable description of a library entry with a required id and name and an optional
 * collectionType and imageUrl, with value equality and a hash that agrees with it.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyLibrary {
    public final String collectionType;
    public final String id;
    public final String imageUrl;
    public final String name;

    public EmbyLibrary(String id, String name, String collectionType, String imageUrl) {
        // id and name are rejected when null, while the other two may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.collectionType = collectionType;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbyLibrary)) {
            return false;
        }
        EmbyLibrary embyLibrary = (EmbyLibrary)object;
        if (!Intrinsics.areEqual(this.id, embyLibrary.id)) return false;
        if (!Intrinsics.areEqual(this.name, embyLibrary.name)) return false;
        if (!Intrinsics.areEqual(this.collectionType, embyLibrary.collectionType)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, embyLibrary.imageUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with id "a" (97), name "b" (98) and the other fields null, (97*31+98)*31 =
        // 96255, then (96255+0)*31 = 2983905, plus 0.
        int n = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        n = (n + (this.collectionType == null ? 0 : this.collectionType.hashCode())) * 31;
        return n + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmbyLibrary(id=" + this.id + ", name=" + this.name + ", collectionType=" + this.collectionType + ", imageUrl=" + this.imageUrl + ")";
    }
}
