/*
 * Builds Koin single instances chosen by index, reading the scope and parameters from the fourth
 * and fifth arguments rather than from the receiver and argument. Index 5 builds a
 * MarkdownRenderer from the Context binding, 8 a MediaCache with no dependencies, and 15 an av.b_2
 * from fixed arguments. Index 27 assembles an SDK configuration from the Android context, a
 * qualified client-info binding and two lookups of the OkHttpFactory binding, then wraps it in
 * zu.a_2. Any other index throws IllegalArgumentException.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.media3.MarkdownRenderer;
import app.media3.MediaCache;
import lambdas.MergedLambdas;

/**
 * Leftover (kept out of the build): the Koin bodies of kinds 5, 8, 15 and 27, which only the registrations in AppModulesLeftovers built, moved here verbatim from ModuleDefinitions. Nothing in the app asks Koin for these types and the classes they build are missing from the tree (another app version); see README (P01).
 */
final class ModuleDefinitionsLeftovers {
    /**
     * Only obj and obj2 are read, so callers must pass the Scope and the ParametersHolder in the
     * last two positions; receiver and argument may hold anything.
     */
    static Object invoke(int index, Object receiver, Object argument, Object obj, Object obj2) {
        switch (index) {
            case 5:
                Scope diScope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // Context is resolved as an ordinary binding here, whereas index 27 takes it
                // through androidContext.
                return new MarkdownRenderer((Context) diScope6.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 8:
                Scope diScope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                return new MediaCache();
            case 15:
                Scope diScope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                return new av.b_2(0L, 0L, 0L, 31);
            case 27:
                Scope diScope28 = (Scope) obj;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                jv.f_2 initialValue = zu.a_2.c;
                wj.b_2.I(new MergedLambdas(12));
                Context sdkContext = org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope28);
                jv.a_2 sdkOptions = new jv.a_2();
                // The client info must be bound under Qualifiers.CLIENT.
                jv.b_2 clientInfo = (jv.b_2) diScope28.get(Reflection.getOrCreateKotlinClass(jv.b_2.class), Qualifiers.CLIENT, null);
                jv.f_2 configuredValue = ub.g_2.b;
                // Both lookups resolve the OkHttpFactory binding and cast it, once to
                // ApiClientFactory and once to SocketConnectionFactory, so that binding must
                // implement both interfaces or a ClassCastException follows.
                org.jellyfin.sdk.api.client.ApiClientFactory apiClientFactory = (org.jellyfin.sdk.api.client.ApiClientFactory) diScope28.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.okhttp.OkHttpFactory.class), null, null);
                org.jellyfin.sdk.api.sockets.SocketConnectionFactory socketFactory = (org.jellyfin.sdk.api.sockets.SocketConnectionFactory) diScope28.get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.okhttp.OkHttpFactory.class), null, null);
                // The constructor takes its arguments in this order: context, options, client
                // info, API factory, socket factory, configured value.
                zu.b_2 sdkConfig = new zu.b_2(sdkContext, sdkOptions, clientInfo, apiClientFactory, socketFactory, configuredValue);
                return new zu.a_2(sdkConfig);
        }
        // Thrown for any index other than 5, 8, 15 or 27.
        throw new IllegalArgumentException();
    }
}
