/*
 * Routes each click in the file browser screen to one handler, chosen by the action code given at
 * construction, so one class serves several buttons and list items. Codes 0 to 3 act on state read
 * from the activity and its view model: retrying a load, toggling the current folder, cancelling
 * the picker and starting an import. The other codes read a FileItem from the clicked view's tag
 * and then open it, browse into it or toggle its selection. Each branch reads its state from the
 * activity and its view model at click time, and nothing is stored between clicks.
 */
package app.filebrowser;

import app.files.FileItem;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.compat.util.CompatUtils;
import timber.log.Timber;
import app.scan.SourceType;
import app.source.TvDialogBuilder;
import app.task.MiteNexStateTask;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.auth.EvvaNorAuthActivity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import transforms.PathTransform;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is bound per control. Its action picks the branch in onClick, and browser is the
 * activity that every branch acts on.
 */
public final class BrowserClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own branches. Any other value, negatives included, takes the
     * default poster branch.
     */
    public final int action;
    public final FileBrowserActivity browser;

    public BrowserClickListener(int i, FileBrowserActivity fileBrowserActivity) {
        this.action = i;
        this.browser = fileBrowserActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileItem fileItem;
        int i = this.action;
        FileBrowserActivity fileBrowserActivity = this.browser;
        switch (i) {
            case 0:
                String str = (String) fileBrowserActivity.getViewModel().getTitleFlow().getValue();
                // Acts only when a title is set and the loading flag is false, so a click while a
                // load runs does nothing.
                if (str != null && !((Boolean) fileBrowserActivity.getViewModel().getLoadingFlow().getValue()).booleanValue()) {
                    // A title that starts with this exact prefix opens EvvaNorAuthActivity through
                    // pickerLauncher, with the expected source id, instead of retrying.
                    if (kotlin.text.StringsKt.startsWith(str, "EvvaNor API error: code=117,", false)) {
                        ActivityResultLauncher activityResultLauncher = fileBrowserActivity.pickerLauncher;
                        String str2 = fileBrowserActivity.sourceId;
                        Intent putExtra = new Intent(fileBrowserActivity, EvvaNorAuthActivity.class).putExtra("evvanor_expected_source_id", str2);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        activityResultLauncher.launch(putExtra);
                        return;
                    }
                    // Any title without that prefix asks the view model to retry.
                    fileBrowserActivity.getViewModel().retryLoad();
                    return;
                }
                return;
            case 1:
                // While a scroll target is pending, this control does not toggle anything. It
                // launches RetryLoadLambda for the current source in the view-model scope, and
                // does nothing if there is no current source.
                if (fileBrowserActivity.getViewModel().getScrollTargetFlow().getValue() != null) {
                    FileBrowserViewModel viewModel = fileBrowserActivity.getViewModel();
                    MediaSourceEntity mediaSourceEntity = viewModel.currentEntity;
                    if (mediaSourceEntity != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryLoadLambda(viewModel, mediaSourceEntity, null, 2));
                        return;
                    }
                    return;
                }
                MediaSourceEntity mediaSourceEntity2 = fileBrowserActivity.getViewModel().currentEntity;
                // The toggle needs the current source's id and type for the synthetic item, so
                // without a source it only logs a warning.
                if (mediaSourceEntity2 == null) {
                    Timber.w("[Scope][Picker] toggle current folder aborted: currentSource is null");
                    return;
                }
                String str3 = (String) fileBrowserActivity.getViewModel().getPathFlow().getValue();
                // Trimming slashes and then taking the text after the last slash gives the leaf
                // name. For example, "/Movies/Action/" becomes "Movies/Action" and then "Action".
                // If no slash is left, the whole trimmed string is returned, so "/" gives an empty
                // name.
                String pathPart = kotlin.text.StringsKt.trim(str3, '/');
                String namePart = kotlin.text.StringsKt.substringAfterLast(pathPart, '/', pathPart);
                // A blank folder name falls back to the source's own name
                String folderName = kotlin.text.StringsKt.isBlank(namePart) ? mediaSourceEntity2.getName() : namePart;
                Object[] objArr = {folderName, str3};
                // The synthetic item keeps the untrimmed path from the flow together with the
                // current source's id and type, so it matches the folder the browser is showing.
                fileItem = new FileItem(folderName, str3, true, 0L, 0L, mediaSourceEntity2.getId(), mediaSourceEntity2.getType(), null, null, null, null, 1944);
                Timber.i("[Scope][Picker] toggle current folder name=%s path=%s", objArr);
                fileBrowserActivity.toggleSelection(fileItem);
                return;
            case 2:
                // Logs the size of the selection before the activity cancels the picker.
                Timber.i("[Scope][Picker] picker cancelled by user selected=%d", Integer.valueOf(fileBrowserActivity.collectSelectedItems().size()));
                fileBrowserActivity.cancelPicker();
                return;
            case 3:
                // Copies the selection's map values into a new list, and that one list is then
                // logged, checked and imported.
                List list = kotlin.collections.CollectionsKt.toList((Iterable) fileBrowserActivity.collectSelectedItems().values());
                Timber.Forest logger2 = Timber.Forest;
                // A limit of -1 joins every path, each rendered by PathTransform, so the "..."
                // truncation marker never appears.
                logger2.i("[Scope][Picker] import requested count=%d paths=%s", list.size(), kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new PathTransform(14)));
                // An empty selection stops here with a short toast, and no import starts.
                if (list.isEmpty()) {
                    Toast.makeText(fileBrowserActivity, "\u8bf7\u5148\u9009\u62e9\u81f3\u5c11\u4e00\u4e2a\u6587\u4ef6\u5939", Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaSourceEntity mediaSourceEntity3 = fileBrowserActivity.getViewModel().currentEntity;
                // With no current source nothing happens after the log, even if the selection is
                // not empty.
                if (mediaSourceEntity3 != null) {
                    Iterator it = list.iterator();
                    // A selected path that resolves to the source root asks for confirmation first
                    while (it.hasNext()) {
                        // The first item whose normalized path is empty ends the loop and shows
                        // the dialog. The items after it are not checked.
                        if (CompatUtils.normalizeStoragePath(mediaSourceEntity3.getType(), ((FileItem) it.next()).path).length() == 0) {
                            AlertDialog.Builder builder = new TvDialogBuilder(fileBrowserActivity).setTitle("\u522e\u524a\u6240\u6709\u6587\u4ef6\u5939\uff1f");
                            builder.setMessage("\u5c06\u626b\u63cf\u5f53\u524d\u6765\u6e90\u4e0b\u7684\u6240\u6709\u6587\u4ef6\u5939\u3002");
                            builder.setNegativeButton("\u53d6\u6d88", null);
                            // Confirming hands the same list to OptionClickListener. Its
                            // list-second constructor selects the mode that calls startImport with
                            // it.
                            builder.setPositiveButton("\u786e\u8ba4\u5bfc\u5165", new OptionClickListener(fileBrowserActivity, list));
                            AlertDialog create = builder.create();
                            Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                            create.show();
                            // -2 is DialogInterface.BUTTON_NEGATIVE, so the cancel button takes
                            // the initial focus.
                            create.getButton(-2).requestFocus();
                            return;
                        }
                    }
                    // Reached only when no selected path normalizes to the source root.
                    fileBrowserActivity.startImport(list);
                    return;
                }
                return;
            case 4:
                // Item branches read the FileItem from the view's tag. A view with no tag, or a
                // tag of another type, is ignored.
                Object tag = view.getTag();
                if (tag instanceof FileItem) {
                    fileItem = (FileItem) tag;
                } else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    Timber.i("\ud83d\udcc2 [FileBrowser] File Clicked: " + fileItem.name + ", embyType=" + fileItem.embyType);
                    // Emby files go through handleItemClick. Other files run MiteNexStateTask.
                    if (fileItem.sourceType == SourceType.EMBY) {
                        FileBrowserActivity.handleItemClick(fileBrowserActivity, fileItem);
                        return;
                    } else {
                        // The task runs in the activity's lifecycle scope, so it is tied to that
                        // activity's lifecycle.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fileBrowserActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MiteNexStateTask(fileItem, fileBrowserActivity, null, 5));
                        return;
                    }
                }
                return;
            case 5:
                Object tag2 = view.getTag();
                if (tag2 instanceof FileItem) {
                    fileItem = (FileItem) tag2;
                } else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    String str4 = fileItem.path;
                    String str5 = fileItem.name;
                    Timber.i("\ud83d\udcc2 [FileBrowser] Folder Clicked: " + str5 + " -> " + str4);
                    // As with files, items whose sourceType is SourceType.EMBY go through
                    // handleItemClick. Other folders navigate in the view model by path and
                    // display name.
                    if (fileItem.sourceType == SourceType.EMBY) {
                        FileBrowserActivity.handleItemClick(fileBrowserActivity, fileItem);
                        return;
                    } else {
                        fileBrowserActivity.getViewModel().browseTo(str4, str5);
                        return;
                    }
                }
                return;
            case 6:
                Object tag3 = view.getTag();
                if (tag3 instanceof FileItem) {
                    fileItem = (FileItem) tag3;
                } else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    // Uses the same toggle call as the current-folder branch, here with the tagged
                    // item.
                    fileBrowserActivity.toggleSelection(fileItem);
                    return;
                }
                return;
            case 7:
                Object tag4 = view.getTag();
                if (tag4 instanceof FileItem) {
                    fileItem = (FileItem) tag4;
                } else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    String str6 = fileItem.path;
                    String str7 = fileItem.name;
                    Timber.i("\ud83d\udcfa [FileBrowser] Library Card Clicked: " + str7 + " -> " + str6);
                    // Library cards always browse by path and name, with no source-type check,
                    // unlike folder clicks.
                    fileBrowserActivity.getViewModel().browseTo(str6, str7);
                    return;
                }
                return;
            default:
                // Poster clicks follow the same routing as file clicks in action 4. Only the log
                // text differs.
                Object tag5 = view.getTag();
                if (tag5 instanceof FileItem) {
                    fileItem = (FileItem) tag5;
                } else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    Timber.i("\ud83d\udcfa [FileBrowser] Poster Clicked: " + fileItem.name + ", embyType=" + fileItem.embyType);
                    if (fileItem.sourceType == SourceType.EMBY) {
                        FileBrowserActivity.handleItemClick(fileBrowserActivity, fileItem);
                        return;
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fileBrowserActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MiteNexStateTask(fileItem, fileBrowserActivity, null, 5));
                        return;
                    }
                }
                return;
        }
    }
}
