/*
 * Publishes the network Koin module once, in the static initializer: a new Module goes through a
 * KoinModuleFactory built with 21. A SessionPrewarmer single is then added, built from the
 * SessionManager resolved in the requesting scope, and the result is exposed through module.
 */
package app.di;

import app.module2.KoinModuleFactory;

import app.auth.SessionManager;

import com.garretec.tv.SessionPrewarmer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Tokens, the named OkHttp clients, the account, progress, diagnostics and cloud-drive APIs.
 */
public abstract class NetworkModule {
    public static final Module module;

    static {
        KoinModuleFactory moduleFactory = new KoinModuleFactory(21);
        Module koinModule = new Module();
        // invoke gets the empty Module before the prewarmer is indexed, so both sets of
        // definitions end up in the same Module.
        moduleFactory.invoke(koinModule);
        // The start prewarm (SessionInitializer) restores the session kept by SessionManager.
        Function2 prewarmer = (scope, params) -> new SessionPrewarmer((SessionManager) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
        // This is a root-scope singleton with no qualifier and no secondary types.
        // SessionPrewarmer is created on the first get, not when the module loads.
        koinModule.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionPrewarmer.class), null, prewarmer, Kind.Singleton, CollectionsKt.emptyList())));
        // The final field is assigned last, after every definition is in place.
        module = koinModule;
    }
}
