package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.settings.LambdaSwitch;
import app.tv.layout.UiConfig;

import wm.b2_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base screen for QR device authorization. Subclasses supply the source, result extra keys and
 * resources. The view model session is started from onCreate.
 */
public abstract class DeviceQrActivity extends androidx.activity.p_2 {
    public static final int RESULT_NONE = 0;
    public boolean finishing;
    public final androidx.compose.ui.text.android.v_2 viewModel = new androidx.compose.ui.text.android.v_2(vj.e0_2.a.b(EvleRixViewModel.class), new ActionLambda(this, 0), new FactoryLambda(this, 0), new ActionLambda(this, 1));
    public final boolean backEnabled = true;
    public final int titleRes = com.garretec.tv.R.string.cloud_auth_confirm_step;

    public int getTitleRes() {
        return this.titleRes;
    }

    public String getExtraValueKey() {
        return null;
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The context is wrapped by UiConfig, keyed by the concrete subclass's simple name.
        super.attachBaseContext(UiConfig.wrapContext(newBase, getClass().getSimpleName()));
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        int i = 0;
        super.onCreate(bundle);
        qw.c_2.a.f("[%s][DeviceQrUI] opened restored=%s webViewRequired=false", getClass().getSimpleName(), Boolean.valueOf(bundle != null));
        kotlin.reflect.c0_2.m(d(), this, new LambdaSwitch(27, this));
        EvleRixViewModel evleRixViewModel = (EvleRixViewModel) this.viewModel.getValue();
        // The flag is set before startSession, so repeated onCreate calls on the same view model
        // instance start only one session.
        if (!evleRixViewModel.started) {
            evleRixViewModel.started = true;
            evleRixViewModel.startSession();
        }
        d.g_2.a(this, new k1.e_2(new DeviceAuthComposable(this, i), true, -1746572150));
    }

    public final void cancelAuthorization() {
        EvleRixViewModel evleRixViewModel = (EvleRixViewModel) this.viewModel.getValue();
        qw.c_2.a.f("[%s][DeviceQr] cancel phase=%s", evleRixViewModel.provider.getName(), ((EvleRixUiState) evleRixViewModel.uiState.getValue()).phase);
        // A null job is skipped. The activity finishes as cancelled either way.
        b2_2 activeJob = evleRixViewModel.job;
        if (activeJob != null) {
            activeJob.q(null);
        }
        finishWithResult(null);
    }

    public final void finishWithResult(CompletedState completedState) {
        // Only the first call sets a result. Later calls, such as a cancel after success, return
        // without changing it.
        if (this.finishing) {
            return;
        }
        this.finishing = true;
        qw.c_2.a.f("[%s][DeviceQrUI] finish success=%s sourceId=%s", getClass().getSimpleName(), Boolean.valueOf(completedState != null), completedState != null ? completedState.sourceId : null);
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. RESULT_NONE shares the value 0.
        int i = completedState != null ? -1 : 0;
        Intent intent = new Intent();
        // The success flag is always written. The source id and optional extra go only with
        // success, and the error text only with cancellation.
        intent.putExtra(getSuccessKey(), completedState != null);
        if (completedState != null) {
            intent.putExtra(getSourceIdKey(), completedState.sourceId);
            String extraValueKey = getExtraValueKey();
            // getExtraValueKey returns null unless overridden, and then extraValue is not written.
            if (extraValueKey != null) {
                intent.putExtra(extraValueKey, completedState.extraValue);
            }
        } else {
            intent.putExtra(getErrorKey(), "Authorization cancelled");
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

    public abstract EvleRixSource createSource();

    public abstract String getSourceIdKey();

    public abstract String getSuccessKey();

    public abstract String getErrorKey();

    public abstract int getProviderNameRes();

    public abstract int getIconRes();

    public abstract int getInstructionRes();
}
