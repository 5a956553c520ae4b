/*
 * Static factories and constants that build Destination values, each pairing a FragmentSupplier
 * (or a DefaultProviders instance) with a Bundle of string-keyed arguments. Whole BaseItemDto
 * objects are passed as JSON text produced by kotlinx Json.Default, and UUIDs as their string
 * form. Methods build a new Destination and Bundle per call; the fields are built once and shared.
 */
package app.navigation;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import java.util.UUID;

import kotlinx.serialization.json.Json;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;

import kotlin.jvm.internal.Intrinsics;

import app.settings.DefaultProviders;

public abstract class Destinations {
    /**
     * Built with the one-argument constructor, so it carries an empty Bundle.
     */
    public static final Destination defaultDestination = new Destination(new DefaultProviders(13));

    public static final Destination folderDestination(BaseItemDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item goes in as a JSON string under "folder", so any reader must decode it with the
        // same BaseItemDto serializer.
        return new Destination(FragmentSupplier.browseGridFragment, BundleKt.bundleOf(new Pair[]{new Pair("folder", Json.Default.encodeToString(BaseItemDto.Companion.serializer(), item))}));
    }

    public static final Destination secondaryDestination = new Destination(new DefaultProviders(14));

    public static final Destination itemDestination(UUID item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the id travels, as a string under "ItemId".
        return new Destination(FragmentSupplier.itemFullDetails, BundleKt.bundleOf(new Pair[]{new Pair("ItemId", item.toString())}));
    }

    public static final Destination folderTypeDestination(BaseItemDto item, String includeType) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(includeType, "includeType");
        // Same "folder" payload as folderDestination plus the include type string, and uses the
        // alternate grid supplier.
        return new Destination(FragmentSupplier.browseGridAltFragment, BundleKt.bundleOf(new Pair[]{new Pair("folder", Json.Default.encodeToString(BaseItemDto.Companion.serializer(), item)), new Pair("type_include", includeType)}));
    }

    public static final Destination browseViewDestination(BaseItemDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return new Destination(FragmentSupplier.browseViewFragment, BundleKt.bundleOf(new Pair[]{new Pair("folder", Json.Default.encodeToString(BaseItemDto.Companion.serializer(), item))}));
    }

    /**
     * A single Destination and Bundle instance is reused wherever this constant is used.
     */
    public static final Destination liveTvSeriesRecordingsDestination = new Destination(FragmentSupplier.browseViewFallbackFragment, BundleKt.bundleOf(new Pair[]{new Pair("is_livetv_series_recordings", Boolean.TRUE)}));

    public static final Destination albumDestination(UUID item, boolean autoPlay, ItemSortBy sortBy, SortOrder sortOrder) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A null sortBy or sortOrder is still put into the Bundle, as a null value under its key;
        // otherwise its serial name is stored. autoPlay is boxed to Boolean.
        return new Destination(FragmentSupplier.photoPlayerFragment, BundleKt.bundleOf(new Pair[]{new Pair("item_id", item.toString()), new Pair("album_sort_by", sortBy != null ? sortBy.getSerialName() : null), new Pair("album_sort_order", sortOrder != null ? sortOrder.getSerialName() : null), new Pair("auto_play", Boolean.valueOf(autoPlay))}));
    }
}
