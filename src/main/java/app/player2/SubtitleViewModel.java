/*
 * Keeps the subtitle state of the current media uri in four flows: external subtitles, embedded
 * subtitles, tracks and a session state, each exposed read-only. setUri resets all four, cancels
 * the previous load job and launches a new one in viewModelScope; onCleared cancels the job as
 * well. addExternalSubtitles and addEmbeddedSubtitles merge new entries into their lists with
 * deduplication. withExternalSubtitles attaches a subtitle list to a Media3 MediaItem.
 */
package app.player2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * 字幕管理 ViewModel
 */
public final class SubtitleViewModel extends androidx.lifecycle.ViewModel {
    /**
     * setUri ignores a value equal to this one, so state is reset only when the uri changes.
     */
    public Uri uri;
    public final SubtitleExtensions repository;
    public final RemoteSourceHolder settings;
    public final SubtitleFile sessionFactory;
    /**
     * setUri cancels the previous job before storing the new one, so this field always refers to
     * the latest load.
     */
    public kotlinx.coroutines.Job loadJob;

    /**
     * Observers read the StateFlow views; the methods here write the mutable flows.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow externalSubsState;
    public final kotlinx.coroutines.flow.StateFlow externalSubs;

    public final kotlinx.coroutines.flow.MutableStateFlow embeddedSubsState;
    public final kotlinx.coroutines.flow.StateFlow embeddedSubs;

    public final kotlinx.coroutines.flow.MutableStateFlow trackState;
    public final kotlinx.coroutines.flow.StateFlow tracks;

    public final kotlinx.coroutines.flow.MutableStateFlow sessionState;
    public final kotlinx.coroutines.flow.StateFlow session;

    public SubtitleViewModel(SubtitleExtensions subtitleExtensions, RemoteSourceHolder remoteSourceHolder, SubtitleFile subtitleFile) {
        this.repository = subtitleExtensions;
        this.settings = remoteSourceHolder;
        this.sessionFactory = subtitleFile;

        // The three list flows start empty and the session starts at PlaceholderState.INSTANCE,
        // the same values setUri restores.
        java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
        this.externalSubsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.externalSubs = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.externalSubsState);

        this.embeddedSubsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.embeddedSubs = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.embeddedSubsState);

        kotlinx.coroutines.flow.MutableStateFlow create = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.trackState = create;
        this.tracks = kotlinx.coroutines.flow.FlowKt.asStateFlow(create);

        Object placeholderState = PlaceholderState.INSTANCE;
        kotlinx.coroutines.flow.MutableStateFlow create2 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(placeholderState);
        this.sessionState = create2;
        this.session = kotlinx.coroutines.flow.FlowKt.asStateFlow(create2);
    }

    /**
     * Each subtitle becomes one SubtitleConfiguration with id "EXT:<language>:<name>". Language
     * null and name "a.srt" give EXT:und:a.srt, while the configuration's own language stays null.
     */
    public static androidx.media3.common.MediaItem withExternalSubtitles(androidx.media3.common.MediaItem mediaItem, List<SubtitleInfo> externalSubs) {
        Intrinsics.checkNotNullParameter(externalSubs, "externalSubs");
        ArrayList subConfigs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(externalSubs, 10));
        for (SubtitleInfo info : externalSubs) {
            String language = info.language;
            String name = info.name;
            if (language == null) {
                language = "und";
            }
            String id = "EXT:" + language + ":" + name;
            androidx.media3.common.MediaItem.SubtitleConfiguration.Builder builder = new androidx.media3.common.MediaItem.SubtitleConfiguration.Builder(info.uri);
            builder.setId(id);
            builder.setMimeType(info.mimeType);
            builder.setLanguage(info.language);
            builder.setLabel(name);
            builder.setSelectionFlags(1);

            androidx.media3.common.MediaItem.SubtitleConfiguration subConfig = builder.build();
            subConfigs.add(subConfig);
        }
        Timber.d("[HotUpdate] Building MediaItem with " + subConfigs.size() + " external configs.");
        // setSubtitleConfigurations replaces any configurations the item already had, so an empty
        // list clears them.
        androidx.media3.common.MediaItem.Builder builderB = mediaItem.buildUpon();
        builderB.setSubtitleConfigurations(subConfigs);

