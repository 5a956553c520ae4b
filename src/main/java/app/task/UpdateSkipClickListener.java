/*
 * Handles a button of the update prompt, chosen at construction. which 0 and 1 start the update
 * through the activity's update view model. 2 snoozes the offered update and closes the dialog.
 * Any other value records the update as skipped in shared preferences and closes the dialog.
 */
package app.task;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.diagnostics2.LogHelper;
import app.update.AppUpdateInfo;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import java.util.Set;

public final class UpdateSkipClickListener implements DialogInterface.OnClickListener {
      public final int which;
      public final DualTabMainActivity activity;
      public final AppUpdateInfo info;

      public UpdateSkipClickListener(DualTabMainActivity dualTabMainActivity, AppUpdateInfo updateInfo, int i) {
            this.which = i;
            this.activity = dualTabMainActivity;
            this.info = updateInfo;
      }

      @Override
      public final void onClick(DialogInterface dialogInterface, int whichButton) {
            // whichButton is ignored; the action depends only on the which value given to the
            // constructor.
            AppUpdateInfo updateInfo = this.info;
            DualTabMainActivity dualTabMainActivity = this.activity;
            switch (this.which) {
                  case 0:
                        int i = DualTabMainActivity.NO_OP;
                        dualTabMainActivity.getUpdateViewModel().startUpdate(updateInfo);
                        // Cases 0 and 1 leave the dialog open; only the snooze and skip paths
                        // dismiss it here.
                        return;
                  case 1:
                        int i2 = DualTabMainActivity.NO_OP;
                        dualTabMainActivity.getUpdateViewModel().startUpdate(updateInfo);
                        return;
                  case 2:
                        int i3 = DualTabMainActivity.NO_OP;
                        dualTabMainActivity.saveUpdateSnooze(updateInfo);
                        dialogInterface.dismiss();
                        return;
                  default:
                        int i4 = DualTabMainActivity.NO_OP;
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences prefs = dualTabMainActivity.getSharedPreferences("garretec_update_prefs", 0);
                        Integer versionCodeHint = updateInfo.versionCode;
                        String versionNameHint = updateInfo.versionName;
                        // A numeric versionCode takes priority, and versionName is stored only
                        // when no code is known.
                        if (versionCodeHint != null) {
                              Set<String> set = prefs.getStringSet("skipped_version_codes", kotlin.collections.EmptySet.INSTANCE);
                              if (set == null) {
                                    set = kotlin.collections.EmptySet.INSTANCE;
                              }
                              // Copied into a new mutable set because the set returned by
                              // getStringSet must not be modified in place. Adding a code that is
                              // already present leaves the count unchanged.
                              Set set2 = kotlin.collections.CollectionsKt.toMutableSet((Iterable) set);
                              String codeString = versionCodeHint.toString();
                              set2.add(codeString);

                              // apply writes asynchronously and returns at once.
                              prefs.edit().putStringSet("skipped_version_codes", set2).apply();
                              LogHelper.i("AppUpdate", "saved skipped update versionName=" + versionNameHint + " versionCode=" + versionCodeHint + " skippedCodeCount=" + set2.size());
                        } else {
                              // Blank names count as missing, so "  " is never saved as a skipped
                              // version.
                              if (versionNameHint == null || kotlin.text.StringsKt.isBlank(versionNameHint)) {
                                    versionNameHint = null;
                              }
                              if (versionNameHint != null) {
                                    prefs.edit().putString("skipped_version", versionNameHint).apply();
                                    LogHelper.i("AppUpdate", "saved legacy skipped version versionName=" + versionNameHint);
                              } else {
                                    // With neither identifier, nothing is saved and only an error
                                    // is logged, but the dialog still closes below.
                                    LogHelper.e("AppUpdate", "cannot save skipped update because version identifiers are missing");
                              }
                        }
                        dialogInterface.dismiss();
                        return;
            }
      }
}
