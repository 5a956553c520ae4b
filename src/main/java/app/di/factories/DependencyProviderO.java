/*
 * Turns an integer id, fixed at construction, into one of four dependency types, and fetches an
 * instance of that type each time produce() is called. The constructor stores a host and the id.
 * produce() switches on the id, picks a lookup scope from the host, and passes the chosen type's
 * class reference to that scope's resolve. Ids 0 to 28 each have an explicit case, and every other
 * id falls through to the final return, which resolves ItemTimestamps. Nothing is cached here, so
 * every call repeats both the scope choice and the lookup.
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
 * Implementing Producer lets a caller hold a deferred lookup and run it later through produce()
 * without knowing which type the id selects.
 */
public final  class DependencyProviderO implements Producer {
    /**
     * Read only inside produce() and set once in the constructor, so one instance keeps resolving
     * the same type on every call. For example, 3 yields ApiClient and 5 yields ItemTimestamps.
     */
    public final int classId;
    /**
     * The runtime type of this host decides the lookup scope. A ScopeOwner supplies its own scope;
     * anything else, including null, falls back to the global root registry.
     */
    public final ComponentHost scope;

    /**
     * Takes the host first and the id second, the reverse of the field order. There is no range
     * check, so any int is accepted, and ids outside 0 to 28 are handled only by the fallback at
     * the end of produce().
     */
    public DependencyProviderO(ComponentHost scope, int classId) {
        this.classId = classId;
        this.scope = scope;
    }

    // Resolves the dependency picked by classId from the host's own scope, or from the global root scope.
    @Override
    public final Object produce() {
        // For ids 0 to 9 the types cycle through CollectionTypeFilter, ItemTimestamps,
        // ServiceTypeC and ApiClient, and later ids depart from that order. Several ids share a
        // type, so reordering or renumbering cases changes what existing ids return.
        switch (this.classId) {
            case 0:
                // The cast to Object keeps this instanceof test legal in Java whatever
                // ComponentHost's declared relation to ScopeOwner is. Because this is a ternary,
                // SessionUtils.container() is reached only when the host is not a ScopeOwner.
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 1:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 2:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 3:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 4:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 5:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 6:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 7:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 8:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 9:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            // From id 10 the sequence shifts: 10 resolves ApiClient and 11 resolves ServiceTypeC,
            // so the id modulo four no longer predicts the type.
            case 10:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 11:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 12:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 13:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 14:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 15:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 16:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 17:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 18:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 19:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 20:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 21:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            // Ids 21 and 22 both resolve CollectionTypeFilter, and the cycle restarts from 22: 23
            // gives ItemTimestamps, 24 ServiceTypeC and 25 ApiClient.
            case 22:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 23:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            case 24:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
            case 25:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ApiClient.class), null, null);
            case 26:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(CollectionTypeFilter.class), null, null);
            case 27:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
            // Id 28 is the highest explicit case and resolves ServiceTypeC. Adding a case 29 would
            // change what that id now gets from the fallback below.
            case 28:
                return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                        : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ServiceTypeC.class), null, null);
        }
        // Reached for any id without a case, such as -1 or 29. These resolve ItemTimestamps, the
        // same type as ids 1, 5, 9, 14, 18, 23 and 27, so this method does not reject an
        // out-of-range id.
        return ((Object) this.scope instanceof ScopeOwner ? ((ScopeOwner) (Object) this.scope).scope()
                : SessionUtils.container().registry.root).resolve(ClassReferences.factory.classOf(ItemTimestamps.class), null, null);
    }
}
