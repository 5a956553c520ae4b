/*
 * Bundles everything gathered for one detail view: session, item, canonical path, series flag,
 * optional TMDB id and image URLs, media entity, cast and primary file path. It is an immutable
 * value whose equality, hash and text form cover all eleven fields.
 */
package emby;

import com.garretec.tv.data.database.entity.MediaEntity;
import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;
import uj.j_2;
import a4.TextFormat;

import java.util.ArrayList;
import java.util.List;

public final class DetailResult {
    /**
     * Exposed as a List through getCast. The constructor stores the same list object and getCast
     * returns it, so callers share it.
     */
    public final ArrayList cast;
    public final String canonicalPath;
    public final MediaEntity entity;
    public final boolean isSeries;
    public final EmbyItem item;
    public final String logoUrl;
    public final String posterUrl;
    public final String primaryFilePath;
    public final Session session;
    public final String backdropUrl;
    public final Integer tmdbId;

    public DetailResult(Session session, EmbyItem item, String canonicalPath, boolean isSeries, Integer tmdbId, String posterUrl, String backdropUrl, String logoUrl, MediaEntity entity, ArrayList cast, String primaryFilePath) {
        // canonicalPath is the only argument passed to Intrinsics.f, and every other reference is
        // stored as given.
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

    public final List getCast() {
        return this.cast;
    }

    public final Integer getTmdbId() {
        return this.tmdbId;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once. session, item, entity and cast are compared
        // with their own equals, so they must be non-null on this object, while the nullable
        // fields go through Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof DetailResult)) {
                return false;
            }
            DetailResult detailResult = (DetailResult) obj;
            if (!this.session.equals(detailResult.session)) {
                return false;
            }
            if (!this.item.equals(detailResult.item)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.canonicalPath, detailResult.canonicalPath)) {
                return false;
            }
            if (this.isSeries != detailResult.isSeries) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tmdbId, detailResult.tmdbId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.posterUrl, detailResult.posterUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.backdropUrl, detailResult.backdropUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.logoUrl, detailResult.logoUrl)) {
                return false;
            }
            if (!this.entity.equals(detailResult.entity)) {
                return false;
            }
            if (!this.cast.equals(detailResult.cast)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.primaryFilePath, detailResult.primaryFilePath)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses a 31-multiplier chain in field order: each step adds a field's hash to the running
        // value and multiplies by 31, with nullable fields adding 0. With tmdbId, posterUrl,
        // backdropUrl and logoUrl all null, those four steps just multiply the value from isSeries
        // by 31 four times.
        int hash = this.session.hashCode() * 31;
        // Utils.hashBoolean folds isSeries in after item and canonicalPath.
        int hashBoolean = Utils.hashBoolean(j_2.f((this.item.hashCode() + hash) * 31, this.canonicalPath, 31), 31, this.isSeries);
        int iHashCode = (hashBoolean + (this.tmdbId == null ? 0 : this.tmdbId.hashCode())) * 31;
        int iHashCode2 = (iHashCode + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 31;
        int iHashCode3 = (iHashCode2 + (this.backdropUrl == null ? 0 : this.backdropUrl.hashCode())) * 31;
        int iHashCode4 = (iHashCode3 + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        int iHashCode5 = (this.entity.hashCode() + iHashCode4) * 31;
        int iHashCode6 = (this.cast.hashCode() + iHashCode5) * 31;
        String str = this.primaryFilePath;
        return iHashCode6 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        // The text form is labelled EmbyDetail rather than with the class name. backdropUrl,
        // logoUrl and the label for entity are appended together through TextFormat.appendFields.
        final StringBuilder sb = new StringBuilder("EmbyDetail(session=");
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
        TextFormat.appendFields(sb, this.backdropUrl, ", logoUrl=", this.logoUrl, ", entity=");
        sb.append(this.entity);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", primaryFilePath=");
        return TextFormat.appendSuffix(sb, this.primaryFilePath, ")");
    }
}
