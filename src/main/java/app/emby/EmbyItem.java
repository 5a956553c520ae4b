/*
 * Holds one media-server item as an immutable value of 28 nullable fields. The constructor takes
 * the values with a presence bit mask and stores null for every field whose bit is clear. equals,
 * hashCode and toString then all walk the same fields in declaration order, so a field added or
 * moved has to change all four places and the mask bit it uses. A static table lazily supplies
 * element serializers for the collection fields by element position.
 */
package app.emby;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * One item of an Emby/Jellyfin server as its JSON gives it (Items, Users/{id}/Items/{id}). Every
 * field is optional and stays null when the input lacks it. Written from its serializer
 * (EmbyItemSerializer, 28 elements in this order) and its readers.
 */
@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyItem {
    /**
     * Both static members are set at class load. In the serializer table, PUBLICATION mode lets
     * threads racing on first use each build a serializer, while all of them get the first one
     * stored. The list fields genres and backdropImageTags (positions 5 and 11) share supplier
     * kind 4, and the map fields providerIds and imageTags (6 and 10) share kind 3. people,
     * mediaSources and mediaStreams sit at 24 to 26, so the table must shift with any reordering
     * of the fields.
     */
    @org.jetbrains.annotations.NotNull
    public static final EmbyItemCompanion Companion = new EmbyItemCompanion();
    /** Element serializers of the list and map fields, by element index; null for the others. */
    public static final Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(4)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(3)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(3)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(4)), null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(2)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EmbyItemLambda(0)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(1)), null};
    /**
     * Each field takes the next bit of the constructor mask, from 0x1 here to 0x8000000 for
     * userData.
     */
    public final String id;
    public final String name;
    public final String type;
    /**
     * Numbers are boxed so that a missing year, index, run time or rating stays null instead of
     * reading as 0.
     */
    public final Integer productionYear;
    public final String overview;
    public final List genres;
    public final Map<String, String> providerIds;
    public final String seriesName;
    public final Integer parentIndexNumber;
    public final Integer indexNumber;
    public final Map imageTags;
    public final List backdropImageTags;
    public final String primaryImageItemId;
    public final String primaryImageTag;
    public final Long runTimeTicks;
    public final String parentBackdropItemId;
    public final String parentLogoItemId;
    public final String parentLogoImageTag;
    public final String seriesId;
    public final String seasonId;
    public final String seasonName;
    public final Float communityRating;
    public final Float criticRating;
    public final String officialRating;
    public final List people;
    public final List mediaSources;
    public final List mediaStreams;
    /**
     * A nested object, so the item's equality and hashing depend on its own equals and hashCode.
     */
    public final EmbyUserData userData;

    // Bit i of mask is set when element i was present in the input; a clear bit leaves the field null.
    public EmbyItem(int mask, String id, String name, String type, Integer productionYear, String overview, List genres, Map providerIds, String seriesName, Integer parentIndexNumber, Integer indexNumber, Map imageTags, List backdropImageTags, String primaryImageItemId, String primaryImageTag, Long runTimeTicks, String parentBackdropItemId, String parentLogoItemId, String parentLogoImageTag, String seriesId, String seasonId, String seasonName, Float communityRating, Float criticRating, String officialRating, List people, List mediaSources, List mediaStreams, EmbyUserData userData) {
        // The value passed for a field with a clear bit is dropped; for example, mask 0x5 keeps id
        // and type and nulls name, even when a name string was passed.
        this.id = (mask & 0x1) == 0 ? null : id;
        this.name = (mask & 0x2) == 0 ? null : name;
        this.type = (mask & 0x4) == 0 ? null : type;
        this.productionYear = (mask & 0x8) == 0 ? null : productionYear;
        this.overview = (mask & 0x10) == 0 ? null : overview;
        // Collections are stored as the given references with no copy made here, so a caller that
        // changes a passed list or map afterwards also changes this item.
        this.genres = (mask & 0x20) == 0 ? null : genres;
        this.providerIds = (mask & 0x40) == 0 ? null : providerIds;
        this.seriesName = (mask & 0x80) == 0 ? null : seriesName;
        this.parentIndexNumber = (mask & 0x100) == 0 ? null : parentIndexNumber;
        this.indexNumber = (mask & 0x200) == 0 ? null : indexNumber;
        this.imageTags = (mask & 0x400) == 0 ? null : imageTags;
        this.backdropImageTags = (mask & 0x800) == 0 ? null : backdropImageTags;
        this.primaryImageItemId = (mask & 0x1000) == 0 ? null : primaryImageItemId;
        this.primaryImageTag = (mask & 0x2000) == 0 ? null : primaryImageTag;
        this.runTimeTicks = (mask & 0x4000) == 0 ? null : runTimeTicks;
        this.parentBackdropItemId = (mask & 0x8000) == 0 ? null : parentBackdropItemId;
        this.parentLogoItemId = (mask & 0x10000) == 0 ? null : parentLogoItemId;
        this.parentLogoImageTag = (mask & 0x20000) == 0 ? null : parentLogoImageTag;
        this.seriesId = (mask & 0x40000) == 0 ? null : seriesId;
        this.seasonId = (mask & 0x80000) == 0 ? null : seasonId;
        this.seasonName = (mask & 0x100000) == 0 ? null : seasonName;
        this.communityRating = (mask & 0x200000) == 0 ? null : communityRating;
        this.criticRating = (mask & 0x400000) == 0 ? null : criticRating;
        this.officialRating = (mask & 0x800000) == 0 ? null : officialRating;
        this.people = (mask & 0x1000000) == 0 ? null : people;
        this.mediaSources = (mask & 0x2000000) == 0 ? null : mediaSources;
        this.mediaStreams = (mask & 0x4000000) == 0 ? null : mediaStreams;
        // Bit 27 is the last one read, so any higher mask bits have no effect.
        this.userData = (mask & 0x8000000) == 0 ? null : userData;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: an item always equals itself without comparing the 28 fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof EmbyItem)) {
            return false;
        }
        EmbyItem item = (EmbyItem) other;
        // Intrinsics.areEqual is null-safe, so two items with the same field absent match.
        // Collections and userData use their own equals, and the ratings use Float.equals, under
        // which NaN equals NaN but 0.0f and -0.0f differ.
        return Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.name, item.name) && Intrinsics.areEqual(this.type, item.type) && Intrinsics.areEqual(this.productionYear, item.productionYear) && Intrinsics.areEqual(this.overview, item.overview) && Intrinsics.areEqual(this.genres, item.genres) && Intrinsics.areEqual(this.providerIds, item.providerIds) && Intrinsics.areEqual(this.seriesName, item.seriesName) && Intrinsics.areEqual(this.parentIndexNumber, item.parentIndexNumber) && Intrinsics.areEqual(this.indexNumber, item.indexNumber) && Intrinsics.areEqual(this.imageTags, item.imageTags) && Intrinsics.areEqual(this.backdropImageTags, item.backdropImageTags) && Intrinsics.areEqual(this.primaryImageItemId, item.primaryImageItemId) && Intrinsics.areEqual(this.primaryImageTag, item.primaryImageTag) && Intrinsics.areEqual(this.runTimeTicks, item.runTimeTicks) && Intrinsics.areEqual(this.parentBackdropItemId, item.parentBackdropItemId) && Intrinsics.areEqual(this.parentLogoItemId, item.parentLogoItemId) && Intrinsics.areEqual(this.parentLogoImageTag, item.parentLogoImageTag) && Intrinsics.areEqual(this.seriesId, item.seriesId) && Intrinsics.areEqual(this.seasonId, item.seasonId) && Intrinsics.areEqual(this.seasonName, item.seasonName) && Intrinsics.areEqual(this.communityRating, item.communityRating) && Intrinsics.areEqual(this.criticRating, item.criticRating) && Intrinsics.areEqual(this.officialRating, item.officialRating) && Intrinsics.areEqual(this.people, item.people) && Intrinsics.areEqual(this.mediaSources, item.mediaSources) && Intrinsics.areEqual(this.mediaStreams, item.mediaStreams) && Intrinsics.areEqual(this.userData, item.userData);
    }

    @Override
    public final int hashCode() {
        // Starting from 0, every field multiplies the running value by 31 and adds its hash, or 0
        // when null, with int overflow wrapping; an item whose fields are all null hashes to 0.
        int result = 0;
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.productionYear == null ? 0 : this.productionYear.hashCode());
        result = result * 31 + (this.overview == null ? 0 : this.overview.hashCode());
        result = result * 31 + (this.genres == null ? 0 : this.genres.hashCode());
        result = result * 31 + (this.providerIds == null ? 0 : this.providerIds.hashCode());
        result = result * 31 + (this.seriesName == null ? 0 : this.seriesName.hashCode());
        result = result * 31 + (this.parentIndexNumber == null ? 0 : this.parentIndexNumber.hashCode());
        result = result * 31 + (this.indexNumber == null ? 0 : this.indexNumber.hashCode());
        result = result * 31 + (this.imageTags == null ? 0 : this.imageTags.hashCode());
        result = result * 31 + (this.backdropImageTags == null ? 0 : this.backdropImageTags.hashCode());
        result = result * 31 + (this.primaryImageItemId == null ? 0 : this.primaryImageItemId.hashCode());
        result = result * 31 + (this.primaryImageTag == null ? 0 : this.primaryImageTag.hashCode());
        result = result * 31 + (this.runTimeTicks == null ? 0 : this.runTimeTicks.hashCode());
        result = result * 31 + (this.parentBackdropItemId == null ? 0 : this.parentBackdropItemId.hashCode());
        result = result * 31 + (this.parentLogoItemId == null ? 0 : this.parentLogoItemId.hashCode());
        result = result * 31 + (this.parentLogoImageTag == null ? 0 : this.parentLogoImageTag.hashCode());
        result = result * 31 + (this.seriesId == null ? 0 : this.seriesId.hashCode());
        result = result * 31 + (this.seasonId == null ? 0 : this.seasonId.hashCode());
        result = result * 31 + (this.seasonName == null ? 0 : this.seasonName.hashCode());
        // Float.hashCode derives from the float's bits, which matches Float.equals, so equal
        // ratings give equal hashes.
        result = result * 31 + (this.communityRating == null ? 0 : this.communityRating.hashCode());
        result = result * 31 + (this.criticRating == null ? 0 : this.criticRating.hashCode());
        result = result * 31 + (this.officialRating == null ? 0 : this.officialRating.hashCode());
        result = result * 31 + (this.people == null ? 0 : this.people.hashCode());
        result = result * 31 + (this.mediaSources == null ? 0 : this.mediaSources.hashCode());
        result = result * 31 + (this.mediaStreams == null ? 0 : this.mediaStreams.hashCode());
        // userData comes last and is added without a further multiply, so an item whose only
        // non-null field is userData hashes to exactly userData.hashCode().
        result = result * 31 + (this.userData == null ? 0 : this.userData.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Labels use capitalized names such as Id and RunTimeTicks, and absent fields print as
        // null. Collections print through their own toString, so the output grows with the item's
        // lists.
        return "EmbyItem(Id=" + this.id + ", Name=" + this.name + ", Type=" + this.type + ", ProductionYear=" + this.productionYear + ", Overview=" + this.overview + ", Genres=" + this.genres + ", ProviderIds=" + this.providerIds + ", SeriesName=" + this.seriesName + ", ParentIndexNumber=" + this.parentIndexNumber + ", IndexNumber=" + this.indexNumber + ", ImageTags=" + this.imageTags + ", BackdropImageTags=" + this.backdropImageTags + ", PrimaryImageItemId=" + this.primaryImageItemId + ", PrimaryImageTag=" + this.primaryImageTag + ", RunTimeTicks=" + this.runTimeTicks + ", ParentBackdropItemId=" + this.parentBackdropItemId + ", ParentLogoItemId=" + this.parentLogoItemId + ", ParentLogoImageTag=" + this.parentLogoImageTag + ", SeriesId=" + this.seriesId + ", SeasonId=" + this.seasonId + ", SeasonName=" + this.seasonName + ", CommunityRating=" + this.communityRating + ", CriticRating=" + this.criticRating + ", OfficialRating=" + this.officialRating + ", People=" + this.people + ", MediaSources=" + this.mediaSources + ", MediaStreams=" + this.mediaStreams + ", UserData=" + this.userData + ")";
    }
}
