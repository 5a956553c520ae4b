/*
 * Filters Jellyfin collection types against two fixed deny lists. It also exposes a flow of
 * library types that LibraryTypesLoader produces on the IO dispatcher.
 */
package app.remote;

import org.jellyfin.sdk.model.api.CollectionType;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import org.jellyfin.sdk.api.client.ApiClient;

public final class LibraryTypeFilter implements CollectionTypeFilter {
    public static final CollectionType[] UNSUPPORTED_COLLECTIONS;
    public static final CollectionType[] UNSUPPORTED_LIBRARIES;
    public final ApiClient scope;
    /**
     * A cold flow, so the loader runs again for each collector, and flowOn moves that work onto an
     * IO thread.
     */
    public final Flow typesFlow;

    public LibraryTypeFilter(final ApiClient scope) {
        this.scope = scope;
        final LibraryTypesLoader loader = new LibraryTypesLoader(this, null);
        final Flow source = FlowKt.flow(loader);
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.typesFlow = FlowKt.flowOn(source, Dispatchers.getIO());
    }

    @Override
    public final boolean acceptsCollection(final CollectionType collectionType) {
        return !kotlin.collections.ArraysKt.contains(LibraryTypeFilter.UNSUPPORTED_COLLECTIONS, collectionType);
    }

    @Override
    public final boolean rejectsCollection(final CollectionType collectionType) {
        return !kotlin.collections.ArraysKt.contains(LibraryTypeFilter.UNSUPPORTED_LIBRARIES, collectionType);
    }

    static {
        UNSUPPORTED_COLLECTIONS = new CollectionType[] { CollectionType.BOOKS, CollectionType.FOLDERS };
        UNSUPPORTED_LIBRARIES = new CollectionType[] { CollectionType.LIVETV, CollectionType.MUSIC, CollectionType.PHOTOS };
    }
}
