/*
 * Handles clicks in an item's popup menu by menu item id, acting on the card's BaseItemDto through
 * services reached from the LoadSeriesTask host, and passing the k0_2 activity where a call needs
 * it. Ids 2 and 3 launch a DispatchAction for the item id with true or false and then call
 * notifyFailure on the host's fetch listener. Ids 4 and 5 open the item with false or true, 10
 * navigates to Destinations.INSTANCE, and 11 opens the item's details.
 */
package app.media5;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z_2;

import app.di.factories.CardItem;
import app.media.sync.FetchListener;
import app.navigation.Destinations;
import app.navigation.Navigator;
import app.settings.DispatchAction;

import java.util.UUID;

import org.jellyfin.sdk.model.api.BaseItemDto;

import kotlin.jvm.internal.Intrinsics;
public final class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final LoadSeriesTask host;
    public final BaseItemDto item;

    /**
     * The card's item is read once here, so the listener keeps that item reference rather than the
     * card.
     */
    public ItemMenuListener(LoadSeriesTask loadSeriesTask, k0_2 activity, CardItem cardItem) {
        this.host = loadSeriesTask;
        this.item = cardItem.item;
        this.activity = activity;
    }

    public final k0_2 activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true tells PopupMenu the click was handled; any id not listed reaches the
        // default and returns false.
        switch (menuItem.getItemId()) {
            case 2:
                UUID id = this.item.getId();
                LoadSeriesTask loadSeriesTask = this.host;
                loadSeriesTask.getClass();
                z_2 lifecycle = this.activity.b();
                DispatchAction dispatchAction = new DispatchAction(loadSeriesTask, id, true);
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                // The action is handed to wm.i0_2.p together with x0_2.g of the activity's b()
                // value; notifyFailure is called right after the handoff, without waiting for the
                // action.
                wm.i0_2.p(x0_2.g(lifecycle), null, null, new p0_2(dispatchAction, null, 1), 3);
                ((FetchListener) ((aj.v_2) loadSeriesTask.fetchListener).getValue()).notifyFailure();
                return true;
            case 3:
                UUID id2 = this.item.getId();
                LoadSeriesTask loadSeriesTask2 = this.host;
                loadSeriesTask2.getClass();
                z_2 lifecycle2 = this.activity.b();
                DispatchAction dispatchAction2 = new DispatchAction(loadSeriesTask2, id2, false);
                Intrinsics.checkNotNullParameter(lifecycle2, "lifecycle");
                wm.i0_2.p(x0_2.g(lifecycle2), null, null, new p0_2(dispatchAction2, null, 1), 3);
                ((FetchListener) ((aj.v_2) loadSeriesTask2.fetchListener).getValue()).notifyFailure();
                return true;
            case 4:
                ((FragmentHolder) ((aj.v_2) this.host.fragmentHolder).getValue()).openItem(this.item.getId(), false, this.activity);
                return true;
            case 5:
                ((FragmentHolder) ((aj.v_2) this.host.fragmentHolder).getValue()).openItem(this.item.getId(), true, this.activity);
                return true;
            // Ids 8 and 9 are reported as handled even though nothing runs for them.
            case 8:
            case 9:
                return true;
            case 10:
                ((Navigator) ((aj.v_2) this.host.navigator).getValue()).navigate(Destinations.INSTANCE);
                return true;
            case 11:
                ((FragmentHolder) ((aj.v_2) this.host.fragmentHolder).getValue()).openItemDetails(this.activity, this.item);
                return true;
            default:
                return false;
        }
    }
}
