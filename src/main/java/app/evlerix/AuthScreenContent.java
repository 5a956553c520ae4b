/*
 * Screen content split by kind. Kind 0 is the outer shell: it wraps a new instance of kind 1
 * through k1.f_2.e and passes it to so.b_2.a. Any other kind reads the view model's uiState and
 * derives the title, authorize URL, phase and countdown from it. It then calls renderAuthContent
 * with refresh and cancel callbacks built from AuthCallbacks kinds 1 and 2, so the activity ties
 * both branches together.
 */
package app.evlerix;

import app.media.internal.e1_2;
import app.media.internal.z4_2;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import app.pan123.OAuthSessionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {

    public final int kind;
    public final Pan123AuthActivity activity;

    public AuthScreenContent(Pan123AuthActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Pan123AuthActivity pan123AuthActivity = this.activity;
        switch (kind) {
            case 0: {
                b1.v_2 $composer = (b1.v_2) p0;
                int $changed = ((Integer) p1).intValue();
                int ignored = Pan123AuthActivity.ZERO;
                // The test receives $changed & 1 and whether the low two bits differ from 2. For
                // example, $changed 2 gives (0, false), and the else branch then calls y instead
                // of building content.
                if ($composer.F($changed & 1, ($changed & 3) != 2 ? true : z)) {
                    so.b_2.a(null, null, null, k1.f_2.e(1932380352, new AuthScreenContent(pan123AuthActivity, 1), $composer), $composer, 3072, 7);
                } else {
                    $composer.y();
                }
                return unit;
            }
            default: {
                b1.v_2 $composer = (b1.v_2) p0;
                int $changed = ((Integer) p1).intValue();
                int ignored = Pan123AuthActivity.ZERO;
                if ($composer.F($changed & 1, ($changed & 3) != 2 ? true : z)) {
                    z4_2 uiState = b1.m_2.g(pan123AuthActivity.getViewModel().uiState, $composer);
                    AuthPhase phase = ((Pan123EvleRixState) uiState.getValue()).phase;
                    boolean changed = $composer.O(uiState) | $composer.n(pan123AuthActivity);
                    Object it = $composer.h();
                    b1.f_2 empty = b1.u_2.a;
                    // A new BackgroundTask is built only when changed is true or h returned the
                    // b1.u_2.a marker; the new task is then handed to H. Otherwise the object h
                    // returned is reused as it is.
                    if (changed || it == empty) {
                        it = new app.settings.BackgroundTask(pan123AuthActivity, uiState, null, 11);
                        $composer.H(it);
                    }
                    e1_2.d($composer, phase, (Function2) it);
                    String stringResource = x6.c_2.g0(com.garretec.tv.R.string.pan123_qr_title, $composer);
                    OAuthSessionResponse session = ((Pan123EvleRixState) uiState.getValue()).session;
                    // A missing session yields a null URL rather than an exception.
                    String str = session != null ? session.getAuthorizeUrl() : null;
                    // Maps by constant name, so every AuthPhase name must also exist in
                    // PresentationPhase, or valueOf throws IllegalArgumentException.
                    PresentationPhase presentationPhase = PresentationPhase.valueOf(((Pan123EvleRixState) uiState.getValue()).phase.name());
                    int secondsLeft = ((Pan123EvleRixState) uiState.getValue()).secondsLeft;
                    String stringResource2 = x6.c_2.g0(com.garretec.tv.R.string.pan123_qr_confirm_step, $composer);
                    String stringResource3 = x6.c_2.g0(com.garretec.tv.R.string.cloud_auth_keep_open, $composer);
                    boolean changed2 = $composer.n(pan123AuthActivity);
                    Object it2 = $composer.h();
                    // Same reuse rule as above, but keyed only on the activity; this object is
                    // AuthCallbacks kind 1, used for refresh.
                    if (changed2 || it2 == empty) {
                        it2 = new AuthCallbacks(pan123AuthActivity, 1);
                        $composer.H(it2);
                    }
                    Function0 onRefresh = (Function0) it2;
                    boolean changed3 = $composer.n(pan123AuthActivity);
                    Object it3 = $composer.h();
                    if (changed3 || it3 == empty) {
                        it3 = new AuthCallbacks(pan123AuthActivity, 2);
                        $composer.H(it3);
                    }
                    // The URL goes in the fourth slot, which PanelContent names status. Both
                    // detail slots and the extra slot are null, and the showActions flag is true.
                    CloudAuthComponentsKt.renderAuthContent("Pan123", stringResource, "", str, presentationPhase, secondsLeft, null, null, stringResource2, stringResource3, true, null, onRefresh, (Function0) it3, $composer, 390, 6, 2240);
                } else {
                    $composer.y();
                }
                return unit;
            }
        }
    }
}
