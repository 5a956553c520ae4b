package app.auth2;

import kotlin.Unit;

import app.settings.BackgroundTask;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import pan123.dto.OAuthSessionResponse;

/**
 * Id 0 wraps the content in an outer container. Any other id draws the Pan123 authorization dialog
 * from the view model's state.
 */
public final class EvleRixContentLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Pan123AuthActivity $tmp0_rcvr;

    public EvleRixContentLambda(Pan123AuthActivity activity, int id) {
        this.id = id;
        this.$tmp0_rcvr = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Pan123AuthActivity activity = this.$tmp0_rcvr;
        switch (id) {
            case 0:
                {
                    b1.v_2 composer = (b1.v_2) o;
                    int changed = (Integer) o1;
                    // The body is skipped only when (changed & 3) == 2. Otherwise it is drawn
                    // again.
                    if (composer.G(changed & 1, (changed & 3) != 2)) {
                        android.support.v4.media.session.h_2.e(null, null, null,
                                k1.f_2.e(1932380352, new EvleRixContentLambda(activity, 1), composer), composer, 3072, 7);
                    } else {
                        composer.z();
                    }
                    return unit;
                }
            default:
                {
                    b1.v_2 composer = (b1.v_2) o;
                    int changed = (Integer) o1;
                    if (composer.G(changed & 1, (changed & 3) != 2)) {
                        b1.z4_2 uiState = b1.m_2.g(activity.getViewModel().stateFlow, composer);
                        AuthStatus phase = ((Pan123EvleRixState) uiState.getValue()).phase;
                        // The effect is rebuilt only when the observed state or the activity
                        // differs, or when nothing was remembered yet.
                        boolean effectChanged = composer.O(uiState) | composer.n(activity);
                        Object effect = composer.h();
                        b1.f_2 empty = b1.u_2.a;
                        String authorizeUrl = null;
                        if (effectChanged || effect == empty) {
                            effect = new BackgroundTask(activity, uiState, null, 11);
                            composer.I(effect);
                        }

                        // Phase is handed over together with the remembered effect, so a phase
                        // change reaches it even when the effect object is reused.
                        b1.e1_2.d(composer, phase, (uj.p_2) effect);
                        String title = gp.a_2.d0(com.garretec.tv.R.string.pan123_qr_title, composer);
                        OAuthSessionResponse session = ((Pan123EvleRixState) uiState.getValue()).session;
                        // Until a session exists, authorizeUrl stays null and the dialog gets no
                        // hint.
                        if (session != null) {
                            authorizeUrl = session.getAuthorizeUrl();
                        }
                        // SessionPhase is looked up by the AuthStatus constant's name. Every
                        // AuthStatus constant needs a SessionPhase of the same name, or valueOf
                        // throws IllegalArgumentException.
                        SessionPhase sessionPhase = SessionPhase.valueOf(((Pan123EvleRixState) uiState.getValue()).phase.name());
                        int secondsLeft = ((Pan123EvleRixState) uiState.getValue()).secondsLeft;
                        String confirmStep = gp.a_2.d0(com.garretec.tv.R.string.pan123_qr_confirm_step, composer);
                        String keepOpen = gp.a_2.d0(com.garretec.tv.R.string.cloud_auth_keep_open, composer);
                        // Both callbacks are remembered per activity, so recompositions reuse the
                        // same instances unless the activity changes.
                        boolean refreshChanged = composer.n(activity);
                        Object refresh = composer.h();
                        if (refreshChanged || refresh == empty) {
                            refresh = new ActivityCallbackLambda(activity, 1);
                            composer.I(refresh);
                        }

                        uj.a_2 onRefresh = (uj.a_2) refresh;
                        boolean cancelChanged = composer.n(activity);
                        Object cancel = composer.h();
                        if (cancelChanged || cancel == empty) {
                            cancel = new ActivityCallbackLambda(activity, 2);
                            composer.I(cancel);
                        }

                        // Subtitle is an empty string, while step, detail and status text are
                        // null. Actions are centered.
                        CloudAuthComposablesKt.AuthDialogContent("Pan123", title, "", authorizeUrl, sessionPhase, secondsLeft, null, null, confirmStep, keepOpen, true, null, onRefresh, (uj.a_2) cancel, composer, 390, 6, 2240);
                    } else {
                        composer.z();
                    }
                    return unit;
                }
        }
    }
}
