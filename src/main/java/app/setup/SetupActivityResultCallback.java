/*
 * One ActivityResultCallback for two SetupActivity result types, chosen by requestCode. Code 0
 * handles the result of a folder picker: a chosen folder's Uri is handed on for background
 * processing, and any result other than -1 leads to a toast and the picker opening again. Every
 * other code handles a map of granted permissions, and only the read-storage grant decides whether
 * the picker opens.
 */
package app.setup;

import app.settings.BackgroundTask;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.x0_2;

import com.garretec.tv.R;
import com.garretec.tv.ui.setup.SetupActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import wm.i0_2;

public final class SetupActivityResultCallback implements ActivityResultCallback {
    public final int requestCode;
    public final SetupActivity activity;

    public SetupActivityResultCallback(SetupActivity setupActivity, int i) {
        this.requestCode = i;
        this.activity = setupActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.requestCode;
        SetupActivity setupActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int i2 = SetupActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a result of -1 that carries an Intent with a Uri goes on; a -1 with no
                // Intent or no Uri does nothing, with no toast and no new prompt.
                if (result.i == -1) {
                    Intent intent = result.z;
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        // A BackgroundTask built from the Uri and the activity is passed to i0_2.p
                        // together with the activity's lifecycle scope.
                        i0_2.p(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(setupActivity), null, null, new BackgroundTask(data, setupActivity, null, 2), 3);
                        break;
                    }
                } else {
                    // Each non-(-1) result shows a long toast and opens the picker again, so the
                    // user is asked once more.
                    Toast.makeText(setupActivity, R.string.setup_folder_required, 1).show();
                    setupActivity.openFolderPicker();
                    break;
                }
                break;
            default:
                Map map = (Map) obj;
                int i3 = SetupActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(map, "permissions");
                Boolean bool = (Boolean) map.get("android.permission.READ_EXTERNAL_STORAGE");
                // A missing READ_EXTERNAL_STORAGE entry counts the same as a denial.
                boolean readGranted = bool != null ? bool.booleanValue() : false;
                Boolean bool2 = (Boolean) map.get("android.permission.WRITE_EXTERNAL_STORAGE");
                if (!readGranted) {
                    // If read access was not granted, a long toast says that storage permission is
                    // needed to scan videos, and the picker is not opened.
                    Toast.makeText(setupActivity, "需要存储权限才能扫描视频", 1).show();
                    break;
                } else {
                    // The picker opens once read access is granted, whatever the write entry
                    // holds.
                    setupActivity.openFolderPicker();
                    break;
                }
        }
    }
}
