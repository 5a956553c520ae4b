/*
 * Reacts to a dialog being dismissed on one of two screens, chosen by kind. Kind 0 treats the
 * activity as DualTabMainActivity and the payload as an AppUpdateError; it drops the activity's
 * update prompt reference and logs the version code. Any other kind treats them as
 * ScanScopeManagerActivity and a uj.z_2, drops the current dialog, chooses a ScopeFocusTarget and
 * then asks the activity to restore focus.
 */
package app.tasks;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.files.ScopeFocusTarget;
import app.httplog.LogUtil;
import app.update.AppUpdateError;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Service holds the activity and getAuthToken the payload; their real types depend on kind,
     * and a mismatch fails with ClassCastException when the dialog is dismissed.
     */
    public final AppCompatActivity Service;
    public final Object getAuthToken;

    public DialogDismissListener(AppCompatActivity activity, Object payload, int i) {
        this.kind = i;
        this.Service = activity;
        this.getAuthToken = payload;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ScopeFocusTarget pendingFocusTarget;
        switch (this.kind) {
            case 0:
                DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.Service;
                AppUpdateError appUpdateError = (AppUpdateError) this.getAuthToken;
                dualTabMainActivity.updatePromptDialog = null;
                LogUtil.debug("AppUpdate", "update prompt dismissed versionCode=" + appUpdateError.versionCode);
                return;
            default:
                ScanScopeManagerActivity scanScopeManagerActivity = (ScanScopeManagerActivity) this.Service;
                uj.z_2 busyFlag = (uj.z_2) this.getAuthToken;
                scanScopeManagerActivity.currentDialog = null;
                // When busyFlag.i is true the target keeps focusedScopeId (first argument 2);
                // otherwise it records the remove button's view id (first argument 1).
                if (busyFlag.i) {
                    pendingFocusTarget = new ScopeFocusTarget(2, null, scanScopeManagerActivity.focusedScopeId);
                } else {
                    View view = scanScopeManagerActivity.removeButton;
                    if (view == null) {
                        // removeButton is late-initialized; if it is still unset here, this throws
                        // instead of building a target.
                        Intrinsics.throwUninitializedPropertyAccessException("removeButton");
                        throw null;
                    }
                    pendingFocusTarget = new ScopeFocusTarget(1, Integer.valueOf(view.getId()), null);
                }
                // The target is stored before requestFocusRestore so that call can read it.
                scanScopeManagerActivity.pendingFocusTarget = pendingFocusTarget;
                scanScopeManagerActivity.requestFocusRestore("remove_dialog_dismissed");
                return;
        }
    }
}
