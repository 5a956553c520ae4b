/*
 * Builds the list of startup notices exposed through getStateFlow. reset checks the device and
 * settings and appends notices. showNotification appends one AppNotification by replacing the
 * state with a new list that includes it. The list therefore only grows here, and collectors see
 * each append as a fresh value.
 */
package app.media.sync;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.items.AppNotification;
import app.settings.TargetTask;
import app.settings.DefaultProviders;
import app.settings2.AppPreferences;
import com.garretec.tv.R;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import app.media.support.MediaUtils;

import java.util.Collection;
import java.util.Locale;

public final class StartupChecker implements ViewSource {
    public final Context context;
    public final AppPreferences settings;
    /**
     * Starts empty; each notice is added by setting a new list, never by changing the current one.
     */
    public final MutableStateFlow notificationState;

    public StartupChecker(Context context, AppPreferences appPreferences) {
        this.context = context;
        this.settings = appPreferences;
        this.notificationState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    }

    /**
     * Mask 4 keeps the notice dismissible and swaps in the default action, as the UI-mode warning
     * does. Mask 2 makes it non-dismissible and keeps onAction, as the beta notice does.
     */
    public static void showNotification(StartupChecker startupChecker, String message, TargetTask onAction, int defaultsMask) {
        // Default-argument mask: bit 2 clears the flag, bit 4 selects the default action.
        boolean dismissible = (defaultsMask & 2) == 0;
        Function0 action = (defaultsMask & 4) != 0 ? new DefaultProviders(21) : onAction;
        AppNotification appNotification = new AppNotification(message, action, dismissible);
        MutableStateFlow mutableStateFlow = startupChecker.notificationState;
        mutableStateFlow.setValue(CollectionsKt.plus((Collection) mutableStateFlow.getValue(), appNotification));
    }

    @Override // app.media.sync.ViewSource
    public final MutableStateFlow getStateFlow() {
        return this.notificationState;
    }

    @Override // app.media.sync.ViewSource
    public final void reset() {
        // The UI-mode warning appears only when the device is not a TV and the ALLOW_NON_TV_UI
        // setting is off.
        boolean booleanValue = ((Boolean) this.settings.get(AppPreferences.ALLOW_NON_TV_UI)).booleanValue();
        Context context = this.context;
        if (!MediaUtils.isTvDevice(context) && !booleanValue) {
            String string = context.getString(R.string.app_notification_uimode_invalid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showNotification(this, string, null, 4);
        }
        String lastSeenVersion = (String) this.settings.get(AppPreferences.LAST_SEEN_VERSION);
        // The version is lowercased first so that "beta" matches in any casing.
        String lowerCase = "1.3.1".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (StringsKt.contains(lowerCase, "beta", false)) {
            // Once LAST_SEEN_VERSION equals the current version the beta notice is suppressed, and
            // this return also ends reset.
            if ("1.3.1".equals(lastSeenVersion)) {
                return;
            }
            String betaMessage = context.getString(R.string.app_notification_beta, "1.3.1");
            Intrinsics.checkNotNullExpressionValue(betaMessage, "getString(...)");
            showNotification(this, betaMessage, new TargetTask(12, this), 2);
        }
    }
}
