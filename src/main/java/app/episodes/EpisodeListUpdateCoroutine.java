/*
 * Runs once a season's episodes are ready: it binds the episode list to the RecyclerView, restores
 * the saved focus and reports the loaded data to the caller as one EpisodeLoadResult. The
 * constructor captures all inputs. create copies them into a new instance for each start, and
 * invoke runs that copy's body straight through. The body never suspends.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.nav.SwitchLambda;
import app.settings.ResultCallback;
import app.state.DetailsState;
import app.state.FlagHolder;
import app.util.KeyValuePair;
import app.util2.AppUtils;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EpisodeListUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EpisodeBrowser owner;
    public final RecyclerView recyclerView;
    public final SwitchLambda adapter;
    public final Map cache;
    public final ResultCallback onResult;
    public final DetailsState stateFlow;
    /**
     * Its value chooses both the allEpisodes list and the online-only flag of the result.
     */
    public final FlagHolder seasonFlag;
    public final List fallbackEpisodes;
    public final MediaEntity representative;
    /**
     * The key holds the season count and the value holds the episode count; the body casts both to
     * Number.
     */
    public final KeyValuePair countPair;
    public final List seasons;
    public final PlaybackInfo primaryPlayInfo;

    public EpisodeListUpdateCoroutine(EpisodeBrowser episodeBrowser, RecyclerView recyclerView, SwitchLambda switchLambda, Map map, ResultCallback resultCallback, DetailsState detailsState, FlagHolder flagHolder, List fallbackEpisodes, MediaEntity mediaEntity, KeyValuePair keyValuePair, List seasons, PlaybackInfo playbackInfo, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = episodeBrowser;
        this.recyclerView = recyclerView;
        this.adapter = switchLambda;
        this.cache = map;
        this.onResult = resultCallback;
        this.stateFlow = detailsState;
        this.seasonFlag = flagHolder;
        this.fallbackEpisodes = fallbackEpisodes;
        this.representative = mediaEntity;
        this.countPair = keyValuePair;
        this.seasons = seasons;
        this.primaryPlayInfo = playbackInfo;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance over the same captured values and runs its body at once; the
        // body's return value is dropped and Unit is returned.
        EpisodeListUpdateCoroutine coroutine = (EpisodeListUpdateCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        EpisodeBrowser episodeBrowser = this.owner;
        RecyclerView recyclerView = this.recyclerView;
        SwitchLambda switchLambda = this.adapter;
        Map map = this.cache;
        ResultCallback resultCallback = this.onResult;
        DetailsState detailsState = this.stateFlow;
        FlagHolder flagHolder = this.seasonFlag;
        List fallback = this.fallbackEpisodes;
        MediaEntity mediaEntity = this.representative;
        KeyValuePair keyValuePair = this.countPair;
        List seasonList = this.seasons;
        PlaybackInfo playbackInfo = this.primaryPlayInfo;
        return new EpisodeListUpdateCoroutine(episodeBrowser, recyclerView, switchLambda, map, resultCallback, detailsState, flagHolder, fallback, mediaEntity, keyValuePair, seasonList, playbackInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(result);
        EpisodeBrowser browser = this.owner;
        // The adapter is bound to the browser's currentEpisodes field, not to the list read from
        // stateFlow below, so the two can differ.
        browser.bindEpisodeAdapter(this.recyclerView, browser.currentEpisodes, this.adapter, this.cache);
        browser.restoreSavedFocus();
        List episodes = (List)this.stateFlow.value;
        // When seasonFlag is true, allEpisodes is the same list as episodes; when it is false,
        // allEpisodes is fallbackEpisodes. For example, a state list of 3 items and a fallback of
        // 24 gives episodes=3 and allEpisodes=24.
        List allEpisodes = this.seasonFlag.value ? episodes : this.fallbackEpisodes;
        int seasonCount = ((Number)this.countPair.key).intValue();
        int episodeCount = ((Number)this.countPair.value).intValue();
        boolean onlineOnly = this.seasonFlag.value;
        // Mask 1792 is 0x100|0x200|0x400, so isLoading, isIncremental and errorMessage take their
        // defaults (false, false, null), which match the values passed; seasons and play info are
        // kept as given.
        this.onResult.invoke(new EpisodeLoadResult(episodes, allEpisodes, this.representative, seasonCount, episodeCount, this.seasons, this.primaryPlayInfo, onlineOnly, false, false, null, 1792));
        return Unit.INSTANCE;
    }
}
