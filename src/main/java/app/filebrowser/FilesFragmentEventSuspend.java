/*
 * Suspend lambda whose kind picks one of two handlers for a value given to a FilesFragment. Kind 0
 * receives an AccountState, logs its logged-in, recoverable-session, user id and relogin fields,
 * and hides the fragment's tip once the account is logged in. Kind 1 receives a nullable message,
 * shows it as a long toast and then clears the scan coordinator's error message. invoke builds a
 * fresh instance through create, stores the received value in it and runs its body at once.
 */
package app.filebrowser;

import android.widget.Toast;

import account.User;
import app.auth.AccountState;

import com.garretec.tv.ui.files.FilesFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class FilesFragmentEventSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Holds the value received by invoke: an AccountState for kind 0, a nullable String for kind
     * 1.
     */
    public Object value;
    public final int kind;

    public final FilesFragment fragment;

    public FilesFragmentEventSuspend(FilesFragment filesFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = filesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each delivery gets a new instance, so value is never shared between calls. The
                // body never suspends, so Unit is returned directly.
                FilesFragmentEventSuspend next = (FilesFragmentEventSuspend) create((AccountState) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            default:
                FilesFragmentEventSuspend next2 = (FilesFragmentEventSuspend) create((String) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = Unit.INSTANCE;
                next2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                FilesFragmentEventSuspend next = new FilesFragmentEventSuspend(this.fragment, continuation, 0);
                next.value = obj;
                return next;
            default:
                FilesFragmentEventSuspend next2 = new FilesFragmentEventSuspend(this.fragment, continuation, 1);
                next2.value = obj;
                return next2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                AccountState accountState = (AccountState) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Timber.Forest logger = Timber.Forest;
                Boolean bool = accountState.isLoggedIn;
                Boolean bool2 = accountState.hasRecoverableSession;
                User user = accountState.user;
                // The user id is boxed only when a user is present; otherwise null is logged in
                // its place.
                logger.i("[CloudDrive][Pan123] shared account changed usable=%s recoverable=%s userId=%s needsRelogin=%s", bool, bool2, user != null ? new Long(user.getId()) : null, accountState.needsRelogin);
                if (accountState.isLoggedIn) {
                    this.fragment.hideTip();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // A null message shows nothing and also skips the reset below.
                if (str != null) {
                    Toast.makeText(this.fragment.requireContext(), str, Toast.LENGTH_LONG).show();
                    // Setting the error back to null consumes the message once it has been shown.
                    this.fragment.getScanCoordinator().getErrorMessage().setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
