/*
 * Lazily resolves one of three services from the Koin scope of a DualTabMainActivity. The kind
 * given at construction picks the service, so one class stands in for several Function0 providers.
 * The activity must have a usable Koin scope by the time invoke runs.
 */
package app.task;

import app.ai.BackgroundService;
import kotlin.jvm.functions.Function0;
import app.media.sync.RemoteApi;
import app.settings2.AppPreferences;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final DualTabMainActivity activity;
    public ServiceFactory(DualTabMainActivity dualTabMainActivity, int kind) {
        this.kind = kind;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DualTabMainActivity dualTabMainActivity = this.activity;
        // Each call asks the scope again and does not cache the result. Kind 0 gives
        // BackgroundService and kind 1 gives RemoteApi. Every other value falls to AppPreferences,
        // for example kind 2 or kind -1.
        switch (kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(dualTabMainActivity).get(Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(dualTabMainActivity).get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(dualTabMainActivity).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        }
    }
}
