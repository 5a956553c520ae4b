/*
 * Two composable bodies bound to one Pan123AuthActivity, chosen by id: id 0 wraps the id 1 body in
 * MaterialTheme. Id 1 collects the view model's UI state, runs an effect keyed on the auth phase,
 * and renders AuthDialogContent. The session's authorize URL goes in as the hint, and the refresh
 * and cancel buttons get remembered ActivityCallbackLambda instances. Those callbacks lead back
 * into the view model's poll job and state flow.
 */
package app.auth2;

import kotlin.Unit;

import app.settings.BackgroundTask;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import pan123.dto.OAuthSessionResponse;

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
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o1;
                    // When the composer reports that this group may be skipped, skipToGroupEnd
                    // keeps the previous output and nothing below runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, null,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1932380352, true, new EvleRixContentLambda(activity, 1), composer, 54), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o1;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // collectAsState subscribes to the UI state flow; each later getValue
                        // reads the latest snapshot, so one composition may read it several times.
                        androidx.compose.runtime.State uiState = androidx.compose.runtime.SnapshotStateKt.collectAsState(activity.getViewModel().getUiState(), null, composer, 0, 1);
                        AuthStatus phase = ((Pan123EvleRixState) uiState.getValue()).phase;
                        // The effect block is rebuilt only when the collected state object or the
                        // activity instance changes; otherwise the remembered block is reused.
                        boolean effectChanged = composer.changed(uiState) | composer.changedInstance(activity);
                        Object effect = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        String authorizeUrl = null;
                        if (effectChanged || effect == empty) {
                            effect = new BackgroundTask(activity, uiState, null, 11);
                            composer.updateRememberedValue(effect);
                        }

                        // The effect is keyed on the phase, so it restarts each time the phase
                        // changes; if the phase stays the same, the running coroutine continues
                        // even when the block object was replaced.
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(phase, (kotlin.jvm.functions.Function2) effect, composer, 0);
                        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.pan123_qr_title, composer, 0);
                        OAuthSessionResponse session = ((Pan123EvleRixState) uiState.getValue()).session;
                        // Until a session exists, authorizeUrl stays null and the dialog receives
                        // a null hint.
                        if (session != null) {
                            authorizeUrl = session.getAuthorizeUrl();
                        }
                        // The phase is looked up by the AuthStatus constant's name (the dialog's
                        // phase type is AuthStatus itself, so this is the same constant).
                        AuthStatus sessionPhase = AuthStatus.valueOf(((Pan123EvleRixState) uiState.getValue()).phase.name());
                        int secondsLeft = ((Pan123EvleRixState) uiState.getValue()).secondsLeft;
                        String confirmStep = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.pan123_qr_confirm_step, composer, 0);
                        String keepOpen = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.cloud_auth_keep_open, composer, 0);
                        // The three remembered slots are read in the same fixed order on every
                        // composition, and reordering them or making one conditional would mix up
                        // their stored values.
                        boolean refreshChanged = composer.changedInstance(activity);
                        Object refresh = composer.rememberedValue();
                        if (refreshChanged || refresh == empty) {
                            // Id 1 restarts polling through ActivityCallbackLambda. It is rebuilt
                            // only when the activity instance changes, which keeps the lambda that
                            // the dialog receives stable.
                            refresh = new ActivityCallbackLambda(activity, 1);
                            composer.updateRememberedValue(refresh);
                        }

                        kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refresh;
                        boolean cancelChanged = composer.changedInstance(activity);
                        Object cancel = composer.rememberedValue();
                        if (cancelChanged || cancel == empty) {
                            // Id 2 falls to ActivityCallbackLambda's default branch, which calls
                            // onUserCancelled.
                            cancel = new ActivityCallbackLambda(activity, 2);
                            composer.updateRememberedValue(cancel);
                        }

                        // The provider is given as the literal "Pan123" with an empty subtitle.
                        // The step, detail and status texts are null, and the actions are centred.
                        CloudAuthComposablesKt.AuthDialogContent("Pan123", title, "", authorizeUrl, sessionPhase, secondsLeft, null, null, confirmStep, keepOpen, true, null, onRefresh, (kotlin.jvm.functions.Function0) cancel, composer, 390, 6, 2240);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
