/*
 * Bundles a session, an item, a required canonical path, a series flag, an optional tmdbId,
 * poster, backdrop and logo URLs, a database MediaEntity, a cast list and an optional primary file
 * path. All fields are final and are set once by the single constructor. There is no logic beyond
 * value equality, hashing and a readable toString over all eleven fields, each walked in
 * constructor order.
 */
package app.emby;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class EmbyDetail {
    public final String canonicalPath;
    public final ArrayList cast;
    public final EmbyItem item;
    public final MediaEntity entity;
    public final boolean isSeries;
    public final String backdropUrl;
    public final String logoUrl;
    public final String posterUrl;
    public final String primaryFilePath;
    public final Session session;
    public final Integer tmdbId;

    public EmbyDetail(Session session, EmbyItem item, String canonicalPath, boolean isSeries, Integer tmdbId, String posterUrl, String backdropUrl, String logoUrl, MediaEntity entity, ArrayList cast, String primaryFilePath) {
        // Only canonicalPath is null-checked here. equals and hashCode dereference session, item,
        // entity and cast directly, so those four must also be non-null.
        Intrinsics.checkNotNullParameter(canonicalPath, "canonicalPath");
        this.session = session;
        this.item = item;
        this.canonicalPath = canonicalPath;
        this.isSeries = isSeries;
        this.tmdbId = tmdbId;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.logoUrl = logoUrl;
        this.entity = entity;
        this.cast = cast;
        this.primaryFilePath = primaryFilePath;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * object's equals and hashCode results.
     */
    public final List getCast() {
        return this.cast;
    }

    public final Integer getTmdbId() {
        return this.tmdbId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmbyDetail) {
                EmbyDetail embyDetail = (EmbyDetail) obj;
                // Nullable fields (tmdbId, the three URLs and primaryFilePath) go through
                // areEqual, which treats two nulls as equal. The non-null fields use their own
                // equals, and cast is compared element by element in order.
                if (this.session.equals(embyDetail.session) && this.item.equals(embyDetail.item) && Intrinsics.areEqual(this.canonicalPath, embyDetail.canonicalPath) && this.isSeries == embyDetail.isSeries && Intrinsics.areEqual(this.tmdbId, embyDetail.tmdbId) && Intrinsics.areEqual(this.posterUrl, embyDetail.posterUrl) && Intrinsics.areEqual(this.backdropUrl, embyDetail.backdropUrl) && Intrinsics.areEqual(this.logoUrl, embyDetail.logoUrl) && this.entity.equals(embyDetail.entity) && this.cast.equals(embyDetail.cast) && Intrinsics.areEqual(this.primaryFilePath, embyDetail.primaryFilePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme, in the same order that equals
        // compares them. Each null field adds 0, so objects that are equal always get equal
        // hashes.
        int f = ((((this.item.hashCode() + (this.session.hashCode() * 31)) * 31 + this.canonicalPath.hashCode()) * 31) + Boolean.hashCode(this.isSeries)) * 31;
        Integer tmdbId = this.tmdbId;
        int hashCode = (f + (tmdbId == null ? 0 : tmdbId.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int hashCode2 = (hashCode + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        int hashCode3 = (hashCode2 + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        String primaryFilePath = this.primaryFilePath;
        // The last step adds logoUrl, then entity, cast and primaryFilePath, with a further
        // multiplication by 31 before each. Because of this, swapping the values of two fields
        // usually changes the result.
        return (primaryFilePath == null ? 0 : primaryFilePath.hashCode()) + ((this.cast.hashCode() + ((this.entity.hashCode() + ((hashCode3 + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Lists all eleven fields in constructor order; null values print as "null".
        StringBuilder sb = new StringBuilder("EmbyDetail(session=");
        sb.append(this.session);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(", canonicalPath=");
        sb.append(this.canonicalPath);
        sb.append(", isSeries=");
        sb.append(this.isSeries);
        sb.append(", tmdbId=");
        sb.append(this.tmdbId);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", backdropUrl=");
        sb.append(this.backdropUrl);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", entity=");
        sb.append(this.entity);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", primaryFilePath=");
        return sb.append(this.primaryFilePath).append(")").toString();
    }
}
