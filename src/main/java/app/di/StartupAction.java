/*
 * Acts as three startup callbacks chosen by the action code: the startKoin configuration block,
 * the definition block for the Android context module, and a handler that shows a toast for a
 * speech status. Action 0 builds the context module by invoking an action-1 instance on a new
 * Module, loads it into Koin, then registers the ten app modules. The caller must pass the
 * argument type that matches the action: a KoinApplication, a Module or a speech Marker. Any other
 * type fails the cast.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import app.speech.SpeechErrorState;
import app.speech.SpeechIdle;
import app.speech.SpeechStarting;
import app.speech.PermissionDeniedState;
import app.speech.ListeningState;
import app.speech.Marker;
import app.speech.SpeechUnavailable;

import com.garretec.tv.R;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.time.DurationUnit;

public final class StartupAction implements Function1 {
    // 0: startKoin block, 1: Android context module, otherwise: speech status toast
    public final int action;
    public final Context context;

    public StartupAction(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        int selected = action;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (selected) {
            case 0: {
                org.koin.core.KoinApplication koinApplication = (org.koin.core.KoinApplication) o;
                org.koin.core.Koin koin = koinApplication.getKoin();
                org.koin.core.logger.Logger logger = koin.getLogger();
                org.koin.core.logger.Level infoLevel = org.koin.core.logger.Level.INFO;
                org.koin.core.logger.Level loggerLevel = org.koin.core.logger.Level.NONE;
                if (loggerLevel.compareTo(infoLevel) <= 0) {
                    logger.display(infoLevel, "[init] declare Android Context");
                }
                StartupAction contextDefinition = new StartupAction(context, 1);
                org.koin.core.module.Module contextModule = new org.koin.core.module.Module();
                contextDefinition.invoke(contextModule);
                // The two boolean arguments are Koin's allowOverride and createEagerInstances. A
                // later definition of the same type may therefore replace this one, and no eager
                // singletons are created at this step.
                koin.loadModules(CollectionsKt.listOf(contextModule), true, false);
                // Both branches below pass this same list of ten modules to modules(); they differ
                // only in the timing code around the call.
                List list = ArraysKt.asList(new org.koin.core.module.Module[]{AppModule.module, NetworkModule.module,
                        DatabaseModule.module, RepositoryModule.module, PlayerModule.module, ScraperModule.module,
                        ViewModelModule.module, DataSourceModule.module, SettingsModule.module,
                        SpeechModule.module});
                                if (loggerLevel.compareTo(infoLevel) <= 0) {
                    long start = System.nanoTime();
                    koinApplication.modules(list);
                    long elapsed = System.nanoTime() - start;
                    StringBuilder builder = new StringBuilder("Started ")
                            .append(koin.getInstanceRegistry().size())
                            .append(" definitions in ");
                    builder.append(elapsed / 1000 / 1000.0)
                            .append(" ms").toString();
                } else {
                    koinApplication.modules(list);
                }
                return unit;
            }
            case 1: {
                org.koin.core.module.Module module = (org.koin.core.module.Module) o;
                // An Application context is registered once with Application as its primary type
                // and Context as a secondary type. A second mapping under Context's full name plus
                // the root qualifier points at the same SingleInstanceFactory, so lookups by
                // either type return the same object.
                if (context instanceof Application) {
                    kotlin.jvm.functions.Function2 definition = (scope, params) -> (Application) context;
                    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
                    KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                    org.koin.core.qualifier.StringQualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier, applicationClass, null, definition, kind, CollectionsKt.emptyList());
                    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
                    module.indexPrimaryType(factory);
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), contextClass));
                    String mapping = org.koin.ext.KClassExtKt.getFullName(contextClass) + "::" + rootQualifier;
                    module.getMappings().put(mapping, factory);
                } else {
                    // Any other Context is registered only under the Context type.
                    kotlin.jvm.functions.Function2 definition = (scope, params) -> context;
                    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    org.koin.core.qualifier.StringQualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(rootQualifier, contextClass, null, definition, kind, CollectionsKt.emptyList());
                    module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(beanDefinition));
                }
                return unit;
            }
            default: {
                // Each status maps to a string resource or to null, and null means no toast is
                // shown.
                Marker status = (Marker) o;
                Integer messageRes;
                if (status instanceof SpeechErrorState) {
                    messageRes = R.string.speech_error_unknown;
                } else if (status instanceof PermissionDeniedState) {
                    // A denied permission shows a toast only when it can no longer be requested.
                    if (!((PermissionDeniedState) status).canRequest) {
                        messageRes = R.string.speech_error_no_permission;
                    } else {
                        messageRes = null;
                    }
                } else if (status.equals(SpeechUnavailable.INSTANCE)) {
                    messageRes = R.string.speech_error_unavailable;
                } else {
                    // Idle, listening and starting states show nothing. Any other Marker subtype
                    // throws NoWhenBranchMatchedException, so a new status type has to be added to
                    // this chain.
                    if (!status.equals(SpeechIdle.INSTANCE) && !(status instanceof ListeningState)
                            && !status.equals(SpeechStarting.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    messageRes = null;
                }
                if (messageRes != null) {
                    Toast.makeText(context, context.getString(messageRes.intValue()), Toast.LENGTH_LONG).show();
                }
                return unit;
            }
        }
    }
}
