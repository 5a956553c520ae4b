/*
 * Coroutine body that rebinds the episode list on a RecyclerView and then reports the current
 * episode state through a PlaybackContext callback. The constructor captures every input, and
 * create copies them into a new instance for each continuation. invoke builds that instance and
 * runs it at once with Unit. invokeSuspend never suspends: it binds, refreshes the selection and
 * sends one EpisodeLoadResult built from the captured values.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;
import app.core.Pair2;
import kotlin.Unit;
import app.coroutine2.SuspendLambdaBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.jvm.BusyFlag;
import app.jvm.Holder;
import app.media.support.CallbackDispatcher;
import kotlin.ResultKt;
import app.state.PlaybackContext;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.List;
import java.util.Map;

public final class DetailsRefreshLambda extends SuspendLambdaBase implements Function2 {
    public final EpisodeBrowser browser;
    public final RecyclerView recycler;
    public final CallbackDispatcher adapter;
    public final Map cache;
    public final PlaybackContext callback;
    public final Holder stateFlow;
    public final BusyFlag expanded;
    public final List items;
    public final MediaEntity media;
    public final Pair2 range;
    public final List extras;
    public final PrimaryPlayInfo options;

    public DetailsRefreshLambda(EpisodeBrowser episodeBrowser, RecyclerView recyclerView, CallbackDispatcher callbackDispatcher, Map map, PlaybackContext playbackContext, Holder stateFlow, BusyFlag expandedFlag, List list, MediaEntity mediaEntity, Pair2 pair, List list2, PrimaryPlayInfo primaryPlayInfo, Continuation continuation) {
        super(2, continuation);
        this.browser = episodeBrowser;
        this.recycler = recyclerView;
        this.adapter = callbackDispatcher;
        this.cache = map;
        this.callback = playbackContext;
        this.stateFlow = stateFlow;
        this.expanded = expandedFlag;
        this.items = list;
        this.media = mediaEntity;
        this.range = pair;
        this.extras = list2;
        this.options = primaryPlayInfo;
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        // Every captured value is passed through unchanged, so each run sees the same inputs with
        // a new continuation.
        return new DetailsRefreshLambda(this.browser, this.recycler, this.adapter, this.cache, this.callback, this.stateFlow, this.expanded, this.items, this.media, this.range, this.extras, this.options, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailsRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // bindEpisodes reads browser.episodeItems as it is now, not the captured items list.
        this.browser.bindEpisodes(this.recycler, this.browser.episodeItems, this.adapter, this.cache);
        this.browser.refreshSelection();
        List list = (List) this.stateFlow.value;
        // The first list is always the stateFlow list. The second is that same list when expanded
        // is true, and otherwise the captured items.
        List list2 = this.expanded.value ? list : this.items;
        // range holds two Numbers unpacked to ints, so a pair (3, 7) passes 3 and then 7.
        int iIntValue = ((Number) this.range.first).intValue();
        int iIntValue2 = ((Number) this.range.second).intValue();
        // The two flags after expanded are fixed to false and the message to null.
        this.callback.invoke(new EpisodeLoadResult(list, list2, this.media, iIntValue, iIntValue2, this.extras, this.options, this.expanded.value, false, false, null, 1792));
        return Unit.INSTANCE;
    }
}
