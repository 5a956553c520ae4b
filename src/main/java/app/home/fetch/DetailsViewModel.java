package app.home.fetch;

import analytics.AnalyticsTracker;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0_2;
import app.media.sync.FlowMapper;
import app.settings.PlaybackSettings;
import app.showcase.EmptyShowcase;
import app.showcase.LibraryShowcase;
import app.tasks.MultiTaskCoroutine;
import data.DataSource;
import kotlin.reflect.c0_2;
import org.jellyfin.sdk.api.client.ApiClient;
import ym.c1_2;
import ym.g1_2;
import ym.n_2;
import ym.p0_2;
import ym.u0_2;
import ym.v0_2;

/**
 * Exposes detailsFlow, which combines a kind flow and a showcase flow in this view model's scope.
 */
public final class DetailsViewModel extends ViewModel {
    public final ApiClient serviceScope;
    public final AnalyticsTracker analyticsTracker;
    public final Context context;
    public final PlaybackSettings detailsState;
    public final kotlinx.coroutines.flow.StateFlow detailsFlow;

    public DetailsViewModel(ApiClient serviceScope, AnalyticsTracker analyticsTracker, Context context, DataSource dataSource, PlaybackSettings playbackSettings) {
        this.serviceScope = serviceScope;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
        this.detailsState = playbackSettings;
        u0_2 f = c0_2.J(dataSource).f();
        u0_2 kindFlow = n_2.t(new FlowMapper(f, 3), androidx.lifecycle.ViewModelKt.getViewModelScope(this), c1_2.a(), null);
        MultiTaskCoroutine multiTaskCoroutine = new MultiTaskCoroutine(this, null, 13);
        u0_2 showcaseFlow = n_2.t(n_2.l(new v0_2(multiTaskCoroutine)), androidx.lifecycle.ViewModelKt.getViewModelScope(this), c1_2.a(), null);
        // Kind 0 maps a null showcase to EmptyShowcase.
        DetailsCacheErrorHandler combineHandler = new DetailsCacheErrorHandler(3, null, 0);
        p0_2 combined = new p0_2(kindFlow, showcaseFlow, combineHandler);
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        g1_2 started = c1_2.a();
        // The first flow is expected to hold no value
        if (kindFlow.i.getValue() != null) {
            // A non-null first value aborts construction.
            throw new ClassCastException();
        }
        // The starting value is the current showcase. It falls back to EmptyShowcase so
        // detailsFlow never starts as null.
        Object value = (LibraryShowcase) showcaseFlow.i.getValue();
        this.detailsFlow = n_2.t(combined, scope, started, value == null ? EmptyShowcase.INSTANCE : value);
    }
}
