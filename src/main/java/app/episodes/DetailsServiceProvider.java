/*
 * Supplies services to the full details fragment by index. Each get call asks
 * AppUtils.getKoinScope for the fragment's scope and resolves one class from it. Indices 0 through
 * 5 all resolve ApiClient, index 6 resolves ScanController, and any other index resolves
 * TrailerService. The scope is looked up anew on every call, and the instance holds nothing but
 * the index and the fragment.
 */
package app.episodes;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import app.di2.AppUtils;
import app.remote.ScanController;
import app.trailer.TrailerService;
import functions.Supplier;
import runtime.ClassRefs;
import org.jellyfin.sdk.api.client.ApiClient;

public final class DetailsServiceProvider implements Supplier {
    public final int id;
    public final FullDetailsFragment fragment;

    public DetailsServiceProvider(FullDetailsFragment fullDetailsFragment, int id) {
        this.id = id;
        this.fragment = fullDetailsFragment;
    }

    @Override
    public final Object get() {
        // Six separate indices resolve the same ApiClient class, so distinct suppliers can yield
        // the same type. Whether they share one client depends on how the scope registered it.
        switch (this.id) {
            case 0:
                FullDetailsFragment fullDetailsFragment = this.fragment;
                Object obj = AppUtils.getKoinScope(fullDetailsFragment).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj;
            case 1:
                FullDetailsFragment fullDetailsFragment2 = this.fragment;
                Object obj2 = AppUtils.getKoinScope(fullDetailsFragment2).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj2;
            case 2:
                FullDetailsFragment fullDetailsFragment3 = this.fragment;
                Object obj3 = AppUtils.getKoinScope(fullDetailsFragment3).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj3;
            case 3:
                FullDetailsFragment fullDetailsFragment4 = this.fragment;
                Object obj4 = AppUtils.getKoinScope(fullDetailsFragment4).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj4;
            case 4:
                FullDetailsFragment fullDetailsFragment5 = this.fragment;
                Object obj5 = AppUtils.getKoinScope(fullDetailsFragment5).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj5;
            case 5:
                FullDetailsFragment fullDetailsFragment6 = this.fragment;
                Object obj6 = AppUtils.getKoinScope(fullDetailsFragment6).get(ClassRefs.INSTANCE.kotlinClass(ApiClient.class), null, null);
                return obj6;
            case 6:
                FullDetailsFragment fullDetailsFragment7 = this.fragment;
                Object obj7 = AppUtils.getKoinScope(fullDetailsFragment7).get(ClassRefs.INSTANCE.kotlinClass(ScanController.class), null, null);
                return obj7;
            // Reached by 7 and by any other value outside 0 to 6, negative ids included.
            default:
                FullDetailsFragment fullDetailsFragment8 = this.fragment;
                Object obj8 = AppUtils.getKoinScope(fullDetailsFragment8).get(ClassRefs.INSTANCE.kotlinClass(TrailerService.class), null, null);
                return obj8;
        }
    }
}
