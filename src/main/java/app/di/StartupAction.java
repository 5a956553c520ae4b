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

/**
 * Serves three roles chosen by action. The argument type invoke() expects depends on action, and a
 * mismatch fails with ClassCastException.
 */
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
                // The context module built by action 1 is registered first with override set to
                // true. The ten application modules follow, with the override flag taken from
                // koinApplication.b.
                uv.b_2 koinApplication = (uv.b_2) o;
                uv.a_2 koin = koinApplication.a;
                cf.c_2 logger = koin.a;
                cw.a_2 infoLevel = cw.a_2.INFO;
                cw.a_2 loggerLevel = cw.a_2.NONE;
                // Both operands are fixed constants, so the same branch runs every time. Both
                // branches register the same list; the first only adds timing.
                if (loggerLevel.compareTo(infoLevel) <= 0) {
                    logger.p(infoLevel, "[init] declare Android Context");
                }
                StartupAction contextDefinition = new StartupAction(context, 1);
                dw.c_2 contextModule = new dw.c_2();
                contextDefinition.invoke(contextModule);
                koin.b(true, CollectionsKt.listOf(contextModule));
                // Modules are passed on in exactly this order.
                List list = ArraysKt.asList(new dw.c_2[]{AppModule.module, NetworkModule.module,
                        DatabaseModule.module, RepositoryModule.module, PlayerModule.module, ScraperModule.module,
                        ViewModelModule.module, DataSourceModule.module, SettingsModule.module,
                        SpeechModule.module});
                boolean allowOverride = koinApplication.b;
                if (loggerLevel.compareTo(infoLevel) <= 0) {
                    long start = kotlin.time.m_2.b();
                    koin.b(allowOverride, list);
                    long elapsed = kotlin.time.o_2.d(start);
                    StringBuilder builder = new StringBuilder("Started ")
                            .append(((ConcurrentHashMap) koin.d.z).size())
                            .append(" definitions in ");
                    // Microseconds divided by 1000.0 give fractional milliseconds, e.g. 2500 µs
                    // becomes 2.5 ms.
                    builder.append(kotlin.time.c_2.p(elapsed, DurationUnit.MICROSECONDS) / 1000.0)
                            .append(" ms").toString();
                } else {
                    koin.b(allowOverride, list);
                }
                return unit;
            }
            case 1: {
                dw.c_2 module = (dw.c_2) o;
                // For an Application, one singleton factory is registered for Application and also
                // put under a second key built for Context, so both lookups reach the same
                // factory.
                if (context instanceof Application) {
                    rv.a_2 definition = new rv.a_2(context, 0);
                    yv.b_2 kind = yv.b_2.Singleton;
                    KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                    gw.b_2 rootQualifier = hw.a_2.e;
                    yv.a_2 beanDefinition = new yv.a_2(rootQualifier, applicationClass, null, definition, kind);
                    bw.d_2 factory = new bw.d_2(beanDefinition, 0);
                    module.a(factory);
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    beanDefinition.f = CollectionsKt.plus((Collection) beanDefinition.f, contextClass);
                    String mapping = kw.a_2.a(contextClass) + "::" + rootQualifier;
                    module.c.put(mapping, factory);
                } else {
                    // Any other context is registered under Context only.
                    rv.a_2 definition = new rv.a_2(context, 1);
                    yv.b_2 kind = yv.b_2.Singleton;
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    gw.b_2 rootQualifier = hw.a_2.e;
                    yv.a_2 beanDefinition = new yv.a_2(rootQualifier, contextClass, null, definition, kind);
                    module.a(new bw.d_2(beanDefinition, 0));
                }
                return unit;
            }
            default: {
                // Only errors, unavailability and denied permission produce a toast. Idle,
                // listening, results and granted permission show nothing. Any other SpeechStatus
                // type throws NoWhenBranchMatchedException, so new types must be handled here.
                Marker status = (Marker) o;
                Integer messageRes;
                if (status instanceof SpeechErrorState) {
                    messageRes = R.string.speech_error_unknown;
                } else if (status instanceof PermissionDeniedState) {
                    if (!((PermissionDeniedState) status).canRequest) {
                        messageRes = R.string.speech_error_no_permission;
                    } else {
                        messageRes = null;
                    }
                } else if (status.equals(SpeechUnavailable.INSTANCE)) {
                    messageRes = R.string.speech_error_unavailable;
                } else {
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
