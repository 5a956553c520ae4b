package app.navigation;

import androidx.media3.session.legacy.n_2;

import common.KeyValuePair;

import java.util.UUID;

import json.JsonFormat;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;

import runtime.Checks;

import app.settings.DefaultProviders;

public abstract class Destinations {
    /**
     * Built once at class load and shared by every navigation that uses it, along with its bundle.
     */
    public static final Destination defaultDestination = new Destination(new DefaultProviders(13));

    /**
     * The receiving fragment reads the item back from the "folder" key, so it must decode with the
     * same BaseItemDto serializer.
     */
    public static final Destination folderDestination(BaseItemDto item) {
        Checks.checkParameter("item", item);
        return new Destination(FragmentSupplier.browseGridFragment, n_2.j(new KeyValuePair[]{new KeyValuePair("folder", JsonFormat.DEFAULT.encode(BaseItemDto.Companion.serializer(), item))}));
    }

    public static final Destination secondaryDestination = new Destination(new DefaultProviders(14));

    public static final Destination itemDestination(UUID item) {
        Checks.checkParameter("item", item);
        // The id is stored as its string form under "ItemId". That key differs in case from the
        // "item_id" key used by albumDestination.
        return new Destination(FragmentSupplier.itemFullDetails, n_2.j(new KeyValuePair[]{new KeyValuePair("ItemId", item.toString())}));
    }

    public static final Destination folderTypeDestination(BaseItemDto item, String includeType) {
        Checks.checkParameter("item", item);
        Checks.checkParameter("includeType", includeType);
        // Adds "type_include" next to the encoded folder. Both keys are read by the fragment at
        // index 5.
        return new Destination(FragmentSupplier.browseGridAltFragment, n_2.j(new KeyValuePair[]{new KeyValuePair("folder", JsonFormat.DEFAULT.encode(BaseItemDto.Companion.serializer(), item)), new KeyValuePair("type_include", includeType)}));
    }

    public static final Destination browseViewDestination(BaseItemDto item) {
        Checks.checkParameter("item", item);
        return new Destination(FragmentSupplier.browseViewFragment, n_2.j(new KeyValuePair[]{new KeyValuePair("folder", JsonFormat.DEFAULT.encode(BaseItemDto.Companion.serializer(), item))}));
    }

    /**
     * These are shared instances, so the same bundle object backs every navigation to them.
     */
    public static final Destination scheduleDestination = new Destination(FragmentSupplier.browseScheduleFragment, n_2.j(new KeyValuePair[0]));
    public static final Destination recordingsDestination = new Destination(FragmentSupplier.browseRecordingsFragment, n_2.j(new KeyValuePair[0]));
    public static final Destination liveTvSeriesRecordingsDestination = new Destination(FragmentSupplier.browseViewFallbackFragment, n_2.j(new KeyValuePair[]{new KeyValuePair("is_livetv_series_recordings", Boolean.TRUE)}));

    public static final Destination albumDestination(UUID item, boolean autoPlay, ItemSortBy sortBy, SortOrder sortOrder) {
        Checks.checkParameter("item", item);
        // A null sortBy or sortOrder is stored as a null value rather than left out, and auto_play
        // is always present.
        return new Destination(FragmentSupplier.photoPlayerFragment, n_2.j(new KeyValuePair[]{new KeyValuePair("item_id", item.toString()), new KeyValuePair("album_sort_by", sortBy != null ? sortBy.getSerialName() : null), new KeyValuePair("album_sort_order", sortOrder != null ? sortOrder.getSerialName() : null), new KeyValuePair("auto_play", Boolean.valueOf(autoPlay))}));
    }
}
