/*
 * Routes a dialog button or list click to one of several actions chosen by target, with action
 * cast to the type each case expects. The actions are clearing stored credentials, forwarding the
 * clicked index to a callback, finishing an add-source activity with a success result, re-sorting
 * a ranking grid, or starting a details coroutine. The int passed to the constructor must match
 * the object's type, otherwise the cast in onClick throws ClassCastException.
 */
package app.source;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SourceDialogState;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;

import app.compose.pipeline.MediaCoroutine;
import kotlin.jvm.functions.Function1;
import app.items.ItemTimestamps;
import timber.log.Timber;
import app.media.sync.CredentialStore;
import app.navigation.Navigator;
import org.jellyfin.sdk.api.client.ApiClient;
import kotlin.jvm.internal.Intrinsics;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import org.jellyfin.sdk.model.api.BaseItemDto;

import sorting.SortOrder;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object action;
    /**
     * Any value other than 0 to 5 falls through to the details case.
     */
    public final int target;

    public DialogActionListener(int i, Object obj) {
        this.target = i;
        this.action = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.target) {
            case 0:
                SourceDialogState this_ = (SourceDialogState) this.action;
                SharedPreferences.Editor editor = ((CredentialStore) this_.credentialStore).preferences.edit();
                // clear removes every key in these preferences, not just one entry, and apply
                // writes the change in the background without reporting failure.
                editor.clear();
                editor.apply();
                Toast.makeText((Context) this_.context, "配置已清除", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ((Function1) this.action).invoke(Integer.valueOf(which));
                dialog.dismiss();
                break;
            case 2:
                AddEmbyActivity this_2 = (AddEmbyActivity) this.action;
                int defaultFlags = AddEmbyActivity.DEFAULT_MODE;
                // -1 is Activity.RESULT_OK, so the calling screen sees success.
                this_2.setResult(-1);
                this_2.finish();
                break;
            case 3:
                AddSmbActivity this_3 = (AddSmbActivity) this.action;
                int defaultFlags2 = AddSmbActivity.DEFAULT_MODE;
                this_3.setResult(-1);
                this_3.finish();
                break;
            case 4:
                AddWebDavActivity this_4 = (AddWebDavActivity) this.action;
                int defaultFlags3 = AddWebDavActivity.DEFAULT_FLAGS;
                this_4.setResult(-1);
                this_4.finish();
                break;
            case 5:
                DiscoverRankingGridActivity.GridFragment this_5 = (DiscoverRankingGridActivity.GridFragment) this.action;
                // The clicked index selects the entry directly, so the dialog's item order must
                // match SortOrder.getEntries(); index 2 picks the third entry, and an index past
                // the end throws.
                SortOrder sortOrder = this_5.sortOrder = (SortOrder) SortOrder.getEntries().get(which);
                Timber.Forest logger = Timber.Forest;
                logger.i("[MediaSort] ranking selected=%s persistence=false", new Object[]{sortOrder.name()});
                this_5.applySort();
                View view = this_5.getView();
                // The fragment may have no view and the grid may be absent; in either case the
                // selection reset is skipped, but the dialog still closes.
                if (view != null) {
                    BaseGridView gridView = (VerticalGridView) view.findViewById(R.id.browse_grid);
                    if (gridView != null) {
                        gridView.setSelectedPosition(0);
                    }
                }
                dialog.dismiss();
                break;
            default:
                FullDetailsFragment this_6 = (FullDetailsFragment) this.action;
                // The three lazies are resolved here on first use, on the click thread.
                ApiClient api = (ApiClient) ((kotlin.Lazy) this_6.apiLazy).getValue();
                BaseItemDto item = this_6.item;
                ItemTimestamps itemTimestamps = (ItemTimestamps) ((kotlin.Lazy) this_6.timestampsLazy).getValue();
                Navigator repository = (Navigator) ((kotlin.Lazy) this_6.navigatorLazy).getValue();
                // Each check throws if its value is null, so the coroutine never starts with a
                // missing dependency.
                Intrinsics.checkNotNullParameter(api, "api");
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(itemTimestamps, "dataRefreshService");
                Intrinsics.checkNotNullParameter(repository, "navigationRepository");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this_6), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaCoroutine(item, this_6, itemTimestamps, repository, api, 23));
                break;
        }
    }
}
