package app.auth2;

import aj.a1_2;

import app.settings.BackgroundTask;

import app.compose.runtime.e1_2;
import app.compose.runtime.z4_2;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content of the device authorization screen; variant 0 hosts
 * variant 1, which renders the authorization dialog.
 */
public final class DeviceAuthComposable implements uj.p_2 {
    /**
     * 0 wraps the dialog in a hosting call whose content is a fresh variant-1 instance; any other
     * value draws the dialog itself.
     */
    public final int variant;
    public final DeviceQrActivity activity;

    public DeviceAuthComposable(DeviceQrActivity deviceQrActivity, int i) {
        this.variant = i;
        this.activity = deviceQrActivity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                b1.v_2 composer = (b1.v_2) obj;
                int intValue = (Integer) obj2;
                // Content is emitted only when G returns true for the low bits of the change mask;
                // otherwise z() runs instead.
                if (composer.G(intValue & 1, (intValue & 3) != 2)) {
                    android.support.v4.media.session.h_2.e(null, null, null, k1.f_2.e(250641788, new DeviceAuthComposable(this.activity, 1), composer), composer, 3072, 7);
                } else {
                    composer.z();
                }
                return a1_2.a;
            }
            default: {
                b1.v_2 composer2 = (b1.v_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.G(intValue2 & 1, (intValue2 & 3) != 2)) {
                    DeviceQrActivity activity = this.activity;
                    z4_2 state = b1.m_2.g(((EvleRixViewModel) activity.viewModel.getValue()).state, composer2);
                    AuthRequest request = ((PlayerUiState) state.getValue()).request;
                    // The background task is rebuilt only when the state or the activity changes,
                    // or when the slot is still empty; otherwise the remembered one is reused.
                    boolean changed = composer2.O(state) | composer2.n(activity);
                    Object effect = composer2.h();
                    b1.f_2 empty = b1.u_2.a;
                    if (changed || effect == empty) {
                        effect = new BackgroundTask(state, activity, null, 10);
                        composer2.I(effect);
                    }
                    e1_2.d(composer2, request, (uj.p_2) effect);
                    String simpleName = activity.getClass().getSimpleName();
                    String intervalText = gp.a_2.d0(activity.getRefreshIntervalSeconds(), composer2);
                    String resultCodeText = gp.a_2.d0(activity.getDefaultResultCode(), composer2);
                    DeviceAuthSession session = ((PlayerUiState) state.getValue()).session;
                    // qrContent stays null until a session exists.
                    String qrContent = session != null ? session.qrContent : null;
                    AuthStatus status = ((PlayerUiState) state.getValue()).status;
                    int countdown = ((PlayerUiState) state.getValue()).countdown;
                    String requestCodeText = gp.a_2.d0(activity.getRequestCode(), composer2);
                    String titleText = gp.a_2.d0(activity.getTitleRes(), composer2);
                    String keepOpenText;
                    // Every branch calls P with its own key and a matching H, even when it only
                    // sets null; keep these paired when adding branches.
                    if (activity.isBackEnabled()) {
                        composer2.P(348608905);
                        keepOpenText = gp.a_2.d0(R.string.cloud_auth_keep_open, composer2);
                        composer2.H();
                    } else {
                        composer2.P(-2077976511);
                        composer2.H();
                        keepOpenText = null;
                    }
                    boolean confirmExit = activity.shouldConfirmExit();
                    String errorCode = ((PlayerUiState) state.getValue()).errorCode;
                    String errorText;
                    // Two known error codes map to fixed texts. Any other code shows the
                    // completion-failed string only when completionFailed is set, and otherwise
                    // shows no error text.
                    if (Intrinsics.areEqual(errorCode, "evvanor_other_account")) {
                        composer2.P(924004551);
                        composer2.H();
                        errorText = "扫码的是另一个光鸭账号，原来源仍需用原账号授权";
                    } else if (Intrinsics.areEqual(errorCode, "evvanor_identity_unavailable")) {
                        composer2.P(1255030668);
                        composer2.H();
                        errorText = "无法确认光鸭账号，请检查网络后重试";
                    } else {
                        composer2.P(348621108);
                        if (((PlayerUiState) state.getValue()).completionFailed) {
                            composer2.P(348621873);
                            errorText = gp.a_2.d0(R.string.cloud_auth_completion_failed, composer2);
                            composer2.H();
                        } else {
                            composer2.P(-2077566815);
                            composer2.H();
                            errorText = null;
                        }
                        composer2.H();
                    }
                    // Both callbacks are remembered separately and rebuilt when the activity
                    // changes. FactoryLambda variant 1 becomes onFirst and variant 2 becomes the
                    // second action.
                    boolean changedFirst = composer2.n(activity);
                    Object firstAction = composer2.h();
                    if (changedFirst || firstAction == empty) {
                        firstAction = new FactoryLambda(activity, 1);
                        composer2.I(firstAction);
                    }
                    uj.a_2 onFirst = (uj.a_2) firstAction;
                    boolean changedSecond = composer2.n(activity);
                    Object secondAction = composer2.h();
                    if (changedSecond || secondAction == empty) {
                        secondAction = new FactoryLambda(activity, 2);
                        composer2.I(secondAction);
                    }
                    CloudAuthComposablesKt.AuthDialogContent(simpleName, intervalText, resultCodeText, qrContent, status, countdown, "", requestCodeText, titleText, keepOpenText, confirmExit, errorText, onFirst, (uj.a_2) secondAction, composer2, 0, 0, 0);
                } else {
                    composer2.z();
                }
                return a1_2.a;
            }
        }
    }
}
