/*
 * Exposes detailsFlow, a showcase kept in the ViewModel scope and re-emitted whenever either of
 * its two sources changes. Both sources are eagerly started state flows. One maps the player
 * queue's selection through FlowMapper. The other runs MultiTaskCoroutine and drops repeated
 * values. A kind-0 DetailsCacheErrorHandler combines them: it passes the showcase on, or
 * substitutes EmptyShowcase for null.
 */
package app.home.fetch;

import coil3.ImageLoader;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import app.media.sync.FlowMapper;
import app.settings.PlaybackSettings;
import app.showcase.EmptyShowcase;
import app.showcase.LibraryShowcase;
import app.tasks.MultiTaskCoroutine;
import player.PlayerManager;
import kotlin.reflect.MergedHelpers;
import org.jellyfin.sdk.api.client.ApiClient;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class DetailsViewModel extends ViewModel {
    public final ApiClient serviceScope;
    public final ImageLoader analyticsTracker;
    public final Context context;
    public final PlaybackSettings detailsState;
    public final kotlinx.coroutines.flow.StateFlow detailsFlow;

    public DetailsViewModel(ApiClient serviceScope, ImageLoader analyticsTracker, Context context, PlayerManager dataSource, PlaybackSettings playbackSettings) {
        this.serviceScope = serviceScope;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
        this.detailsState = playbackSettings;
        StateFlow f = dataSource.queue.selection;
        // Collection starts immediately, with null as the value until the mapped selection
        // arrives. It ends when the ViewModel scope is cancelled.
        StateFlow kindFlow = FlowKt.stateIn(new FlowMapper(f, 3), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        MultiTaskCoroutine multiTaskCoroutine = new MultiTaskCoroutine(this, null, 13);
        StateFlow showcaseFlow = FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.flow(multiTaskCoroutine)), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        DetailsCacheErrorHandler combineHandler = new DetailsCacheErrorHandler(3, null, 0);
        Flow combined = FlowKt.flowCombine(kindFlow, showcaseFlow, combineHandler);
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // The first flow is expected to hold no value
        if (kindFlow.getValue() != null) {
            throw new ClassCastException();
        }
        // Seeds detailsFlow with the value the combine step would produce. Readers therefore see a
        // showcase or EmptyShowcase, never null, before the first combined emission.
        Object value = (LibraryShowcase) showcaseFlow.getValue();
        this.detailsFlow = FlowKt.stateIn(combined, scope, started, value == null ? EmptyShowcase.INSTANCE : value);
    }
}
