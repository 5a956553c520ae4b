/*
 * Handles the buttons of the file browser's scope dialogs, with the action choosing the effect.
 * Action 0 imports the whole current source as a single root item, and 1 switches the browser into
 * picker mode. Action 2 only resets the import phase, 3 opens ScanScopeManagerActivity for this
 * source and closes the browser, and any other value just closes the browser.
 */
package app.filebrowser;

import app.files.FileItem;
import android.content.DialogInterface;
import android.content.Intent;

import timber.log.Timber;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;

public final class ScopeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FileBrowserActivity browser;

    public ScopeDialogClickListener(int i, FileBrowserActivity fileBrowserActivity) {
        this.action = i;
        this.browser = fileBrowserActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        FileBrowserActivity fileBrowserActivity = this.browser;
        switch (i2) {
            case 0:
                MediaSourceEntity mediaSourceEntity = fileBrowserActivity.getViewModel().currentEntity;
                FileItem fileItem = null;
                if (mediaSourceEntity != null) {
                    // The root item takes the source's name and the path "/". Without a current
                    // source no item is built, and the click changes nothing, importPhase
                    // included.
                    fileItem = new FileItem(mediaSourceEntity.getName(), "/", true, 0L, 0L, mediaSourceEntity.getId(), mediaSourceEntity.getType(), null, null, null, null, 1944);
                }
                if (fileItem != null) {
                    // The phase becomes SUBMITTING_ROOT before startImport. A following dismiss
                    // then sees a phase other than CHOOSING and keeps it. The item is also added
                    // to the view model's selection.
                    fileBrowserActivity.importPhase = ImportPhase.SUBMITTING_ROOT;
                    fileBrowserActivity.getViewModel().addSelectedItems(kotlin.collections.CollectionsKt.listOf(fileItem));
                    fileBrowserActivity.startImport(kotlin.collections.CollectionsKt.listOf(fileItem));
                    return;
                }
                return;
            case 1:
                fileBrowserActivity.importPhase = ImportPhase.NONE;
                // Picker mode is switched on before the scope bar and the scope list are
                // refreshed, so both refresh calls run with it already on.
                fileBrowserActivity.pickerMode = true;
                fileBrowserActivity.updateScopeBarVisibility();
                fileBrowserActivity.refreshScopeList();
                Timber.i("[Scope] initial choice selected-folders sourceId=%s", fileBrowserActivity.sourceId);
                return;
            case 2:
                fileBrowserActivity.importPhase = ImportPhase.NONE;
                return;
            case 3:
                String str = fileBrowserActivity.sourceId;
                // A missing source id or a missing SOURCE_NAME extra is passed on as an empty
                // string, so the manager never receives a null extra.
                if (str == null) {
                    str = "";
                }
                String stringExtra = fileBrowserActivity.getIntent().getStringExtra("SOURCE_NAME");
                String str2 = stringExtra != null ? stringExtra : "";
                Intent intent = new Intent(fileBrowserActivity, ScanScopeManagerActivity.class);
                intent.putExtra("SOURCE_ID", str);
                intent.putExtra("SOURCE_NAME", str2);
                fileBrowserActivity.startActivity(intent);
                // The browser finishes right after starting the manager, so it is no longer on the
                // back stack behind it.
                fileBrowserActivity.finish();
                return;
            default:
                fileBrowserActivity.finish();
                return;
        }
    }
}
