/*
 * Handles a button of the update dialog for one update. Types 0 and 1 start the update through the
 * update view model, and type 2 snoozes it and dismisses the dialog. Any other type records the
 * update as skipped in shared preferences and then dismisses the dialog. Skips are keyed by
 * version code when one exists, and otherwise by a non-blank version name.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.httplog.LogUtil;
import app.update.AppUpdateError;
import com.garretec.tv.ui.browsing.DualTabMainActivity;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

public final class UpdateSkipClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DualTabMainActivity activity;
    public final AppUpdateError item;

    public UpdateSkipClickListener(DualTabMainActivity dualTabMainActivity, AppUpdateError appUpdateError, int type) {
        this.type = type;
        this.activity = dualTabMainActivity;
        this.item = appUpdateError;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        AppUpdateError appUpdateError = this.item;
        DualTabMainActivity dualTabMainActivity = this.activity;
        switch (type) {
            case 0: {
                int initialTab = DualTabMainActivity.initialTab;
                dualTabMainActivity.getUpdateViewModel().startUpdate(appUpdateError);
                break;
            }
            case 1: {
                int initialTab = DualTabMainActivity.initialTab;
                dualTabMainActivity.getUpdateViewModel().startUpdate(appUpdateError);
                break;
            }
            case 2: {
                int initialTab = DualTabMainActivity.initialTab;
                dualTabMainActivity.snoozeUpdate(appUpdateError);
                dialogInterface.dismiss();
                break;
            }
            default: {
                int initialTab = DualTabMainActivity.initialTab;
                SharedPreferences prefs = dualTabMainActivity.getSharedPreferences("garretec_update_prefs", 0);
                Integer versionCode = appUpdateError.versionCode;
                String versionName = appUpdateError.versionName;
                // Without a version code, a non-blank versionName is saved under skipped_version,
                // replacing any earlier name. A null or blank name, e.g. "  ", saves nothing and
                // only logs an error.
                if (versionCode == null) {
                    if (versionName != null) {
                        if (StringsKt.isBlank(versionName)) {
                            versionName = null;
                        }
                        if (versionName == null) {
                            LogUtil.error("AppUpdate", "cannot save skipped update because version identifiers are missing");
                        } else {
                            prefs.edit().putString("skipped_version", versionName).apply();
                            LogUtil.debug("AppUpdate", "saved legacy skipped version versionName=".concat(versionName));
                        }
                    } else {
                        LogUtil.error("AppUpdate", "cannot save skipped update because version identifiers are missing");
                    }
                } else {
                    Set emptySet = EmptySet.INSTANCE;
                    // The stored set is copied into a new mutable set before adding, because a set
                    // returned by getStringSet must not be modified in place. A null result is
                    // treated as empty.
                    Set<String> stringSet = prefs.getStringSet("skipped_version_codes", emptySet);
                    Set mutableSet = CollectionsKt.toMutableSet(stringSet != null ? stringSet : emptySet);
                    // Codes are stored as strings, and the set ignores duplicates. For example,
                    // {"41"} plus 42 becomes {"41","42"} with skippedCodeCount 2, and skipping 42
                    // again keeps the count at 2.
                    mutableSet.add(versionCode.toString());
                    // apply writes to disk asynchronously, but later reads from the same
                    // preferences see the new set at once.
                    prefs.edit().putStringSet("skipped_version_codes", mutableSet).apply();
                    LogUtil.debug("AppUpdate", "saved skipped update versionName=" + versionName + " versionCode=" + versionCode + " skippedCodeCount=" + mutableSet.size());
                }
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