        return builderB.build();
    }

    @Override
    public final void onCleared() {
        kotlinx.coroutines.Job activeJob = this.loadJob;
        if (activeJob != null) {
            activeJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /**
     * Appends list to the held external subtitles and keeps the first of each duplicate in two
     * passes: by uri string, then by name with language. Held entries come first, so a new one
     * sharing either key with them is dropped. Held [a.srt/en] plus [a.srt/en at another uri,
     * b.srt/no language] gives [a.srt/en, b.srt/no language].
     */
    public final void addExternalSubtitles(List<SubtitleInfo> list) {
        List l0 = kotlin.collections.CollectionsKt.plus((Collection) this.externalSubsState.getValue(), list);
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : l0) {
            if (hashSet.add(((SubtitleInfo) obj).uri.toString())) {
                arrayList.add(obj);
            }
        }
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            SubtitleInfo subtitleInfo = (SubtitleInfo) obj2;
            // A null language forms a key ending in "|null", so two entries with the same name and
            // no language also collide.
            if (hashSet2.add(subtitleInfo.name + "|" + subtitleInfo.language)) {
                arrayList2.add(obj2);
            }
        }
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.externalSubsState;
        mutableStateFlow.getClass();
        // The merged list is published in one setValue, so collectors never see a partial merge.
        mutableStateFlow.setValue(arrayList2);
    }

    /**
     * Same merge as addExternalSubtitles, applied to the embedded list. The two lists are
     * deduplicated separately, so one uri can appear in both.
     */
    public final void addEmbeddedSubtitles(List<SubtitleInfo> list) {
        List l0 = kotlin.collections.CollectionsKt.plus((Collection) this.embeddedSubsState.getValue(), list);
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : l0) {
            if (hashSet.add(((SubtitleInfo) obj).uri.toString())) {
                arrayList.add(obj);
            }
        }
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            SubtitleInfo subtitleInfo = (SubtitleInfo) obj2;
            if (hashSet2.add(subtitleInfo.name + "|" + subtitleInfo.language)) {
                arrayList2.add(obj2);
            }
        }
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.embeddedSubsState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(arrayList2);
    }

    /**
     * forceRefresh is only passed on to the launched job.
     */
    public final void setUri(boolean forceRefresh, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A repeated uri returns here even when forceRefresh is true, keeping the current state
        // and the running job.
        if (uri.equals(this.uri)) {
            return;
        }
        // External subs, embedded subs, tracks and session are reset across uri
        // changes.
        this.uri = uri;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.externalSubsState;
        mutableStateFlow.getClass();
        java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
        mutableStateFlow.setValue(empty);
        this.embeddedSubsState.setValue(empty);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.trackState;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(empty);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = this.sessionState;
        mutableStateFlow3.getClass();
        mutableStateFlow3.setValue(PlaceholderState.INSTANCE);
        kotlinx.coroutines.Job activeJob = this.loadJob;
        if (activeJob != null) {
            activeJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The job runs in viewModelScope, so it also ends when the ViewModel is cleared; its block
        // receives the uri, this ViewModel and forceRefresh.
        this.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new androidx.room.MergedSuspendJobs(uri, this, forceRefresh));
    }

    /**
     * Logs only the simple class name of the new state, then publishes it on session; a null state
     * throws before anything is set.
     */
    public final void setSessionState(SessionState state) {
        Timber.i("[SubtitleSession] State Changed: ".concat(state.getClass().getSimpleName()));
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.sessionState;
        stateFlow.getClass();
        stateFlow.setValue(state);
    }
}
