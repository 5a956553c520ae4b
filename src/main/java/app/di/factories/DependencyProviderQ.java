/*
 * Resolves one of four dependency types chosen by an integer id that is fixed when the object is
 * built. produce() switches on the id, picks the host's own scope or the global root scope, and
 * resolves the chosen type's class reference there. Ids 0 to 18 have explicit cases, and every
 * other id falls back to ApiClient. Each call performs a new lookup because nothing is kept
 * between calls.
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

public final  class DependencyProviderQ implements Producer {
    /**
     * Set by the constructor and read only in produce(). For example, 1 and 2 both yield
     * CollectionTypeFilter, and 3 yields ItemTimestamps.
     */
    public final int classId;
    /**
     * A ScopeOwner host has lookups go to its own scope. A null host or any other host uses the
     * global root registry instead.
     */
    public final ComponentHost scope;

    /**
     * Accepts any int as the id, with no range check. An id above 18 or below 0 is resolved by the
     * fallback at the end of produce().
     */
    public DependencyProviderQ(ComponentHost scope, int classId) {
        this.classId = classId;
        this.scope = scope;
    }

    // Resolves the dependency picked by classId from the host's own scope, or from the global root scope.
    @Override
    public final Object produce() {
        // Only ids 0 to 18 have cases here. The types start as ApiClient followed by
        // CollectionTypeFilter twice, then rotate through ItemTimestamps, ServiceTypeC, ApiClient
        // and CollectionTypeFilter. Renumbering cases changes what existing ids resolve.
        switch (this.classId) {
            case 0:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 1:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            // Id 2 repeats id 1's type, so the rotation that follows is offset by one from the id.
            case 2:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 3:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 4:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 5:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 6:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 7:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 8:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 9:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 10:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 11:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 12:
                // Ids 11 and 12 both resolve ItemTimestamps. From 13 the order continues with
                // ServiceTypeC, ApiClient and CollectionTypeFilter.
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 13:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 14:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 15:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 16:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 17:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 18:
                // Id 18 repeats ServiceTypeC from id 17 and is the highest explicit case.
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
        }
        // Taken by any id from 19 upward or below 0. These resolve ApiClient, the same type as ids
        // 0, 5, 9 and 14, so an unmatched id still returns a lookup result rather than failing
        // here.
        return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
    }
}
