/*
 * Builds the cloud authorization screen content, choosing a branch by kind. Kind 0 wraps a new
 * kind-1 instance over the same view model under key 250641788 and hands it to so.b_2.a. Any other
 * kind reads the EvleRixViewModel state flow and renders it: it gathers title, message, QR
 * content, phase, step, labels, an optional keep-open hint and an optional failure message, then
 * passes them with two ViewModelProviderFunction actions to CloudAuthScreen.renderAuthContent.
 * Objects built during a pass are kept in the composer and rebuilt only when its checks on the
 * model or state return true or the cached slot holds the empty marker.
 */
package app.evlerix;

import app.media.internal.e1_2;
import app.media.internal.z4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloudAuthLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the outer wrapper and any other value for the rendering
     * body; the wrapper always creates its inner instance with 1.
     */
    public final int kind;
    public final CloudAuthViewModel viewModel;

    public CloudAuthLambda(CloudAuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                b1.v_2 composer = (b1.v_2) param1;
                // param2 arrives as a boxed int bit mask, and only its low two bits are tested
                // here.
                int changed = (Integer) param2;
                // Skip the group when the composer reports nothing changed
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // The inner body is a kind-1 instance that shares this view model, so both
                    // levels render the same model.
                    so.b_2.a(null, null, null, k1.f_2.e(250641788, new CloudAuthLambda(viewModel, 1), composer), composer, 3072, 7);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.v_2 composer = (b1.v_2) param1;
                int changed = (Integer) param2;
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    CloudAuthViewModel model = viewModel;
                    // Every later read goes through state.getValue(), so each field comes from the
                    // state value current at that read.
                    z4_2 state = b1.m_2.g(((EvleRixViewModel) model.evleRixViewModel.getValue()).stateFlow, composer);
                    CompletedState completed = ((PresentationState) state.getValue()).completed;
                    boolean invalid = composer.O(state) | composer.n(model);
                    Object effect = composer.h();
                    b1.f_2 empty = b1.u_2.a;
                    String failureMessage = null;
                    // The effect object is rebuilt and stored back when invalid is true or the
                    // slot is the empty marker; otherwise the cached object is reused with the
                    // current completed value.
                    if (invalid || effect == empty) {
                        effect = new androidx.lifecycle.s_2(state, model, null, 9);
                        composer.H(effect);
                    }
                    e1_2.d(composer, completed, (Function2) effect);
                    String screenName = model.getClass().getSimpleName();
                    String title = x6.c_2.g0(model.getTitle(), composer);
                    String message = x6.c_2.g0(model.getMessage(), composer);
                    DeviceAuthSession deviceSession = ((PresentationState) state.getValue()).deviceSession;
                    // qrContent stays null while the state has no device session, so the screen
                    // receives null instead of the read failing.
                    String qrContent = deviceSession != null ? deviceSession.qrContent : null;
                    PresentationPhase phase = ((PresentationState) state.getValue()).phase;
                    int step = ((PresentationState) state.getValue()).step;
                    String primaryLabel = x6.c_2.g0(model.getPrimaryLabel(), composer);
                    String secondaryLabel = x6.c_2.g0(model.getSecondaryLabel(), composer);
                    String keepOpenHint;
                    // The keep-open hint is resolved only when the model asks for it; otherwise
                    // null is passed to the screen.
                    if (model.showKeepOpen()) {
                        composer.P(348608905);
                        keepOpenHint = x6.c_2.g0(com.garretec.tv.R.string.cloud_auth_keep_open, composer);
                        composer.G();
                    } else {
                        composer.P(-2077976511);
                        composer.G();
                        keepOpenHint = null;
                    }
                    boolean dismissible = model.isDismissible();
                    // failureMessage keeps its initial null unless the current state has
                    // completionFailed set.
                    if (((PresentationState) state.getValue()).completionFailed) {
                        composer.P(348614545);
                        failureMessage = x6.c_2.g0(com.garretec.tv.R.string.cloud_auth_completion_failed, composer);
                    } else {
                        composer.P(-2077793983);
                    }
                    composer.G();
                    // Primary and secondary actions are ViewModelProviderFunction objects over the
                    // model with kinds 1 and 2, each cached and rebuilt by the same rule as the
                    // effect.
                    boolean primaryChanged = composer.n(model);
                    Object primaryRemembered = composer.h();
                    if (primaryChanged || primaryRemembered == empty) {
                        primaryRemembered = new ViewModelProviderFunction(model, 1);
                        composer.H(primaryRemembered);
                    }
                    Function0 primaryAction = (Function0) primaryRemembered;
                    boolean secondaryChanged = composer.n(model);
                    Object secondaryRemembered = composer.h();
                    if (secondaryChanged || secondaryRemembered == empty) {
                        secondaryRemembered = new ViewModelProviderFunction(model, 2);
                        composer.H(secondaryRemembered);
                    }
                    CloudAuthScreen.renderAuthContent(screenName, title, message, qrContent, phase, step, "", primaryLabel,
                            secondaryLabel, keepOpenHint, dismissible, failureMessage, primaryAction,
                            (Function0) secondaryRemembered, composer, 0, 0, 0);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
