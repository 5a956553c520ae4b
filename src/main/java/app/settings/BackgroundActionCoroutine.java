/*
 * Runs one of three short side effects as a two-argument suspend function, chosen by kind: it logs
 * the shared account state, enables or disables the RescheduleReceiver component, or sets or
 * clears the keep-screen-on window flag on MainActivity. Each call to C builds a fresh instance
 * through create, which copies kind and target and stores the call's boolean in label, and then
 * runs invokeSuspend on that instance at once. No branch of invokeSuspend suspends, so each one
 * returns Unit directly.
 */
package app.settings;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import account.User;
import app.auth.AccountState;

import com.garretec.tv.ui.browsing.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Suspend lambda: logs account state changes, toggles the reschedule receiver, or keeps the screen on, by kind.
public final class BackgroundActionCoroutine extends ij.j_2 implements uj.p_2 {
    /**
     * Selects the branch in C, create and invokeSuspend: 0 logs, 1 toggles the receiver, and any
     * other value sets or clears the window flag.
     */
    public final int kind;
    /**
     * Holds a b1.k2_2 state for kind 0, a Context for kind 1, and the MainActivity for the other
     * kinds; create and invokeSuspend cast it to that type, so a target of the wrong type fails
     * with ClassCastException.
     */
    public final Object target;
    /**
     * The boolean carried into invokeSuspend: for kind 0 it is fixed at construction and logged as
     * recoverable, and for the other kinds create overwrites it with each call's argument.
     */
    public boolean label;

    /**
     * Used for kinds 1 and 2; label stays false until create sets it.
     */
    public BackgroundActionCoroutine(Context context, gj.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = context;
    }

    @Override
    public final Object C(Object input, Object continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the input value, because create copies label and target from this
                // instance instead.
                return ((BackgroundActionCoroutine) create((wm.f0_2) input, (gj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                boolean enabled = ((Boolean) input).booleanValue();
                return ((BackgroundActionCoroutine) create(Boolean.valueOf(enabled), (gj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                boolean keepScreenOn = ((Boolean) input).booleanValue();
                return ((BackgroundActionCoroutine) create(Boolean.valueOf(keepScreenOn), (gj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final gj.d_2 create(Object value, gj.d_2 completion) {
        switch (this.kind) {
            case 0:
                // Reuses this instance's label, so every log coroutine built from one instance
                // reports the same recoverable value.
                BackgroundActionCoroutine logCoroutine = new BackgroundActionCoroutine(this.label, (b1.k2_2) this.target, completion);
                return logCoroutine;
            case 1:
                BackgroundActionCoroutine receiverCoroutine = new BackgroundActionCoroutine((Context) this.target, completion, 1);
                receiverCoroutine.label = ((Boolean) value).booleanValue();
                return receiverCoroutine;
            default:
                BackgroundActionCoroutine screenCoroutine = new BackgroundActionCoroutine((MainActivity) this.target, completion, 2);
                screenCoroutine.label = ((Boolean) value).booleanValue();
                return screenCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aj.a1_2 unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dc.e_2.W(result);
                qw.a_2 logger = qw.c_2.a;
                b1.z4_2 state = (b1.k2_2) target;
                // The state is read three times rather than once, so the logged fields come from
                // separate getValue calls.
                Boolean loggedIn = ((AccountState) state.getValue()).isLoggedIn;
                Boolean recoverable = Boolean.valueOf(this.label);
                User user = ((AccountState) state.getValue()).user;
                // A null user is logged as a null userId rather than failing.
                logger.f("[Auth][AccountUI] shared state changed usable=%s recoverable=%s userId=%s needsRelogin=%s", loggedIn, recoverable, user != null ? new Long(user.getId()) : null, ((AccountState) state.getValue()).needsRelogin);
                return unit;
            }
            case 1: {
                hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dc.e_2.W(result);
                boolean enabled = this.label;
                // Enables or disables the receiver component through the package manager, using
                // the boolean passed to this call.
                PackageManagerHelper.setComponentEnabled((Context) target, RescheduleReceiver.class, enabled);
                return unit;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                boolean keepScreenOn = this.label;
                hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dc.e_2.W(result);
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                if (keepScreenOn) {
                    mainActivity.getWindow().addFlags(128);
                    return unit;
                }
                mainActivity.getWindow().clearFlags(128);
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor: value becomes label and is reported as recoverable in the log line.
     */
    public BackgroundActionCoroutine(boolean value, b1.k2_2 state, gj.d_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.label = value;
        this.target = state;
    }
}
