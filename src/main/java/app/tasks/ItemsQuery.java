/*
 * Holds one Jellyfin item query: a key, a kind, a result limit, flags for showing titles and for
 * enabled, optional filters, and the request object for that kind. Each typed constructor sets
 * kind and fills only the request field that matches it, so the other request fields stay null and
 * kind tells which one holds data. Fields are public and mutable, and the empty constructor leaves
 * everything at its default, including a null kind.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest;
import org.jellyfin.sdk.model.api.request.GetNextUpRequest;
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest;
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest;

import app.query.ItemFilter;
import app.query.ItemQueryKind;
import app.request.GetSpecialsRequest;
import app.request.ViewType;

public final class ItemsQuery {
    public boolean enabled;
    public ItemFilter[] filters;
    public int limit;
    public String key;
    public boolean showTitles;
    public GetItemsRequest itemsRequest;
    public ItemQueryKind kind;
    public GetLatestMediaRequest latestMediaRequest;
    public GetLiveTvChannelsRequest liveTvChannelsRequest;
    public GetRecordingsRequest recordingsRequest;
    public GetRecommendedProgramsRequest recommendedProgramsRequest;
    public GetNextUpRequest nextUpRequest;
    public GetArtistsRequest artistsRequest;
    public GetAlbumArtistsRequest albumArtistsRequest;
    public GetSpecialsRequest collectionKind;
    public ViewType viewType;
    public GetSimilarItemsRequest similarItemsRequest;

    /**
     * Items query without filters: enabled starts false and filters stays null, unlike the
     * filtered overloads.
     */
    public ItemsQuery(String str, GetItemsRequest getItemsRequest, int i, boolean z) {
        this.kind = ItemQueryKind.Items;
        this.key = str;
        this.itemsRequest = getItemsRequest;
        this.limit = i;
        this.showTitles = z;
        this.enabled = false;
    }

    /**
     * Passes enabled as false and moves z into showTitles; the argument order differs from the
     * full constructor, where the first boolean is enabled and the second is showTitles.
     */
    public ItemsQuery(String str, GetItemsRequest getItemsRequest, int i, boolean z, ItemFilter[] itemFilterArr) {
        this(str, getItemsRequest, i, false, z, itemFilterArr, ItemQueryKind.Items);
    }

    /**
     * The full form sets every shared field from its arguments, so any ItemQueryKind can be paired
     * with a GetItemsRequest here.
     */
    public ItemsQuery(String str, GetItemsRequest getItemsRequest, int i, boolean z, boolean z2, ItemFilter[] itemFilterArr, ItemQueryKind itemQueryKind) {
        this.key = str;
        this.itemsRequest = getItemsRequest;
        this.limit = i;
        this.kind = itemQueryKind;
        this.showTitles = z2;
        this.enabled = z;
        this.filters = itemFilterArr;
    }

    /**
     * Latest-media queries have limit 0 and always show titles.
     */
    public ItemsQuery(String str, GetLatestMediaRequest getLatestMediaRequest, ItemFilter[] itemFilterArr) {
        this.kind = ItemQueryKind.LatestItems;
        this.key = str;
        this.latestMediaRequest = getLatestMediaRequest;
        this.limit = 0;
        this.showTitles = true;
        this.enabled = false;
        this.filters = itemFilterArr;
    }

    /**
     * Live TV channel queries take no limit or filters and hide titles.
     */
    public ItemsQuery(String str, GetLiveTvChannelsRequest getLiveTvChannelsRequest) {
        this.kind = ItemQueryKind.LiveTvChannel;
        this.key = str;
        this.liveTvChannelsRequest = getLiveTvChannelsRequest;
        this.limit = 0;
        this.showTitles = false;
        this.enabled = false;
    }

    /**
     * Same defaults as the channel query, but for recommended programs.
     */
    public ItemsQuery(String str, GetRecommendedProgramsRequest getRecommendedProgramsRequest) {
        this.kind = ItemQueryKind.LiveTvProgram;
        this.key = str;
        this.recommendedProgramsRequest = getRecommendedProgramsRequest;
        this.limit = 0;
        this.showTitles = false;
        this.enabled = false;
    }

    /**
     * Recordings keep the caller's limit but, like the other live TV kinds, hide titles and take
     * no filters.
     */
    public ItemsQuery(String str, GetRecordingsRequest getRecordingsRequest, int i) {
        this.kind = ItemQueryKind.LiveTvRecording;
        this.key = str;
        this.recordingsRequest = getRecordingsRequest;
        this.limit = i;
        this.showTitles = false;
        this.enabled = false;
    }

    public ItemsQuery() {
    }
}
