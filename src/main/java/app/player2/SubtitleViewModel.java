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
public final class SubtitleViewModel extends androidx.lifecycle.d1_2 {
    public Uri uri;
    public final SubtitleExtensions repository;
    public final RemoteSourceHolder settings;
    public final SubtitleFile sessionFactory;
    public wm.j2_2 loadJob;

    public final zm.i1_2 externalSubsState;
    public final zm.t0_2 externalSubs;

    public final zm.i1_2 embeddedSubsState;
    public final zm.t0_2 embeddedSubs;

    public final zm.i1_2 trackState;
    public final zm.t0_2 tracks;

    public final zm.i1_2 sessionState;
    public final zm.t0_2 session;

    public SubtitleViewModel(SubtitleExtensions subtitleExtensions, RemoteSourceHolder remoteSourceHolder, SubtitleFile subtitleFile) {
        this.repository = subtitleExtensions;
        this.settings = remoteSourceHolder;
        this.sessionFactory = subtitleFile;

        kotlin.collections.w_2 empty = kotlin.collections.w_2.i;
        this.externalSubsState = zm.m_2.c(empty);
        this.externalSubs = zm.m_2.g(this.externalSubsState);

        this.embeddedSubsState = zm.m_2.c(empty);
        this.embeddedSubs = zm.m_2.g(this.embeddedSubsState);

        zm.i1_2 create = zm.m_2.c(empty);
        this.trackState = create;
        this.tracks = zm.m_2.g(create);

        // Session starts in PlaceholderState and every list starts empty.
        Object placeholderState = PlaceholderState.INSTANCE;
        zm.i1_2 create2 = zm.m_2.c(placeholderState);
        this.sessionState = create2;
        this.session = zm.m_2.g(create2);
    }

    public static androidx.media3.common.c2_2 withExternalSubtitles(androidx.media3.common.c2_2 mediaItem, List<SubtitleInfo> externalSubs) {
        Intrinsics.checkNotNullParameter(externalSubs, "externalSubs");
        ArrayList subConfigs = new ArrayList<>(kotlin.collections.s_2.A(externalSubs, 10));
        for (SubtitleInfo info : externalSubs) {
            String language = info.language;
            String name = info.name;
            if (language == null) {
                // The fallback is used only for the id; the config below still gets the raw,
                // possibly null, language.
                language = "und";
            }
            // For language "eng" and name "Movie" the id is "EXT:eng:Movie".
            String id = a4.c_2.j("EXT:", language, ":", name);
            androidx.media3.common.a2_2 builder = new androidx.media3.common.a2_2(info.uri);
            builder.g = id;
            builder.b = androidx.media3.common.l2_2.m(info.mimeType);
            builder.c = info.language;
            builder.f = name;
            builder.d = 1;

            androidx.media3.common.b2_2 subConfig = new androidx.media3.common.b2_2(builder);
            subConfigs.add(subConfig);
        }
        Timber.d(b0.h_2.f(subConfigs.size(), "[HotUpdate] Building MediaItem with ", " external configs."));
        androidx.media3.common.p1_2 builderB = mediaItem.a();
        // The built list is assigned to this field of the copy, so configs already stored there
        // are replaced.
        builderB.h = com.google.common.collect.p0_2.p(subConfigs);

        return builderB.a();
    }

    @Override
    public final void d() {
        wm.b2_2 activeJob = this.loadJob;
        if (activeJob != null) {
            activeJob.q(null);
        }
    }

    public final void addExternalSubtitles(List<SubtitleInfo> list) {
        // Existing entries come first, so on a duplicate the entry already held wins over the new
        // one.
        ArrayList l0 = kotlin.collections.r_2.l0((Collection) this.externalSubsState.getValue(), list);
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : l0) {
            // First pass drops entries whose uri string repeats; uri must not be null here.
            if (hashSet.add(((SubtitleInfo) obj).uri.toString())) {
                arrayList.add(obj);
            }
        }
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            SubtitleInfo subtitleInfo = (SubtitleInfo) obj2;
            // Second pass drops entries with the same name and language; a null language becomes
            // the text null, so "A" with no language keys as A|null.
            if (hashSet2.add(subtitleInfo.name + "|" + subtitleInfo.language)) {
                arrayList2.add(obj2);
            }
        }
        zm.i1_2 mutableStateFlow = this.externalSubsState;
        mutableStateFlow.getClass();
        mutableStateFlow.q(null, arrayList2);
    }

    public final void addEmbeddedSubtitles(List<SubtitleInfo> list) {
        // Same two-pass rules as for external subtitles, applied to the embedded list only.
        ArrayList l0 = kotlin.collections.r_2.l0((Collection) this.embeddedSubsState.getValue(), list);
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
        zm.i1_2 mutableStateFlow = this.embeddedSubsState;
        mutableStateFlow.getClass();
        mutableStateFlow.q(null, arrayList2);
    }

    public final void setUri(boolean forceRefresh, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // An equal uri returns early, so forceRefresh only has an effect when the uri changes.
        if (uri.equals(this.uri)) {
            return;
        }
        // External subs, tracks and session are reset, but embedded subs are kept across uri
        // changes.
        this.uri = uri;
        zm.i1_2 mutableStateFlow = this.externalSubsState;
        mutableStateFlow.getClass();
        kotlin.collections.w_2 empty = kotlin.collections.w_2.i;
        mutableStateFlow.q(null, empty);
        zm.i1_2 mutableStateFlow2 = this.trackState;
        mutableStateFlow2.getClass();
        mutableStateFlow2.q(null, empty);
        zm.i1_2 mutableStateFlow3 = this.sessionState;
        mutableStateFlow3.getClass();
        mutableStateFlow3.q(null, PlaceholderState.INSTANCE);
        wm.b2_2 activeJob = this.loadJob;
        if (activeJob != null) {
            activeJob.q(null);
        }
        // The new job replaces loadJob, so only the latest uri's job stays referenced.
        this.loadJob = wm.i0_2.p(androidx.lifecycle.x0_2.j(this), null, null, new androidx.room.u1_2(uri, this, forceRefresh, null), 3);
    }

    public final void setSessionState(SessionState state) {
        // Logs only the simple class name of the new state.
        Timber.i("[SubtitleSession] State Changed: ".concat(state.getClass().getSimpleName()));
        zm.i1_2 stateFlow = this.sessionState;
        stateFlow.getClass();
        stateFlow.q(null, state);
    }
}
