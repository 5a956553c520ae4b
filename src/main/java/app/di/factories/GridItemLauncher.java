package app.di.factories;

import app.playback.PlaybackLauncher;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The item launcher that the browse grid, the details screen and the item callbacks get from Koin
 * (app/di/DefinitionLambda builds it with no arguments). Written from its callers: the callbacks of
 * app/di/factories (ItemActionHandler, ItemQueueCallback) read the playback launcher and the item
 * dialog helper (the item action handler, app.media5.ItemActionHandler) through it, resolved from Koin
 * on first use. The card click (open), which app/task/ItemClickDispatcher calls, has no body in the
 * tree yet.
 */
public final class GridItemLauncher {
    public final Lazy playbackLauncher = KoinJavaComponent.inject(PlaybackLauncher.class);
    public final Lazy itemDialogHelper = KoinJavaComponent.inject(app.media5.ItemActionHandler.class);
}
