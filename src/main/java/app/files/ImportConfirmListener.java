/*
 * Dialog button listener with two modes picked by which constructor is used. The (activity, list)
 * constructor gives mode 1, which starts a scope import of the given folder list; the (ArrayList,
 * activity) constructor gives mode 0, where the clicked index selects a SortOption that is saved
 * for the current item before the listing reloads.
 */
package app.files;

import android.content.DialogInterface;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ImportConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FileBrowserActivity activity;
    public final List list;

    public ImportConfirmListener(final FileBrowserActivity activity,
                                 final List list) {
        this.mode = 1;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int n) {
        switch (this.mode) {
            case 0:
                final int flags = FileBrowserActivity.NO_FLAGS;
                // In mode 0 the button index n is the position of the chosen entry in list, so
                // list has to be the same SortOption list the dialog shows.
                Timber.i("[MediaSort] browser selected value=%s", ((sorting.SortOption) this.list.get(n)).getValue());
                final FileBrowserViewModel viewModel = this.activity.getViewModel();
                final sorting.SortOption sortOption = (sorting.SortOption) this.list.get(n);
                final ym.u0_2 path = viewModel.path;
                Intrinsics.checkNotNullParameter(sortOption, "selection");
                final MediaSourceEntity currentSource = viewModel.currentSource;
                if (currentSource != null) {
                    final String extractEmbyItemId = FileBrowserViewModel.extractEmbyItemId((String) path.i.getValue());
                    // The choice is saved only when a current source exists and the path yields an
                    // item id from extractEmbyItemId; otherwise the dialog just closes.
                    if (extractEmbyItemId != null) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("sort.emby.");
                        sb.append(currentSource.getId());
                        sb.append('.');
                        sb.append(extractEmbyItemId);
                        // Example key: source id "s1" and item id "42" give "sort.emby.s1.42".
                        viewModel.sortStore.save(sb.toString(), sortOption);
                        final vm.b2_2 connectJob = viewModel.connectJob;
                        if (connectJob != null) {
                            connectJob.q(null);
                        }
                        // Any connectJob gets q(null) and fastPageState is cleared before the
                        // current path is reloaded with the new sort.
                        viewModel.fastPageState = null;
                        viewModel.navigateTo((String) path.i.getValue(), null);
                    }
                }
                dialog.dismiss();
                break;
            default:
                final int flags2 = FileBrowserActivity.NO_FLAGS;
                // Mode 1 does not call dismiss here.
                this.activity.startScopeImport(this.list);
                break;
        }
    }

    public ImportConfirmListener(final ArrayList list, final FileBrowserActivity activity) {
        this.mode = 0;
        this.list = list;
        this.activity = activity;
    }
}
