/*
 * Runs one of three pieces of FileBrowserActivity UI work as a Kotlin suspend lambda, with the
 * mode chosen at construction. Each `invoke` builds a fresh instance through `create` and runs its
 * body at once with Unit. Mode 0 refreshes the scope picker. Mode 1 redraws the path text from the
 * view model's current path value. Any other mode refreshes the scope list in picker mode and may
 * open the import-scope dialog. The emitted value is never passed into the body, so every mode
 * reads current state from the activity and its view model.
 */
package app.filebrowser;

import app.source.TvDialogBuilder;
import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.Collection;
import kotlin.Unit;
import timber.log.Timber;

public final class FileBrowserActivityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final FileBrowserActivity fileBrowserActivity;

    public FileBrowserActivityCoroutine(FileBrowserActivity activity, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fileBrowserActivity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0: {
                // `create` ignores its first argument, so the String or Unit handed to `invoke`
                // only fixes the cast; the work below does not see it.
                FileBrowserActivityCoroutine coroutine = (FileBrowserActivityCoroutine) create((String) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FileBrowserActivityCoroutine coroutine = (FileBrowserActivityCoroutine) create((String) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                FileBrowserActivityCoroutine coroutine = (FileBrowserActivityCoroutine) create((kotlin.Unit) o, (kotlin.coroutines.Continuation) o1);
                kotlin.Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new FileBrowserActivityCoroutine(this.fileBrowserActivity, continuation, 0);
            case 1:
                return new FileBrowserActivityCoroutine(this.fileBrowserActivity, continuation, 1);
            default:
                return new FileBrowserActivityCoroutine(this.fileBrowserActivity, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // `throwOnFailure` rethrows a failed resume result before any UI is touched.
        int mode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        FileBrowserActivity activity = this.fileBrowserActivity;
        switch (mode) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                activity.updateScopePicker();
                return unit;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                activity.updatePathText((String) activity.getViewModel().getPathFlow().getValue());
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                if (activity.pickerMode) {
                    activity.refreshScopeList();
                }
                // Offer the import scope choice once the scopes are loaded and no dialog is open
                if (activity.importPhase == ImportPhase.PENDING_CHOICE
                        && (Boolean) activity.getViewModel().getContentReadyFlow().getValue()
                        && activity.activeDialog == null) {
                    // If scopes already exist, no choice is needed: the phase drops to NONE and no
                    // dialog opens. Only an empty scope list leads to the dialog.
                    if (!((Collection) activity.getViewModel().getLibraryScopesFlow().getValue()).isEmpty()) {
                        activity.importPhase = ImportPhase.NONE;
                    } else {
                        // Leaving PENDING_CHOICE before showing means later emissions fail the
                        // phase check above, so the dialog is offered once rather than on every
                        // emission.
                        activity.importPhase = ImportPhase.CHOOSING;
                        androidx.appcompat.app.AlertDialog.Builder builder = new TvDialogBuilder(activity)
                                .setTitle("\u9009\u62e9\u5bfc\u5165\u8303\u56f4");
                        builder.setMessage("\u8fde\u63a5\u5df2\u4fdd\u5b58\u3002\u672a\u786e\u8ba4\u524d\u4e0d\u4f1a\u626b\u63cf\u4efb\u4f55\u5185\u5bb9\u3002");
                        // Each button gets ScopeDialogClickListener on the same activity, told
                        // apart by mode: 0 positive, 1 neutral, 2 negative.
                        builder.setPositiveButton("\u522e\u524a\u6240\u6709\u6587\u4ef6\u5939", new ScopeDialogClickListener(0, activity));
                        builder.setNeutralButton("\u9009\u62e9\u7279\u5b9a\u6587\u4ef6\u5939\u522e\u524a", new ScopeDialogClickListener(1, activity));
                        builder.setNegativeButton("\u7a0d\u540e", new ScopeDialogClickListener(2, activity));
                        BrowserDismissListener dismissListener = new BrowserDismissListener(0, activity);
                        builder.setOnDismissListener(dismissListener);
                        androidx.appcompat.app.AlertDialog show = builder.create();
                        // Kept on the activity so the `activeDialog == null` check above blocks
                        // stacking a second dialog while this one is open.
                        activity.activeDialog = show;
                        show.show();
                        // -3 is DialogInterface.BUTTON_NEUTRAL, so initial focus goes to the mode
                        // 1 button. AlertDialog creates its buttons only when shown, so this must
                        // follow `show()`.
                        show.getButton(-3).requestFocus();
                        Timber.i("[Scope] initial choice shown inside browser sourceId=%s", activity.sourceId);
                    }
                }
                return unit;
            }
        }
    }
}
