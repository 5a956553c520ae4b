/*
 * Reacts to a dialog closing by clearing the host activity's reference to it. For the update
 * prompt it then logs the dismissal. For the scope-removal dialog it chooses where focus goes next
 * and asks the activity to restore it.
 */
package app.task;

import android.content.DialogInterface;
import android.view.View;

import app.diagnostics2.LogHelper;
import app.filebrowser.ScopeFocusTarget;
import app.update.AppUpdateInfo;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a DualTabMainActivity host with an AppUpdateInfo payload. Any other kind expects
 * ScanScopeManagerActivity with a BooleanRef payload. A mismatched pair fails the casts below.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
      public final int kind;
      public final androidx.appcompat.app.AppCompatActivity host;
      public final Object payload;

      public DialogDismissListener(androidx.appcompat.app.AppCompatActivity host, Object payload, int kind) {
            this.kind = kind;
            this.host = host;
            this.payload = payload;
      }

      @Override
      public final void onDismiss(DialogInterface dialogInterface) {
            switch (this.kind) {
                  case 0:
                        DualTabMainActivity mainActivity = (DualTabMainActivity) this.host;
                        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.payload;
                        // Cleared first so updatePromptDialog no longer points at the dismissed
                        // dialog.
                        mainActivity.updatePromptDialog = null;
                        // A null versionCode is logged as the text null.
                        LogHelper.i("AppUpdate", "update prompt dismissed versionCode=" + appUpdateInfo.versionCode);
                        return;
                  default:
                        ScanScopeManagerActivity scanActivity = (ScanScopeManagerActivity) this.host;
                        kotlin.jvm.internal.Ref.BooleanRef flagHolder = (kotlin.jvm.internal.Ref.BooleanRef) this.payload;
                        scanActivity.dialog = null;
                        // The flag picks the focus target. True gives a kind-2 target carrying
                        // focusedScopeId, and false gives a kind-1 target carrying the remove
                        // button's view id.
                        if (flagHolder.element) {
                              String focusedScopeId = scanActivity.focusedScopeId;
                              scanActivity.focusTarget = new ScopeFocusTarget(2, null, focusedScopeId);
                        } else {
                              View view = scanActivity.removeButton;
                              if (view == null) {
                                    // removeButton must already be initialized; otherwise this
                                    // throws before any focus target is stored.
                                    Intrinsics.throwUninitializedPropertyAccessException("removeButton");
                                    throw null;
                              }
                              Integer id = view.getId();
                              scanActivity.focusTarget = new ScopeFocusTarget(1, id, null);
                        }
                        // Called only after focusTarget is assigned on both paths, so the restore
                        // sees the target chosen above.
                        scanActivity.requestFocusRestore("remove_dialog_dismissed");
                        return;
            }
      }
}
