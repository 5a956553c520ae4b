/*
 * Value naming a category header by source id, category id and an optional title; sourceId and
 * categoryId are null-checked on construction, while title may be null.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyHeaderTarget {
    public final String sourceId;
    public final String categoryId;
    public final String title;

    public EmbyHeaderTarget(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "sourceId");
        Intrinsics.checkNotNullParameter(str2, "categoryId");
        this.sourceId = str;
        this.categoryId = str2;
        this.title = str3;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmbyHeaderTarget)) {
                return false;
            }
            EmbyHeaderTarget embyHeaderTarget = (EmbyHeaderTarget) obj;
            // areEqual is null-safe, so two targets with null titles compare equal when their ids
            // match.
            if (!Intrinsics.areEqual(this.sourceId, embyHeaderTarget.sourceId) || !Intrinsics.areEqual(this.categoryId, embyHeaderTarget.categoryId) || !Intrinsics.areEqual(this.title, embyHeaderTarget.title)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null title adds 0; e.g. sourceId hash 2, categoryId hash 5 and a null title give
        // (2*31+5)*31 = 2077.
        int combined = (this.sourceId.hashCode() * 31 + this.categoryId.hashCode()) * 31;
        String str = this.title;
        return combined + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "EmbyHeaderTarget(sourceId=" + this.sourceId + ", categoryId=" + this.categoryId + ", title=" + this.title + ")";
    }
}
