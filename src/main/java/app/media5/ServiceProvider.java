/*
 * Resolves one dependency from the scope tied to the owner each time d() is called, with index
 * picking the type to look up.
 */
package app.media5;

import android.content.ComponentCallbacks;

import app.items.ItemTimestamps;
import app.media.sync.SegmentSyncSource;
import app.settings2.ConfigService;
import org.jellyfin.sdk.api.client.ApiClient;
import commands.PlayerCore;
import constraints.PreferenceStore;

// Resolves a dependency from the owner's scope; the index selects which one.
public final class ServiceProvider implements uj.a_2 {
    /**
     * Fixed at construction, so every d() call on one instance resolves the same type.
     */
    public final int index;
    public final ComponentCallbacks owner;

    public ServiceProvider(ComponentCallbacks componentCallbacks, int index) {
        this.index = index;
        this.owner = componentCallbacks;
    }

    @Override
    public final Object d() {
        // Indexes 3 to 6 all look up ApiClient with identical arguments, so they return whatever
        // the container holds for that one type. Any index other than 0 to 7, including negative
        // ones, falls through to ItemTimestamps.
        switch (this.index) {
            case 0:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ConfigService.class), null, null);
            case 1:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(PreferenceStore.class), null, null);
            case 2:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(PlayerCore.class), null, null);
            case 3:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ApiClient.class), null, null);
            case 4:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ApiClient.class), null, null);
            case 5:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ApiClient.class), null, null);
            case 6:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ApiClient.class), null, null);
            case 7:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(SegmentSyncSource.class), null, null);
            default:
                return to.b_2.A(this.owner).a(vj.e0_2.a.b(ItemTimestamps.class), null, null);
        }
    }
}
