/*
 * Builds one Koin module when the class is first loaded and exposes it through the static module
 * field. The module starts from the definitions that KoinModuleFactory with id 20 adds, then gets
 * three root-scope singletons: the Jellyfin SDK object, the server repository and the server user
 * repository. The lambdas only say how to build each object; Koin links them through scope lookups
 * when one is first requested.
 */
package app.di;

import app.module2.KoinModuleFactory;

public abstract class AppModule {
    public static final org.koin.core.module.Module module;

    static {
        KoinModuleFactory moduleFactory = new KoinModuleFactory(20);
        org.koin.core.module.Module koinModule = new org.koin.core.module.Module();
        // KoinModuleFactory with id 20 is applied to the empty module first, so its definitions
        // and the three added below end up in one module object.
        moduleFactory.invoke(koinModule);
        // The Jellyfin SDK entry point (server discovery, API clients), and the server store of
        // the sign-in screens: app.auth.AuthRepository with its user side AccountRepository.
        org.koin.core.qualifier.StringQualifier root = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        kotlin.jvm.functions.Function2 jellyfin = (scope, params) -> org.jellyfin.sdk.JellyfinKt.createJellyfin(options -> {
            // The Context is looked up in the Koin scope, so the Jellyfin single can be built only
            // after an Android Context has been registered.
            options.setContext((android.content.Context) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(android.content.Context.class), null, null));
            options.setClientInfo(new org.jellyfin.sdk.model.ClientInfo("Garretec TV", com.garretec.tv.BuildConfig.VERSION_NAME));
            return kotlin.Unit.INSTANCE;
        });
        kotlin.jvm.functions.Function2 serverRepository = (scope, params) -> new server.ServerRepository(
                (app.auth4.AuthStore) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.auth4.AuthStore.class), null, null),
                (org.jellyfin.sdk.Jellyfin) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.Jellyfin.class), null, null),
                (app.session2.AuthRepository) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.session2.AuthRepository.class), null, null));
        kotlin.jvm.functions.Function2 serverUserRepository = (scope, params) -> new server.ServerUserRepository(
                (server.ServerRepository) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.auth.AuthRepository.class), null, null));
        // Each BeanDefinition lists no secondary types, so indexPrimaryType makes an object
        // reachable only by its primary class. The ServerRepository is found by asking for
        // app.auth.AuthRepository, not for its own class.
        koinModule.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(root, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.Jellyfin.class), null, jellyfin, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList())));
        koinModule.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(root, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.auth.AuthRepository.class), null, serverRepository, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList())));
        koinModule.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(root, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.auth.AccountRepository.class), null, serverUserRepository, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList())));
        module = koinModule;
    }
}
