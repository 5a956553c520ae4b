/*
 * Routes a dialog click to one of seven actions chosen by index, with target cast to the type that
 * case expects. The actions are: clearing stored preferences, forwarding the clicked position to a
 * callback, or closing one of three add-source activities with an OK result. The last two apply a
 * ranking sort to a grid fragment or start an item action from a details fragment. A mismatched
 * index and target fail with ClassCastException at the cast. Any index outside 0 to 5 falls to the
 * details case.
 */
package app.source;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.widget.e4_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.y0_2;
import app.channelsync.SuspendTask;
import app.navigation.Navigator;
import app.remote.CredentialStore;
import app.sort.MediaSort;
import app.trailer.DataRefreshService;
import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;
import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vm.i0_2;
import zi.u_2;
import timber.log.Timber;

/** Generic OnClickListener for various UI flows. The {@code index} selects the case. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * index picks the switch case and must agree with the runtime type of target; both are fixed
     * at construction.
     */
    public final int index;
    public final Object target;

    public DialogClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: {
                // Clear config
                e4_2 builder = (e4_2) target;
                // The editor comes from the CredentialStore in builder's C field; clear then apply
                // removes every key and commits asynchronously, so the toast can show before the
                // write reaches disk.
                SharedPreferences.Editor editor = ((CredentialStore) builder.C).prefs.edit();
                editor.clear();
                editor.apply();
                Toast.makeText((Context) builder.A, "配置已清除", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                // Forward the chosen position, then close the dialog
                Function1 dispatch = (Function1) target;
                // which is boxed to an Integer for the Function1 call; for a list dialog it is the
                // chosen position, for a button it is the button constant.
                dispatch.invoke(which);
                dialog.dismiss();
                return;
            }
            case 2: {
                // AddEmbyActivity: report success and close
                Activity activity = (AddEmbyActivity) target;
                int stable = AddEmbyActivity.$stable;
                // -1 equals Activity.RESULT_OK, so the calling screen sees success before finish
                // closes this one.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 3: {
                // AddSmbActivity: report success and close
                Activity activity = (AddSmbActivity) target;
                int stable = AddSmbActivity.$stable;
                // Same RESULT_OK then finish sequence as the Emby case.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 4: {
                // AddWebDavActivity: report success and close
                Activity activity = (AddWebDavActivity) target;
                int stable = AddWebDavActivity.$stable;
                // Same RESULT_OK then finish sequence as the Emby case.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 5: {
                // DiscoverRankingGridActivity: apply the chosen ranking
                DiscoverRankingGridActivity.GridFragment fragment = (DiscoverRankingGridActivity.GridFragment) target;
                // which indexes MediaSort.entries directly, so the dialog's list order must match
                // the entries order; a position past the end throws IndexOutOfBoundsException.
                MediaSort entry = (MediaSort) MediaSort.entries.get(which);
                fragment.sortOrder = entry;
                Object[] arr = {entry.name()};
                // The choice is stored on the fragment and logged with persistence=false; nothing
                // here saves it elsewhere.
                Timber.i("[MediaSort] ranking selected=%s persistence=false", arr);
                fragment.applySort();
                View view = fragment.getView();
                // getView is null when the fragment has no view, and the lookup may find no grid,
                // so both are checked before moving the selection back to the first item.
                VerticalGridView grid = view != null ? (VerticalGridView) view.findViewById(R.id.browse_grid) : null;
                if (grid != null) {
                    grid.setSelectedPosition(0);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // FullDetailsFragment: launch the item action
                FullDetailsFragment fragment = (FullDetailsFragment) target;
                // Each of the three lazy holders is resolved with getValue at click time.
                ev.f_2 api = (ev.f_2) ((u_2) fragment.apiLazy).getValue();
                BaseItemDto item = fragment.item;
                DataRefreshService refresh = (DataRefreshService) ((u_2) fragment.dataRefreshLazy).getValue();
                Navigator repo = (Navigator) ((u_2) fragment.navigationLazy).getValue();
                // The null checks fail fast under the Kotlin parameter names before anything is
                // handed off.
                Intrinsics.checkNotNullParameter(api, "api");
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(refresh, "dataRefreshService");
                Intrinsics.checkNotNullParameter(repo, "navigationRepository");
                // The SuspendTask receives the item, the fragment and the three resolved services;
                // 23 and 3 are passed as given. This case does not call dismiss itself.
                i0_2.p(
                        y0_2.h(fragment),
                        null, null,
                        new SuspendTask(item, fragment, refresh, repo, api, null, 23),
                        3);
                return;
            }
        }
    }
}
