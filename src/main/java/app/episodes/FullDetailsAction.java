/*
 * Wraps one of four detail-screen actions on a fragment as a Supplier, picked by the kind code
 * given at construction, so one class can back several callbacks; each get call runs that action
 * and returns Unit.
 */
package app.episodes;

import app.core.Lazy2;
import kotlin.Unit;
import app.di2.AppUtils;
import app.functions.Supplier;
import app.navigation.Navigator;
import app.navigation.SeasonFactory;
import app.navigation.SeasonFactoryCompanion;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

public final class FullDetailsAction implements Supplier {
    /**
     * 0 plays the fragment's item from position 0, 1 plays its trailer, 2 starts loading up-next,
     * and any other value opens the item's series page.
     */
    public final int kind;
    public final FullDetailsFragment fragment;

    public FullDetailsAction(FullDetailsFragment fullDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = fullDetailsFragment;
    }

    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        FullDetailsFragment fullDetailsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                fullDetailsFragment.playFrom(fullDetailsFragment.item, 0, true);
                return unit;
            case 1:
                AppUtils.playTrailer(fullDetailsFragment);
                return unit;
            case 2:
                AppUtils.startLoadingUpNext(fullDetailsFragment);
                return unit;
            default:
                // The navigator is resolved from the fragment's lazy holder when the action runs,
                // not when it is built.
                Navigator navigator = (Navigator) ((Lazy2) fullDetailsFragment.navigatorLazy).getValue();
                SeasonFactoryCompanion seasonFactoryCompanion = SeasonFactory.INSTANCE;
                navigator.navigateToDestination(SeasonFactory.create(fullDetailsFragment.item.getSeriesId()));
                return unit;
        }
    }
}
