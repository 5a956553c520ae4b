/*
 * Hosts a Compose screen for device QR authorization, backed by an EvleRixViewModel that viewModel
 * resolves lazily. onCreate logs the opening, registers a back callback, starts the view model's
 * session once and sets the composed content. cancelAuthorization cancels the view model's running
 * job and then finishes through finishWithResult. finishWithResult builds the result intent from
 * the subclass's extra keys, and the finishing flag makes any later call return at once.
 * Subclasses supply the extra keys and the text resources through the abstract getters.
 */
package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.settings.LambdaSwitch;
import app.tv.layout.UiConfig;

import kotlinx.coroutines.Job;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceQrActivity extends androidx.activity.ComponentActivity {
    public static final int RESULT_NONE = 0;
    /**
     * finishing is set by the first finishWithResult call, so a cancel and a success arriving
     * close together produce one setResult and one finish.
     */
    public boolean finishing;
    /**
     * ViewModelLazy creates or looks up the view model on the first getValue(); onCreate and
     * cancelAuthorization both read it through this field.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EvleRixViewModel.class), new ActionLambda(this, 0), new FactoryLambda(this, 0), new ActionLambda(this, 1));
    public final boolean backEnabled = true;
    public final int titleRes2 = com.garretec.tv.R.string.cloud_auth_confirm_step;

    public int getTitleRes2() {
        return this.titleRes2;
    }

    public String getSourceExtraKey() {
        return null;
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The base context is swapped for what UiConfig.wrapForLandscape returns, keyed by the
        // concrete subclass's simple name, so every later resource lookup in this activity uses
        // the wrapped context.
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, getClass().getSimpleName()));
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        int i = 0;
        super.onCreate(bundle);
        Timber.Forest.i("[%s][DeviceQrUI] opened restored=%s webViewRequired=false", getClass().getSimpleName(), Boolean.valueOf(bundle != null));
        androidx.activity.OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new LambdaSwitch(27, this));
        EvleRixViewModel evleRixViewModel = (EvleRixViewModel) this.viewModel.getValue();
        // started lives on the view model, which Android keeps across configuration changes, so
        // recreating the activity with the same view model does not call startSession a second
        // time.
        if (!evleRixViewModel.started) {
            evleRixViewModel.started = true;
            evleRixViewModel.startSession();
        }
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1746572150, true, new DeviceAuthComposable(this, i)));
    }

    public final void cancelAuthorization() {
        EvleRixViewModel evleRixViewModel = (EvleRixViewModel) this.viewModel.getValue();
        // The provider name and the current phase are read from the view model's state before the
        // job is touched, so the log shows the phase the user cancelled in.
        Timber.Forest.i("[%s][DeviceQr] cancel phase=%s", evleRixViewModel.provider.getName(), ((PlayerUiState) evleRixViewModel.state.getValue()).phase);
        Job activeJob = evleRixViewModel.job;
        if (activeJob != null) {
            // The job may be null when no session work is running; it is then skipped and the
            // activity still finishes as cancelled.
            activeJob.cancel((java.util.concurrent.CancellationException) null);
        }
        finishWithResult(null);
    }

    public final void finishWithResult(CompletedState completedState) {
        if (this.finishing) {
            return;
        }
        this.finishing = true;
        Timber.Forest.i("[%s][DeviceQrUI] finish success=%s sourceId=%s", getClass().getSimpleName(), Boolean.valueOf(completedState != null), completedState != null ? completedState.sourceId : null);
        // Result code -1 is Activity.RESULT_OK, used on success; 0 is RESULT_CANCELED, the same
        // value as RESULT_NONE, used when completedState is null.
        int i = completedState != null ? -1 : 0;
        Intent intent = new Intent();
        // The success boolean is always written; on success the source id follows and, if a key is
        // given, vipType, while on cancel a fixed error message goes under getAuthErrorKey().
        intent.putExtra(getAuthSuccessKey(), completedState != null);
        if (completedState != null) {
            intent.putExtra(getSourceIdKey(), completedState.sourceId);
            String extraValueKey = getSourceExtraKey();
            // getSourceExtraKey returns null unless overridden, and then extraValue is not written.
            if (extraValueKey != null) {
                intent.putExtra(extraValueKey, completedState.vipType);
            }
        } else {
            intent.putExtra(getAuthErrorKey(), "Authorization cancelled");
        }
        setResult(i, intent);
        finish();
    }

    public boolean requiresWebView() {
        return false;
    }

    public boolean isBackEnabled() {
        return this.backEnabled;
    }

    public boolean getWaitsForResult() {
        return false;
    }

    public abstract EvleRixSource getStateHolder();

    public abstract String getSourceIdKey();

    public abstract String getAuthSuccessKey();

    public abstract String getAuthErrorKey();

    public abstract int getTitleRes();

    public abstract int getDescriptionRes();

    public abstract int getScanMethodRes();
}
