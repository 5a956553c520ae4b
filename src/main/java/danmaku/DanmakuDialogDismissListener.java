/*
 * Runs when a danmaku dialog closes and chooses what to show next from a Ref.ObjectRef that a
 * click handler fills while the dialog is open. If the ref holds an index,
 * DanmakuOptionDialog.showOption opens the matching option dialog with the stored prefs and view.
 * Otherwise the composeView callback is invoked.
 */
package danmaku;

import android.content.Context;
import android.content.DialogInterface;

import app.media.sync.DanmakuPrefs;

import kotlin.jvm.internal.Ref;

public final class DanmakuDialogDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.compose.ui.platform.FunctionReferences composeView;
    public final Context context;
    /**
     * Written during the dialog's lifetime and read only here, after the dialog is gone.
     * DanmakuMultiActionListener case 0 writes indexes 0 to 2 into a ref of this kind.
     */
    public final Ref.ObjectRef state;
    public final DanmakuPrefs settings;

    public DanmakuDialogDismissListener(Ref.ObjectRef state, androidx.compose.ui.platform.FunctionReferences composeView, Context context, DanmakuPrefs danmakuPrefs) {
        this.state = state;
        this.composeView = composeView;
        this.context = context;
        this.settings = danmakuPrefs;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Integer num = (Integer) this.state.element;
        // state.element holds the index stored for options 0 to 2. Null means none was picked, so d() is
        // called on the view instead.
        if (num != null) {
            DanmakuOptionDialog.showOption(this.context, this.settings, num.intValue(), this.composeView);
        } else {
            this.composeView.invoke();
        }
    }
}
