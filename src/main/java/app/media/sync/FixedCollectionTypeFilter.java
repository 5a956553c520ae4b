/*
 * Classifies Jellyfin collection types with two fixed lists and, on construction, builds a cold
 * flow from ViewFilterContinuation whose upstream runs on the IO dispatcher. The two checks are
 * independent: acceptsCollectionType excludes only the folder-like list, and rejectsCollectionType
 * matches only the media-like list. So MUSIC is both accepted and rejected, while MOVIES is
 * accepted and not rejected.
 */
package app.media.sync;

import org.jellyfin.sdk.api.client.ApiClient;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.jellyfin.sdk.model.api.CollectionType;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.collections.ArraysKt;

public final class FixedCollectionTypeFilter implements CollectionTypeFilter {
    public final ApiClient api;
    public final Flow typeFlow;
    public static final CollectionType[] MEDIA_LIKE_TYPES = {CollectionType.LIVETV, CollectionType.MUSIC, CollectionType.PHOTOS};
    public static final CollectionType[] FOLDER_LIKE_TYPES = {CollectionType.BOOKS, CollectionType.FOLDERS};

    public FixedCollectionTypeFilter(ApiClient apiSession) {
        this.api = apiSession;
        ViewFilterContinuation viewFilterContinuation = new ViewFilterContinuation(this, null);
        Flow mediaFlow = FlowKt.flow(viewFilterContinuation);
        CoroutineDispatcher coroutineDispatchers = Dispatchers.getDefault();
        // flowOn moves only the upstream work to IO, and the flow does nothing until it is
        // collected.
        this.typeFlow = FlowKt.flowOn(mediaFlow, Dispatchers.getIO());
    }

    @Override // app.media.sync.CollectionTypeFilter
    public final boolean acceptsCollectionType(CollectionType collectionType) {
        CollectionType[] collectionTypeArr = FOLDER_LIKE_TYPES;
        return !ArraysKt.contains(collectionTypeArr, collectionType);
    }

    @Override // app.media.sync.CollectionTypeFilter
    public final boolean rejectsCollectionType(CollectionType collectionType) {
        CollectionType[] collectionTypeArr = MEDIA_LIKE_TYPES;
        return ArraysKt.contains(collectionTypeArr, collectionType);
    }
}
