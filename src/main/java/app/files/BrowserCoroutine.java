/*
 * Runs one of three short coroutine bodies against a FileBrowserActivity, picked by variant:
 * refresh the scope picker, refresh the path title from the view model's current path, or, once
 * loading is done, decide whether to offer the first import-scope dialog. invoke builds a fresh
 * instance through create, carrying the same activity and variant, and runs its invokeSuspend at
 * once. No body suspends, so each returns Unit directly. The third body reads and writes the
 * activity's importPhase and scopeDialog, and those two fields keep the dialog from being shown
 * again while it is pending or held.
 */
package app.files;

import com.garretec.tv.ui.files.FileBrowserActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Collection;
import timber.log.Timber;

public final class BrowserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the merged lambdas this instance runs
    public final int variant;
    public final FileBrowserActivity activity;

    /**
     * Arity 2 matches invoke's two parameters, the emitted value and the continuation.
     */
    public BrowserCoroutine(FileBrowserActivity activity, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case makes a new instance through create and runs it with Unit. Variants 0 and 1
        // cast the value to String, so a non-String value throws ClassCastException here. The
        // default case passes the value through without a cast.
        switch (variant) {
            case 0:
                p1 = ((BrowserCoroutine) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return p1;
            case 1:
                p1 = ((BrowserCoroutine) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return p1;
            default:
                p1 = ((BrowserCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return p1;
        }
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                return new BrowserCoroutine(activity, continuation, 0);
            case 1:
                return new BrowserCoroutine(activity, continuation, 1);
            default:
                return new BrowserCoroutine(activity, continuation, 2);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        FileBrowserActivity activity = this.activity;
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(result);
                int flags = FileBrowserActivity.NO_FLAGS;
                activity.updateScopePicker();
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(result);
                int flags = FileBrowserActivity.NO_FLAGS;
                // The current path's value is cast to String before it goes to the title, so any
                // other type would throw here.
                activity.updatePathTitle((String) activity.getViewModel().currentPath.i.getValue());
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(result);
                // In picker mode the scope adapter is reset on every run, before the dialog check.
                if (activity.pickerMode) {
                    activity.resetScopeAdapter();
                }
                // Offer the import scope choice once, only when no scopes exist yet
                if (activity.importPhase == ImportChoiceState.PENDING_CHOICE && ((Boolean) activity.getViewModel().isLoaded.i.getValue()).booleanValue() && activity.scopeDialog == null) {
                    // Saved scopes mean a choice already exists, so the phase moves to NONE and no
                    // dialog appears. For example, three saved scopes skip the dialog entirely.
                    if (!((Collection) activity.getViewModel().scopes.i.getValue()).isEmpty()) {
                        activity.importPhase = ImportChoiceState.NONE;
                    } else {
                        // CHOOSING is set before the dialog is built, so a later run fails the
                        // PENDING_CHOICE test while the choice is open; the non-null scopeDialog
                        // guards the same case.
                        activity.importPhase = ImportChoiceState.CHOOSING;
                        androidx.appcompat.app.q_2 builder = new dg.f_2(activity).setTitle("选择导入范围");
                        builder.a.f = "连接已保存。未确认前不会扫描任何内容。";
                        // All three buttons use the same listener type, told apart by 0, 1 and 2.
                        // A separate dismiss listener of kind 0 is attached below.
                        builder.c("刮削所有文件夹", new ScanScopeDialogListener(0, activity));
                        builder.a("选择特定文件夹刮削", new ScanScopeDialogListener(1, activity));
                        builder.b("稍后", new ScanScopeDialogListener(2, activity));
                        builder.a.o = new FileBrowserDismissListener(0, activity);
                        androidx.appcompat.app.r_2 dialog = builder.create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                        // Stored before show, so any run that follows sees a non-null dialog and
                        // skips.
                        activity.scopeDialog = dialog;
                        dialog.show();
                        // Focus is requested only after show, when the dialog's buttons exist.
                        dialog.f(-3).requestFocus();
                        Timber.i("[Scope] initial choice shown inside browser sourceId=%s", new Object[]{activity.sourceId});
                    }
                }
                return unit;
            }
        }
    }
}
