/*
 * Handles a dialog choice in one of two modes, set by which constructor is used. Mode 0 uses the
 * clicked index to pick a MediaSortSelection, stores it as the sort preference for the folder id
 * that extractEmbyId finds in the current path, and reloads that path. Mode 1 ignores the index
 * and passes the whole item list to startImport.
 */
package app.filebrowser;

import android.content.DialogInterface;

import timber.log.Timber;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import sorting.MediaSortSelection;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FileBrowserActivity browser;
    public final List items;

    /**
     * An activity-first argument order selects import mode 1.
     */
    public OptionClickListener(FileBrowserActivity fileBrowserActivity, List list) {
        this.mode = 1;
        this.browser = fileBrowserActivity;
        this.items = list;
    }

    /**
     * An ArrayList-first argument order selects sort mode 0. Here the index passed to onClick must
     * be a valid position in this list.
     */
    public OptionClickListener(ArrayList list, FileBrowserActivity fileBrowserActivity) {
        this.mode = 0;
        this.items = list;
        this.browser = fileBrowserActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        List list = this.items;
        FileBrowserActivity fileBrowserActivity = this.browser;
        switch (i2) {
            case 0:
                Timber.Forest logger2 = Timber.Forest;
                logger2.i("[MediaSort] browser selected value=%s", ((MediaSortSelection) list.get(i)).toKey());
                FileBrowserViewModel viewModel = fileBrowserActivity.getViewModel();
                MediaSortSelection mediaSortSelection = (MediaSortSelection) list.get(i);
                kotlinx.coroutines.flow.StateFlow pathFlow = viewModel.getPathFlow();
                Intrinsics.checkNotNullParameter(mediaSortSelection, "selection");
                MediaSourceEntity mediaSourceEntity = viewModel.currentEntity;
                if (mediaSourceEntity != null) {
                    // With no current source, or no id extracted from the current path, nothing is
                    // saved or reloaded, but the dialog is still dismissed.
                    String extractEmbyId = viewModel.extractEmbyId((String) pathFlow.getValue());
                    if (extractEmbyId != null) {
                        // The key joins the source id and folder id. For example, source "7" and
                        // folder "abc" give "sort.emby.7.abc", so each folder of each source keeps
                        // its own selection.
                        viewModel.sortPreferences.set("sort.emby." + mediaSourceEntity.getId() + "." + extractEmbyId, mediaSortSelection);
                        // Cancelling the running connect job and clearing lastPageState before
                        // browsing the same path makes the reload start without the earlier page
                        // state.
                        kotlinx.coroutines.Job job = viewModel.connectJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        viewModel.lastPageState = null;
                        viewModel.browseTo((String) pathFlow.getValue(), null);
                    }
                }
                dialogInterface.dismiss();
                break;
            default:
                fileBrowserActivity.startImport(list);
                break;
        }
    }
}
