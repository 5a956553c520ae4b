/*
 * Builds the Compose content of a device authorization screen from a DeviceQrActivity. Each invoke
 * receives the Composer and a change mask, and it either emits content or skips its group. Variant
 * 1 collects the view model's state flow as Compose State and starts a BackgroundTask effect keyed
 * on the completed request. It then resolves the activity's string resources, picks an error
 * message and remembers two FactoryLambda callbacks. Everything goes to
 * CloudAuthComposablesKt.AuthDialogContent, and each recomposition re-reads the current
 * PlayerUiState.
 */
package app.auth2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import app.settings.BackgroundTask;


import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content of the device authorization screen; variant 0 hosts
 * variant 1, which renders the authorization dialog.
 */
public final class DeviceAuthComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 wraps the content in the theme, and any other value renders
     * the dialog content.
     */
    public final int variant;
    public final DeviceQrActivity activity;

    public DeviceAuthComposable(DeviceQrActivity deviceQrActivity, int i) {
        this.variant = i;
        this.activity = deviceQrActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Content is emitted only when shouldExecute returns true for the low bits of the change
                // mask; otherwise skipToGroupEnd() runs instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // rememberComposableLambda under key 250641788 keeps one inner variant-1
                    // instance across recompositions. The three nulls with default mask 7 leave
                    // MaterialTheme's first three parameters at their defaults.
                    androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(250641788, true, new DeviceAuthComposable(this.activity, 1), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    DeviceQrActivity activity = this.activity;
                    // Subscribes to the view model's state flow, so each new PlayerUiState
                    // triggers recomposition. All later reads go through state.getValue() and see
                    // the latest value.
                    State state = androidx.compose.runtime.SnapshotStateKt.collectAsState(((EvleRixViewModel) activity.viewModel.getValue()).state, null, composer2, 0, 1);
                    CompletedState request = ((PlayerUiState) state.getValue()).completed;
                    // The effect lambda is rebuilt only when the State object or the activity
                    // instance changes, or on first composition, when the slot still holds the
                    // Empty sentinel. Otherwise the remembered instance is reused.
                    boolean changed = composer2.changed(state) | composer2.changedInstance(activity);
                    Object effect = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || effect == empty) {
                        effect = new BackgroundTask(state, activity, null, 10);
                        composer2.updateRememberedValue(effect);
                    }
                    // LaunchedEffect is keyed on the completed value, so its coroutine is
                    // cancelled and restarted whenever completed changes, not on every
                    // recomposition.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(request, (kotlin.jvm.functions.Function2) effect, composer2, 0);
                    String simpleName = activity.getClass().getSimpleName();
                    String intervalText = StringResources_androidKt.stringResource(activity.getTitleRes(), composer2, 0);
                    String resultCodeText = StringResources_androidKt.stringResource(activity.getDescriptionRes(), composer2, 0);
                    DeviceAuthSession session = ((PlayerUiState) state.getValue()).session;
                    // With no session yet, the dialog receives null QR content.
                    String qrContent = session != null ? session.qrContent : null;
                    AuthStatus status = ((PlayerUiState) state.getValue()).phase;
                    int countdown = ((PlayerUiState) state.getValue()).expiresIn;
                    String requestCodeText = StringResources_androidKt.stringResource(activity.getScanMethodRes(), composer2, 0);
                    String titleText = StringResources_androidKt.stringResource(activity.getTitleRes2(), composer2, 0);
                    String keepOpenText;
                    // Every branch calls startReplaceGroup with its own key and a matching endReplaceGroup, even when it only
                    // sets null; keep these paired when adding branches.
                    if (activity.isBackEnabled()) {
                        composer2.startReplaceGroup(348608905);
                        // The keep-open hint exists only when back is enabled; otherwise
                        // keepOpenText stays null.
                        keepOpenText = StringResources_androidKt.stringResource(R.string.cloud_auth_keep_open, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-2077976511);
                        composer2.endReplaceGroup();
                        keepOpenText = null;
                    }
                    boolean confirmExit = activity.getWaitsForResult();
                    String errorCode = ((PlayerUiState) state.getValue()).reason;
                    String errorText;
                    // The error text is chosen by reason. Each of the two fixed reason codes maps
                    // to its own literal message whatever isAuthError says. Any other reason,
                    // including null, falls through to isAuthError, which gives the
                    // completion-failed string or null. For example, reason
                    // "evvanor_identity_unavailable" always shows the second literal.
                    if (Intrinsics.areEqual(errorCode, "evvanor_other_account")) {
                        composer2.startReplaceGroup(924004551);
                        composer2.endReplaceGroup();
                        errorText = "扫码的是另一个光鸭账号，原来源仍需用原账号授权";
                    } else if (Intrinsics.areEqual(errorCode, "evvanor_identity_unavailable")) {
                        composer2.startReplaceGroup(1255030668);
                        composer2.endReplaceGroup();
                        errorText = "无法确认光鸭账号，请检查网络后重试";
                    } else {
                        composer2.startReplaceGroup(348621108);
                        if (((PlayerUiState) state.getValue()).isAuthError) {
                            composer2.startReplaceGroup(348621873);
                            errorText = StringResources_androidKt.stringResource(R.string.cloud_auth_completion_failed, composer2, 0);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-2077566815);
                            composer2.endReplaceGroup();
                            errorText = null;
                        }
                        composer2.endReplaceGroup();
                    }
                    // The two callbacks take consecutive remember slots, first FactoryLambda
                    // variant 1 and then variant 2, each keyed only on the activity instance.
                    // Their order must stay fixed so each slot gets the same lambda on every
                    // composition.
                    boolean changedFirst = composer2.changedInstance(activity);
                    Object firstAction = composer2.rememberedValue();
                    if (changedFirst || firstAction == empty) {
                        firstAction = new FactoryLambda(activity, 1);
                        composer2.updateRememberedValue(firstAction);
                    }
                    kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0) firstAction;
                    boolean changedSecond = composer2.changedInstance(activity);
                    Object secondAction = composer2.rememberedValue();
                    if (changedSecond || secondAction == empty) {
                        secondAction = new FactoryLambda(activity, 2);
                        composer2.updateRememberedValue(secondAction);
                    }
                    // The trailing zero arguments are Compose's change masks. The hardcoded empty
                    // string takes the seventh parameter position.
                    CloudAuthComposablesKt.AuthDialogContent(simpleName, intervalText, resultCodeText, qrContent, status, countdown, "", requestCodeText, titleText, keepOpenText, confirmExit, errorText, onFirst, (kotlin.jvm.functions.Function0) secondAction, composer2, 0, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
