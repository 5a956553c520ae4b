/*
 * Maps an integer id, fixed at construction, to one of four dependency types and resolves an
 * instance of that type on each produce() call. The constructor records a host and the id.
 * produce() switches on the id, chooses the host's own scope or the global root scope, and hands
 * the type's class reference to resolve. Ids 0 to 28 have explicit cases, with ApiClient first in
 * the rotation. Every other id falls through to the final return and resolves ServiceTypeC. No
 * result is stored, so each call performs a fresh lookup.
 */
package app.di.factories;

import android.support.v4.media.session.SessionUtils;

import app.functions.Producer;

import app.items.ItemTimestamps;

import app.media.sync.CollectionTypeFilter;

import app.session2.ServiceTypeC;

import org.jellyfin.sdk.api.client.ApiClient;

import component.ScopeOwner;

import reflect.ClassReferences;

/**
 * As a Producer, an instance can be passed around as a deferred lookup whose type stays hidden
 * from the caller until produce() runs.
 */
public final  class DependencyProviderP implements Producer {
    /**
     * Chosen once in the constructor and only read in produce(), so an instance is tied to a
     * single type. For example, 4 yields ApiClient and 6 yields ItemTimestamps.
     */
    public final int classId;
    /**
     * Decides where lookups go. A host that is a ScopeOwner is asked for its scope, while a null
     * host or any other host sends the lookup to the global root registry.
     */
    public final ComponentHost scope;

    /**
     * The host comes first and the id second. Any int is stored without validation, so an id
     * beyond 28 or below 0 reaches the switch and takes the fallback.
     */
    public DependencyProviderP(ComponentHost scope, int classId) {
        this.classId = classId;
        this.scope = scope;
    }

    // Resolves the dependency picked by classId from the host's own scope, or from the global root scope.
    @Override
    public final Object produce() {
        // Ids 0 to 8 rotate through ApiClient, CollectionTypeFilter, ItemTimestamps and
        // ServiceTypeC. Id 9 breaks the rotation, 10 to 19 resume it from CollectionTypeFilter,
        // and 20 to 22 shift it again, so the id modulo four does not predict the type.
        switch (this.classId) {
            case 0:
                // The scope is chosen anew on every call, before resolve runs.
                // SessionUtils.container() is evaluated only when the host fails the ScopeOwner
                // test.
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 1:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 2:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 3:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 4:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 5:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 6:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 7:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 8:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            // Id 9 resolves ServiceTypeC, the same type as id 7, instead of continuing the
            // rotation with ApiClient. Id 10 then picks it up again with CollectionTypeFilter.
            case 9:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 10:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 11:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 12:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 13:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 14:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 15:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 16:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 17:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 18:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 19:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            // Ids 20 and 22 both resolve ApiClient, with ServiceTypeC at 21 between them. From 22
            // the four-type order holds again through 28.
            case 20:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 21:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 22:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 23:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 24:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 25:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 26:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 27:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            // Id 28, the last explicit case, resolves ItemTimestamps. A new highest case would
            // move ids that now hit the fallback onto a different type.
            case 28:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
        }
        // Reached by any id with no case, for example -5 or 40. These resolve ServiceTypeC, like
        // ids 3, 7, 9, 12, 16, 21 and 25, so an unknown id yields a valid lookup rather than an
        // error from this method.
        return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
    }
}
