/*
 * Routes clicks on leanback items to a handler, with kind picking the screen. In a browse grid, a
 * clicked CardItem opens through the lazily obtained DeviceInfo with the grid's scope. In full
 * details, a TrailerItem opens its detail page and a CardItem opens with the Scope held by its
 * row. Kind 1 holds a list and forwards each click to every listener in it, in list order.
 */
package app.task;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import java.util.ArrayList;

import core.LazyValue;
import app.di.factories.CardItem;
import app.di.factories.DeviceInfo;
import app.di.factories.Scope;
import timber.log.Timber;
import app.items.TrailerItem;
import app.navigation.UnifiedMediaNavigator;

public final class ItemClickDispatcher implements androidx.leanback.widget.s1_2 {
    /**
     * A fragment for kind 0 and the default kind, or the ArrayList of listeners built by the
     * no-argument constructor.
     */
    public final Object target;
    // 0: browse grid, 1: fan-out to a list of listeners, else: full details
    public final int kind;

    public ItemClickDispatcher(int i, androidx.fragment.app.h0_2 fragment) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void a(androidx.leanback.widget.w1_2 viewHolder, Object obj, androidx.leanback.widget.g2_2 rowViewHolder, Object rowObject) {
        switch (this.kind) {
            case 0: {
                androidx.leanback.widget.b2_2 row = (androidx.leanback.widget.b2_2) rowObject;
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.target;
                // Items that are not CardItem are ignored.
                if (obj instanceof CardItem) {
                    ((DeviceInfo) ((LazyValue) browseGridFragment.deviceInfoLazy).getValue()).open((CardItem) obj, browseGridFragment.scope, browseGridFragment.e0());
                }
                return;
            }
            case 1: {
                androidx.leanback.widget.b2_2 row = (androidx.leanback.widget.b2_2) rowObject;
                for (androidx.leanback.widget.s1_2 listener : (ArrayList<androidx.leanback.widget.s1_2>) this.target) {
                    listener.a(viewHolder, obj, rowViewHolder, row);
                }
                return;
            }
            default: {
                androidx.leanback.widget.b2_2 row = (androidx.leanback.widget.b2_2) rowObject;
                FullDetailsFragment fullDetailsFragment = (FullDetailsFragment) this.target;
                // TrailerItem is tested before CardItem, and items of any other type are ignored.
                if (obj instanceof TrailerItem) {
                    Object[] args = new Object[1];
                    TrailerItem trailerItem = (TrailerItem) obj;
                    args[0] = trailerItem.getTitle();
                    Timber.Forest logger2 = Timber.Forest;
                    logger2.d("[DetailSimilar] Card clicked: %s", args);
                    UnifiedMediaNavigator.launchDetail(fullDetailsFragment.e0(), trailerItem);
                } else if (obj instanceof CardItem) {
                    DeviceInfo deviceInfo = (DeviceInfo) ((LazyValue) fullDetailsFragment.deviceInfoLazy).getValue();
                    // The scope comes from the row's b field, which must hold a Scope.
                    deviceInfo.open((CardItem) obj, (Scope) ((androidx.leanback.widget.e1_2) row).b, fullDetailsFragment.e0());
                }
                return;
            }
        }
    }

    /**
     * Fan-out mode starts with an empty list, so listeners must be added to target before clicks
     * arrive.
     */
    public ItemClickDispatcher() {
        this.kind = 1;
        this.target = new ArrayList<>();
    }
}
