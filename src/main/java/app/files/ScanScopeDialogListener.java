/*
 * Handles the buttons of the scan-scope dialogs in the file browser, with the action code fixed at
 * construction. Code 0 imports the whole current source from its root, 1 switches the browser into
 * folder picking, 2 only clears the import phase, 3 opens the scope manager for this source and
 * closes the browser, and any other code just closes the browser.
 */
package app.files;

import android.content.DialogInterface;
import android.content.Intent;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import timber.log.Timber;

public final class ScanScopeDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FileBrowserActivity activity;

    public ScanScopeDialogListener(final int action, final FileBrowserActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 0:
                final int flags = FileBrowserActivity.NO_FLAGS;
                final MediaSourceEntity currentSource = this.activity.getViewModel().currentSource;
                FileItem root = null;
                // Without a current source no root item is built, so the click changes nothing,
                // not even importPhase.
                if (currentSource != null) {
                    root = new FileItem(currentSource.getName(), "/", true, 0L, 0L, currentSource.getId(), currentSource.getType(), null, null, null, null, 1944);
                }
                if (root != null) {
                    // importPhase is set to SUBMITTING_ROOT before either the dedupe or the import
                    // call is made.
                    this.activity.importPhase = ImportChoiceState.SUBMITTING_ROOT;
                    this.activity.getViewModel().dedupeFolders(kotlin.collections.e0_2.m(root));
                    this.activity.startScopeImport(kotlin.collections.e0_2.m(root));
                    break;
                }
                break;
            case 1:
                final int flags2 = FileBrowserActivity.NO_FLAGS;
                // Leaves the dialog for picker mode: the phase is cleared, pickerMode set, then
                // the scope bar and adapter are refreshed to match.
                this.activity.importPhase = ImportChoiceState.NONE;
                this.activity.pickerMode = true;
                this.activity.updateScopeBarVisibility();
                this.activity.resetScopeAdapter();
                Timber.i("[Scope] initial choice selected-folders sourceId=%s", this.activity.sourceId);
                break;
            case 2:
                final int flags3 = FileBrowserActivity.NO_FLAGS;
                this.activity.importPhase = ImportChoiceState.NONE;
                break;
            case 3:
                final String sourceId = this.activity.sourceId;
                String sourceId2;
                // A missing source id or SOURCE_NAME extra becomes an empty string, so the manager
                // always receives both extras as strings.
                if (sourceId == null) {
                    sourceId2 = "";
                }
                else {
                    sourceId2 = sourceId;
                }
                String stringExtra;
                if ((stringExtra = this.activity.getIntent().getStringExtra("SOURCE_NAME")) == null) {
                    stringExtra = "";
                }
                final Intent intent = new Intent(this.activity, ScanScopeManagerActivity.class);
                intent.putExtra("SOURCE_ID", sourceId2);
                intent.putExtra("SOURCE_NAME", stringExtra);
                this.activity.startActivity(intent);
                // finish() closes the browser once the manager has been started.
                this.activity.finish();
                break;
            default:
                final int flags4 = FileBrowserActivity.NO_FLAGS;
                this.activity.finish();
                break;
        }
    }
}
