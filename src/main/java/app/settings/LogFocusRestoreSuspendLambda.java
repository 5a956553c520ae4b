package app.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The settings grid's log-report focus effect, written from its one caller (SettingsScreenKt.SettingsScreen,
 * keyed on the log dialog flag). Kind 0: once the dialog is closed while the restore flag is set (the log
 * entry's click sets both), the flag is cleared and focus goes back to the log report entry's requester,
 * when there is one.
 */
public final class LogFocusRestoreSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState restoreFocus;
    public final MutableState dialogShown;
    public final FocusRequester requester;
    public final int kind;

    public LogFocusRestoreSuspendLambda(MutableState restoreFocus, MutableState dialogShown, FocusRequester requester, Continuation continuation, int kind) {
        super(2, continuation);
        this.restoreFocus = restoreFocus;
        this.dialogShown = dialogShown;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogFocusRestoreSuspendLambda lambda = (LogFocusRestoreSuspendLambda) create(scope, (Continuation) continuation);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LogFocusRestoreSuspendLambda(this.restoreFocus, this.dialogShown, this.requester, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!((Boolean) this.dialogShown.getValue()).booleanValue() && Boolean.TRUE.equals(this.restoreFocus.getValue())) {
            this.restoreFocus.setValue(Boolean.FALSE);
            if (this.requester != null) {
                app.compose.ComposeJava.requestFocus(this.requester);
            }
        }
        return Unit.INSTANCE;
    }
}
