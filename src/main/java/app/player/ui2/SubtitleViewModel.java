/*
 * Keeps a player's subtitle data in four ym.j1_2 holders: the external list, the embedded list,
 * the selected tracks and the current TrackKey. Each holder is paired with a read-side field
 * derived in the constructor. loadSubtitles clears all four and launches one load job per new URI.
 * The two add methods merge entries into their list with two-stage deduplication, and updateState
 * logs and stores a new TrackKey. The static buildMediaItem turns SubtitleInfo entries into
 * configurations and sets them on a media item through its builder.
 */
package app.player.ui2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleViewModel extends androidx.lifecycle.f1_2 {
    /**
     * Each SubtitleInfo becomes one configuration whose id is built from "EXT:", a language tag
     * and the label. A null language falls back to "und" for the id only; info.language itself is
     * passed on unchanged.
     */
    public static androidx.media3.common.b2_2 buildMediaItem(androidx.media3.common.b2_2 mediaItem, List list) {
        Intrinsics.checkNotNullParameter(list, "externalSubs");
        ArrayList arrayList = new ArrayList(kotlin.collections.t_2.A(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SubtitleInfo info = (SubtitleInfo) it.next();
            String language = info.language;
            String languageTag = language != null ? language : "und";
            String label = info.label;
            String id = a4.c_2.j("EXT:", languageTag, ":", label);
            androidx.media3.common.z1_2 configBuilder = new androidx.media3.common.z1_2(info.uri);
            configBuilder.g = id;
            configBuilder.b = androidx.media3.common.k2_2.m(info.mimeType);
            configBuilder.c = info.language;
            configBuilder.f = label;
            configBuilder.d = 1;
            arrayList.add(new androidx.media3.common.a2_2(configBuilder));
        }
        pw.c_2.a.b(androidx.work.impl.background.systemjob.c_2.f(arrayList.size(), "[HotUpdate] Building MediaItem with ", " external configs."));
        androidx.media3.common.o1_2 itemBuilder = mediaItem.a();
        itemBuilder.h = com.google.common.collect.p0_2.p(arrayList);
        return itemBuilder.a();
    }

    /**
     * Both passes keep the first occurrence in merged order: the first by URI string, the second
     * by a label|language key. Example: an existing entry (uri A, English, en) and a new one (uri
     * B, English, en) both survive the first pass, but the second drops B. A null label or
     * language enters the key as the text null.
     */
    public final void addEmbeddedSubtitles(List list) {
        ym.j1_2 flow = this.embeddedSubtitles;
        ArrayList merged = kotlin.collections.s_2.l0((Collection) flow.getValue(), list);
        HashSet hashSet = new HashSet();
        List arrayList2 = new ArrayList();
        for (Object obj : merged) {
            SubtitleInfo info = (SubtitleInfo) obj;
            if (hashSet.add(info.uri.toString())) {
                arrayList2.add(obj);
            }
        }
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList2) {
            SubtitleInfo info2 = (SubtitleInfo) obj2;
            if (hashSet2.add(info2.label + "|" + info2.language)) {
                arrayList3.add(obj2);
            }
        }
        flow.q(null, arrayList3);
    }

    /**
     * Same two-pass deduplication as addEmbeddedSubtitles, applied to the external list.
     */
    public final void addExternalSubtitles(List list) {
        ym.j1_2 flow = this.externalSubtitles;
        ArrayList merged = kotlin.collections.s_2.l0((Collection) flow.getValue(), list);
        HashSet hashSet = new HashSet();
        List arrayList = new ArrayList();
        for (Object obj : merged) {
            SubtitleInfo info = (SubtitleInfo) obj;
            if (hashSet.add(info.uri.toString())) {
                arrayList.add(obj);
            }
        }
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            SubtitleInfo info2 = (SubtitleInfo) obj2;
            if (hashSet2.add(info2.label + "|" + info2.language)) {
                arrayList2.add(obj2);
            }
        }
        flow.q(null, arrayList2);
    }

    public vm.j2_2 loadJob;

    public final void loadSubtitles(boolean flag, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A repeated call with the current URI returns at once, whatever flag is. It clears
        // nothing and starts no job.
        if (uri.equals(this.currentUri)) {
            return;
        }
        // currentUri is set before the load starts. External and embedded subtitles, selected
        // tracks and state are reset.
        this.currentUri = uri;
        ym.j1_2 externalFlow = this.externalSubtitles;
        kotlin.collections.x_2 emptyList = kotlin.collections.x_2.i;
        externalFlow.q(null, emptyList);
        this.embeddedSubtitles.q(null, emptyList);
        ym.j1_2 tracksFlow = this.selectedTracks;
        tracksFlow.q(null, emptyList);
        ym.j1_2 stateFlow = this.subtitleState;
        stateFlow.q(null, NoSubtitleState.INSTANCE);
        // Any previous job is handed to q before the new one is launched. The new handle is stored
        // in loadJob for the next call or for d.
        vm.b2_2 job = this.loadJob;
        if (job != null) {
            job.q(null);
        }
        this.loadJob = vm.i0_2.p(androidx.lifecycle.y0_2.j(this), null, null, new androidx.room.r1_2(uri, this, flag, null), 3);
    }

    public final void updateState(TrackKey state) {
        // Logs only the simple class name, such as "[SubtitleSession] State Changed:
        // ManualSubtitleState". A null state throws from getClass.
        pw.c_2.a.f("[SubtitleSession] State Changed: ".concat(state.getClass().getSimpleName()));
        ym.j1_2 stateFlow = this.subtitleState;
        stateFlow.q(null, state);
    }

    /**
     * Null until the first loadSubtitles, so the equality check there never blocks the first call.
     */
    public Uri currentUri;

    public final ym.j1_2 embeddedSubtitles;

    public final ym.u0_2 embeddedSubtitlesFlow;

    public final ym.j1_2 externalSubtitles;

    public final ym.u0_2 externalSubtitlesFlow;

    public final ym.j1_2 selectedTracks;

    public final ym.u0_2 selectedTracksFlow;

    public final ym.j1_2 subtitleState;

    public final ym.u0_2 subtitleStateFlow;

    public final SubtitlePlatformSource serviceRepo;

    public final SourceHolder settings;

    public final SubtitleParser tracksRepo;

    /**
     * The lists start empty and the state starts as NoSubtitleState, the same values loadSubtitles
     * resets to.
     */
    public SubtitleViewModel(SubtitlePlatformSource serviceRepo, SourceHolder settings, SubtitleParser tracksRepo) {
        this.serviceRepo = serviceRepo;
        this.settings = settings;
        this.tracksRepo = tracksRepo;
        kotlin.collections.x_2 emptyList = kotlin.collections.x_2.i;
        ym.j1_2 externalFlow = ym.n_2.c(emptyList);
        this.externalSubtitles = externalFlow;
        this.externalSubtitlesFlow = ym.n_2.g(externalFlow);
        ym.j1_2 embeddedFlow = ym.n_2.c(emptyList);
        this.embeddedSubtitles = embeddedFlow;
        this.embeddedSubtitlesFlow = ym.n_2.g(embeddedFlow);
        ym.j1_2 tracksFlow = ym.n_2.c(emptyList);
        this.selectedTracks = tracksFlow;
        this.selectedTracksFlow = ym.n_2.g(tracksFlow);
        ym.j1_2 stateFlow = ym.n_2.c(NoSubtitleState.INSTANCE);
        this.subtitleState = stateFlow;
        this.subtitleStateFlow = ym.n_2.g(stateFlow);
    }

    @Override
    public final void d() {
        vm.b2_2 job = this.loadJob;
        if (job != null) {
            job.q(null);
        }
    }
}
