/*
 * Handles clicks in the file browser screen, with the action code fixed at construction selecting
 * the behaviour in onClick. Item clicks read the clicked view's tag and ignore the click unless it
 * is a FileItem. Items whose sourceType is EMBY go to FileBrowserActivity.openEmbyItem; other
 * items either navigate through the activity's view model or are opened via OpenItemCoroutine. The
 * remaining codes drive the scope picker (toggle, cancel, import with a confirmation for
 * whole-source scans) and the retry of a failed load, reading and changing state held by the
 * activity and its view model.
 */
package app.files;

import android.view.View;
import android.widget.Toast;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Action codes 0 to 7 each have a case; any other value runs the default poster branch, so an
 * unexpected code behaves like a poster click rather than failing.
 */
public final class FileBrowserClickListener implements View.OnClickListener {
    public final int action;
    public final FileBrowserActivity activity;

    public FileBrowserClickListener(final int action, final FileBrowserActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final FileBrowserActivity activity = this.activity;
        // Shared by cases 5 and 6; it starts null, so a tag that is not a FileItem leaves it null
        // and the click is dropped.
        FileItem item = null;
        switch (action) {
            // Poster clicks use the same EMBY check and open path as file clicks in case 4; only
            // the log text differs.
            default:
                final Object posterTag = view.getTag();
                FileItem poster;
                if (posterTag instanceof FileItem) {
                    poster = (FileItem) posterTag;
                } else {
                    poster = null;
                }
                if (poster != null) {
                    final StringBuilder posterLog = new StringBuilder();
                    posterLog.append("\ud83d\udcfa [FileBrowser] Poster Clicked: ");
                    posterLog.append(poster.name);
                    posterLog.append(", embyType=");
                    posterLog.append(poster.embyType);
                    Timber.i(posterLog.toString());
                    if (poster.sourceType == app.media.model.SourceType.EMBY) {
                        FileBrowserActivity.openEmbyItem(activity, poster);
                    } else {
                        final int posterFlags = FileBrowserActivity.NO_FLAGS;
                        // Non-EMBY items are opened by passing an OpenItemCoroutine for this item
                        // to vm.i0_2.p along with y0_2.h(activity).
                        vm.i0_2.p(androidx.lifecycle.y0_2.h(activity), null, null,
                                new tasks.OpenItemCoroutine(poster, activity, null, 4), 3);
                    }
                }
                return;
            // Library cards always navigate by path with the card name as the title; unlike
            // folders in case 5, there is no EMBY branch here.
            case 7:
                final Object tag2 = view.getTag();
                FileItem tag3;
                if (tag2 instanceof FileItem) {
                    tag3 = (FileItem) tag2;
                } else {
                    tag3 = null;
                }
                if (tag3 != null) {
                    final String a = tag3.name;
                    final String b = tag3.path;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("\ud83d\udcfa [FileBrowser] Library Card Clicked: ");
                    sb.append(a);
                    sb.append(" -> ");
                    sb.append(b);
                    Timber.i(sb.toString());
                    final int flags = FileBrowserActivity.NO_FLAGS;
                    activity.getViewModel().navigateTo(b, a);
                    return;
                }
                return;
            // Toggles the tagged folder's selection in the picker without navigating into it.
            case 6:
                final Object tag4 = view.getTag();
                if (tag4 instanceof FileItem) {
                    item = (FileItem) tag4;
                }
                if (item != null) {
                    final int flags2 = FileBrowserActivity.NO_FLAGS;
                    activity.toggleFolderSelection(item);
                    return;
                }
                return;
            // EMBY folders open through openEmbyItem; other folders navigate into folderPath,
            // passing folderName as the display name.
            case 5:
                final Object folderTag = view.getTag();
                if (folderTag instanceof FileItem) {
                    item = (FileItem) folderTag;
                }
                if (item != null) {
                    final String folderPath = item.path;
                    final String folderName = item.name;
                    final StringBuilder folderLog = new StringBuilder();
                    folderLog.append("\ud83d\udcc2 [FileBrowser] Folder Clicked: ");
                    folderLog.append(folderName);
                    folderLog.append(" -> ");
                    folderLog.append(folderPath);
                    Timber.i(folderLog.toString());
                    if (item.sourceType == app.media.model.SourceType.EMBY) {
                        FileBrowserActivity.openEmbyItem(activity, item);
                    } else {
                        final int folderFlags = FileBrowserActivity.NO_FLAGS;
                        activity.getViewModel().navigateTo(folderPath, folderName);
                    }
                }
                return;
            // File clicks: EMBY items open through openEmbyItem, everything else goes through the
            // OpenItemCoroutine path.
            case 4:
                final Object fileTag = view.getTag();
                FileItem file;
                if (fileTag instanceof FileItem) {
                    file = (FileItem) fileTag;
                } else {
                    file = null;
                }
                if (file != null) {
                    final StringBuilder fileLog = new StringBuilder();
                    fileLog.append("\ud83d\udcc2 [FileBrowser] File Clicked: ");
                    fileLog.append(file.name);
                    fileLog.append(", embyType=");
                    fileLog.append(file.embyType);
                    Timber.i(fileLog.toString());
                    if (file.sourceType == app.media.model.SourceType.EMBY) {
                        FileBrowserActivity.openEmbyItem(activity, file);
                    } else {
                        final int fileFlags = FileBrowserActivity.NO_FLAGS;
                        vm.i0_2.p(androidx.lifecycle.y0_2.h(activity), null, null,
                                new tasks.OpenItemCoroutine(file, activity, null, 4), 3);
                    }
                }
                return;
            // Import button: gathers the selected folders, checks there is at least one and a
            // current source, and asks for confirmation only when a whole-source scan would
            // result.
            case 3:
                final int flags3 = FileBrowserActivity.NO_FLAGS;
                final Object[] importArgs = new Object[2];
                // list2 holds the selected folders as FileItem entries and is the list handed to
                // the import in both branches below.
                final List list2 = kotlin.collections.s_2.B0((Iterable) activity.getSelectedFolders().values());
                importArgs[0] = list2.size();
                importArgs[1] = kotlin.collections.s_2.a0(list2, null, null, null, new format.ItemFormatter(10), 31);
                Timber.i("[Scope][Picker] import requested count=%d paths=%s", importArgs);
                // With nothing selected the user gets a toast and no import starts, so
                // startScopeImport never receives an empty list from here.
                if (list2.isEmpty()) {
                    Toast.makeText(activity, "\u8bf7\u5148\u9009\u62e9\u81f3\u5c11\u4e00\u4e2a\u6587\u4ef6\u5939", 0).show();
                    return;
                }
                final MediaSourceEntity currentSource = activity.getViewModel().currentSource;
                // Without a current source the click ends silently, since root detection needs the
                // source type.
                if (currentSource == null) {
                    return;
                }
                final boolean empty = list2.isEmpty();
                boolean b3 = false;
                // Any folder that normalizes to the source root means the whole source gets scanned.
                Label_0799: {
                    if (!empty) {
                        for (final Object entry : list2) {
                            final FileItem fileItem = (FileItem) entry;
                            // An empty result from normalizePath sets b3 and leaves the labelled
                            // block at the first match; if no entry matches, the assignment after
                            // the loop keeps b3 false.
                            if (scope.ScopePaths.normalizePath(currentSource.getType(), fileItem.path).length() == 0) {
                                b3 = true;
                                break Label_0799;
                            }
                        }
                    }
                    b3 = false;
                }
                // Confirming the dialog runs ImportConfirmListener in its import mode, which calls
                // startScopeImport with this same list2; the cancel button is given a null
                // listener.
                if (b3) {
                    final androidx.appcompat.app.q_2 builder = new dialogs.TvDialogBuilder(activity)
                            .setTitle("\u522e\u524a\u6240\u6709\u6587\u4ef6\u5939\uff1f");
                    builder.a.f = "\u5c06\u626b\u63cf\u5f53\u524d\u6765\u6e90\u4e0b\u7684\u6240\u6709\u6587\u4ef6\u5939\u3002";
                    builder.a("\u53d6\u6d88", null);
                    builder.c("\u786e\u8ba4\u5bfc\u5165", new ImportConfirmListener(activity, list2));
                    final androidx.appcompat.app.r_2 dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    dialog.show();
                    dialog.f(-2).requestFocus();
                    return;
                }
                // No folder maps to the root, so the selected folders are imported at once without
                // a dialog.
                activity.startScopeImport(list2);
                return;
            // Cancel button: logs how many folders were selected, then leaves the picker through
            // the activity.
            case 2:
                final int flags5 = FileBrowserActivity.NO_FLAGS;
                Timber.i("[Scope][Picker] picker cancelled by user selected=%d", activity.getSelectedFolders().size());
                activity.cancelScopePicker();
                return;
            case 1:
                final int flags6 = FileBrowserActivity.NO_FLAGS;
                // A non-null value in the view model's action state makes this button run
                // SourceScopeCoroutine for the current source instead of toggling a folder; with
                // no current source it does nothing.
                if (activity.getViewModel().action.i.getValue() != null) {
                    final FileBrowserViewModel scopeModel = activity.getViewModel();
                    final MediaSourceEntity scopeSource = scopeModel.currentSource;
                    if (scopeSource != null) {
                        vm.i0_2.p(androidx.lifecycle.y0_2.j(scopeModel), null, null,
                                new SourceScopeCoroutine(scopeModel, scopeSource, null, 2), 3);
                    }
                    return;
                }
                final MediaSourceEntity currentSource2 = activity.getViewModel().currentSource;
                if (currentSource2 == null) {
                    Timber.e("[Scope][Picker] toggle current folder aborted: currentSource is null");
                    return;
                }
                // The current browse path is turned into a display name: lastSegment is used
                // unless t_2.X0 holds for it, in which case the source name stands in.
                final String s3 = (String) activity.getViewModel().path.i.getValue();
                final String trimmed = kotlin.text.t_2.C1(s3, '/');
                final String lastSegment = kotlin.text.t_2.r1('/', trimmed, trimmed);
                final String s4 = kotlin.text.t_2.X0(lastSegment) ? currentSource2.getName() : lastSegment;
                final Object[] toggleArgs = new Object[2];
                toggleArgs[0] = s4;
                toggleArgs[1] = s3;
                // A FileItem is built for the folder being viewed, carrying the source id and
                // type, so it is toggled through the same toggleFolderSelection call as a tagged
                // folder in case 6.
                final FileItem fileItem2 = new FileItem(s4, s3, true, 0L, 0L, currentSource2.getId(), currentSource2.getType(), null, null, null, null, 1944);
                Timber.i("[Scope][Picker] toggle current folder name=%s path=%s", toggleArgs);
                activity.toggleFolderSelection(fileItem2);
                return;
            // Retry button: acts only while an error is shown and no load is running, so presses
            // during a reload do nothing.
            case 0:
                final int flags0 = FileBrowserActivity.NO_FLAGS;
                if (activity.getViewModel().error.i.getValue() != null
                        && !(Boolean) activity.getViewModel().loading.i.getValue()) {
                    final FileBrowserViewModel retryModel = activity.getViewModel();
                    final MediaSourceEntity retrySource = retryModel.currentSource;
                    Timber.i("[SmbRecovery][Browser] retry requested sourceId=%s path=%s",
                            retrySource != null ? retrySource.getId() : null, retryModel.browsePath);
                    // If no source is open yet, the pending source id is reopened at browsePath;
                    // with no pending id either, the retry does nothing. Otherwise the current
                    // path is reloaded with a null title.
                    if (retryModel.currentSource == null) {
                        final String pendingSourceId = retryModel.pendingSourceId;
                        if (pendingSourceId != null) {
                            retryModel.openSource(pendingSourceId, retryModel.browsePath, null, null);
                        }
                    } else {
                        retryModel.navigateTo(retryModel.browsePath, null);
                    }
                }
                return;
        }
    }
}
