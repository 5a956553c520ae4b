package app.remote;

import org.jellyfin.sdk.model.api.CollectionType;

import dispatch.DispatcherHolder;
import flow.DispatchedFlow;
import flow.FlowUtils;
import flow.MessageFlow;
import scheduling.CoroutineContextHolder;
import scheduling.IoDispatcher;
import org.jellyfin.sdk.api.client.ApiClient;

/**
 * Answers which collection and library types are supported, using two fixed lists of types.
 */
public final class LibraryTypeFilter implements CollectionTypeFilter {
    public static final CollectionType[] UNSUPPORTED_COLLECTIONS;
    public static final CollectionType[] UNSUPPORTED_LIBRARIES;
    public final ApiClient scope;
    public final DispatchedFlow typesFlow;

    public LibraryTypeFilter(final ApiClient scope) {
        this.scope = scope;
        final LibraryTypesLoader loader = new LibraryTypesLoader(this, null);
        final MessageFlow source = new MessageFlow(loader);
        final CoroutineContextHolder defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // Library types are loaded on the IO dispatcher rather than on the caller's thread.
        this.typesFlow = FlowUtils.flowOn(source, IoDispatcher.instance);
    }

    @Override
    public final boolean isSupportedCollection(final CollectionType collectionType) {
        return !kotlin.collections.q_2.F(LibraryTypeFilter.UNSUPPORTED_COLLECTIONS, collectionType);
    }

    @Override
    public final boolean isSupportedLibrary(final CollectionType collectionType) {
        return !kotlin.collections.q_2.F(LibraryTypeFilter.UNSUPPORTED_LIBRARIES, collectionType);
    }

    static {
        // The two lists are kept separate. Books and folders appear only for collections; live TV,
        // music and photos appear only for libraries.
        UNSUPPORTED_COLLECTIONS = new CollectionType[] { CollectionType.BOOKS, CollectionType.FOLDERS };
        UNSUPPORTED_LIBRARIES = new CollectionType[] { CollectionType.LIVETV, CollectionType.MUSIC, CollectionType.PHOTOS };
    }
}
