/*
 * Function0 that looks up one dependency in the player fragment's Koin scope, with the class
 * chosen by the index given at construction. Every invoke performs a new lookup by Kotlin class,
 * with null for both the qualifier and the parameters. The resolver keeps no result, so repeated
 * calls repeat the lookup unless the caller holds the value. Index 22, and any index outside 0 to
 * 22, returns the fragment itself instead of a looked-up object.
 */
package app.player2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import app.settings2.ConfigService;
import app.melnenia.PlaybackHistoryDao;
import app.melnenia.ProgressSyncState;
import di.KoinScopes;
import app.emby.EmbyDetailRepo;
import app.emby.EmbyUaModeStore;
import kotlin.jvm.functions.Function0;
import http.HttpClient;
import app.media.image.ImageLoader;
import kotlin.jvm.internal.Reflection;
import media.MediaRepository;
import app.module2.InputResolver;
import app.progress.sync.ProgressSyncManager;
import app.segment.store.SegmentStore;
import app.smb.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.subtitle.OpenSubtitlesClient;
import app.media.sync.CredentialStore;
import app.media.sync.DanmakuPrefs;
import sync.MediaFetcher;
import app.media.sync.MediaSourceStore;
import app.media.sync.RemoteApi;
import app.media.sync.SubtitleAppearanceStore;
import tmdb.TmdbService;

/**
 * Resolves the player fragment's dependencies from its Koin scope, selected by index.
 */
public final class ServiceResolver implements Function0 {

    /**
     * The meaning of each number lives only in the switch in invoke, so renumbering a case changes
     * what every resolver built with that index returns.
     */
    public final int type;
    /**
     * Serves both as the source of the Koin scope and as the value returned for 22 and unknown
     * indices.
     */
    public final LocalVideoPlayerFragment fragment;

    public ServiceResolver(LocalVideoPlayerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each case first obtains the fragment's scope and then asks it for one class. For
        // example, new ServiceResolver(fragment, 0).invoke() asks for SmbConnectionPool, and index
        // 21 asks for OpenSubtitlesClient.
        switch (type) {
            case 0: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(SmbConnectionPool.class), null, null);
            case 1: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(SmbConfigResolver.class), null, null);
            case 2: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 3: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(ProgressSyncState.class), null, null);
            case 4: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(EmbyUaModeStore.class), null, null);
            case 5: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(InputResolver.class), null, null);
            case 6: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(CredentialStore.class), null, null);
            case 7: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
            case 8: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null);
            case 9: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(ProgressSyncManager.class), null, null);
            case 10: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(MediaRepository.class), null, null);
            case 11: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(SegmentStore.class), null, null);
            case 12: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(MediaFetcher.class), null, null);
            case 13: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(TmdbService.class), null, null);
            case 14: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(androidx.media3.datasource.i_2.a_2.class), null, null);
            case 15: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(ConfigService.class), null, null);
            case 16: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(HttpClient.class), null, null);
            case 17: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(RemoteApi.class), null, null);
            case 18: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(EmbyDetailRepo.class), null, null);
            case 19: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(DanmakuPrefs.class), null, null);
            case 20: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(SubtitleAppearanceStore.class), null, null);
            case 21: return KoinScopes.getKoinScope(fragment).get(Reflection.factory.getOrCreateKotlinClass(OpenSubtitlesClient.class), null, null);
            // Unknown indices, such as -1 or 23, fall through to the fragment rather than failing,
            // so a wrong index shows up later as a cast error in the caller.
            case 22: return fragment;
            default: return fragment;
        }
    }
}
