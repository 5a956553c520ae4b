/*
 * Bundles several unrelated two-argument callbacks into one Function2 class: the kind field picks
 * which body invoke runs, and captured holds the one object that body works on. Each branch casts
 * captured and both arguments to its own types, so a kind must be paired with a matching captured
 * object and matching call arguments. The branches render a server caption, forward a value to a
 * function, post a player property change, save image-repair state, commit grid layout settings,
 * or probe a stream's first 2 MiB for a Dolby Vision configuration.
 */
package app.settings;




import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import app.module2.MpvBackend;
import prefs.PreferenceSync;
import app.server3.Server;
import app.settings2.SettingKeys;
import org.koin.android.ext.koin.ModuleExtKt;
import app.theme2.TextComponents;

import kotlin.coroutines.Continuation;

import com.garretec.tv.ui.browsing.BrowseGridFragment;



public final class CompositeLambda implements Function2 {

    /**
     * Selects the branch in invoke; values with no case fall to the default no-op.
     */
    public final int kind;

    /**
     * The single object each branch casts to its own type, such as a Server, MpvBackend or Koin
     * Scope.
     */
    public final Object captured;

    /**
     * The leading int is ignored and only the second becomes kind, so this constructor stores the
     * same fields as the two-argument one.
     */
    public CompositeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.focus.FocusRequester boxModifierScope = (androidx.compose.ui.focus.FocusRequester) this.captured;
                ((Integer) obj2).intValue();
                // Passes changed flags built by updateChangedFlags(7) instead of the ones that
                // arrived in obj2.
                DiagnosticLogDialogs.applyScreenEffect(boxModifierScope, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 9:
                // The second argument is cast to Unit but never used; only the first is forwarded
                // to the captured function.
                Function1 function1 = (Function1) this.captured;
                Unit unit = (Unit) obj2;
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 11:
                Server server = (Server) this.captured;
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                // The body runs unless the low two flag bits equal 2. For example, flags 6 give 6
                // & 3 = 2, so the composer may skip to the group end instead of redrawing.
                if (composer2.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    // Only server.name is supplied; the trailing bitmask marks the other
                    // parameters as defaulted.
                    TextComponents.caption(server.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                com.garretec.tv.ui.player.local.LocalVideoPlayerFragment fragment = (com.garretec.tv.ui.player.local.LocalVideoPlayerFragment) this.captured;
                String url = (String) obj;
                kotlin.jvm.functions.Function0 cancelled = (kotlin.jvm.functions.Function0) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelled, "cancelled");
                androidx.media3.datasource.DataSource.Factory cacheDataSourceFactory = fragment.getCacheDataSourceFactory();
                app.di.CompositeDataSourceFactory compositeDataSourceFactory = cacheDataSourceFactory instanceof app.di.CompositeDataSourceFactory ? (app.di.CompositeDataSourceFactory) cacheDataSourceFactory : null;
                // Without the composite factory nothing is read and the result is null, the same
                // as finding no configuration.
                if (compositeDataSourceFactory == null) {
                    return null;
                }
                android.net.Uri uri = android.net.Uri.parse(url);
                app.di.RequestSnapshot headerSnapshot = compositeDataSourceFactory.requestSnapshot;
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                androidx.media3.datasource.DataSource dataSourceCreateForUri = compositeDataSourceFactory.createForUri(uri, headerSnapshot);
                // One buffer holds everything read, so each probe scans from the start of the
                // stream.
                byte[] bytes = new byte[2097152];
                app.module2.CodecRecord codecRecordFindDvConfig;
                int iRead;
                boolean z2;
                try {
                    dataSourceCreateForUri.open(new androidx.media3.datasource.DataSpec.Builder().setUri(uri).setHttpRequestHeaders(headerSnapshot.headers).setPosition(0L).setLength(2097152).build());
                    // Read in growing windows until a Dolby Vision config is found or the 2 MiB limit is reached
                    int i10 = 262144;
                    codecRecordFindDvConfig = null;
                    iRead = 0;
                    while (true) {
                        if (iRead < 2097152) {
                            // Cancellation is checked before each read; a cancelled probe skips
                            // the final scan and reports null.
                            if (((Boolean) cancelled.invoke()).booleanValue()) {
                                z2 = true;
                                break;
                            }
                            // Each read stops at the current window or the 2 MiB cap, whichever is
                            // nearer.
                            int iMin = dataSourceCreateForUri.read(bytes, iRead, Math.min(2097152 - iRead, i10 - iRead));
                            // A -1 (end of stream) leaves the loop uncancelled, so the scan after
                            // the loop covers the partial data.
                            if (iMin != -1) {
                                iRead += iMin;
                                if (iRead < i10) {
                                    continue;
                                }
                                // Scans the whole prefix each time a window fills. For example, a
                                // 600 KiB stream fills the 256 KiB and 512 KiB windows without a
                                // match, the window grows to 768 KiB, the stream ends at 600 KiB,
                                // and the scan after the loop checks those 600 KiB.
                                codecRecordFindDvConfig = app.module2.DvConfigProbe.findDvConfig(bytes, iRead);
                                if (codecRecordFindDvConfig == null) {
                                    i10 = Math.min(2097152, i10 + 262144);
                                    continue;
                                }
                            }
                        }
                        // Reached on end of stream, on a match, or once 2 MiB has been read.
                        z2 = false;
                        break;
                    }
                } catch (java.io.IOException e) {
                    // Open and read failures escape as UncheckedIOException, since invoke cannot
                    // declare IOException.
                    throw new java.io.UncheckedIOException(e);
                } finally {
                    // The source is closed even after a failure or cancellation; a close error
                    // goes to wrapFailure instead of replacing the result.
                    try {
                        app.di.CompositeDataSourceFactory.closeDataSource(dataSourceCreateForUri);
                    } catch (Throwable th) {
                        app.util2.AppUtils.wrapFailure(th);
                    }
                }
                // Covers streams that ended before the current window filled.
                if (codecRecordFindDvConfig == null && !z2) {
                    codecRecordFindDvConfig = app.module2.DvConfigProbe.findDvConfig(bytes, iRead);
                }
                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.tag("EngineSwitch");
                logger2.d("[EngineProbe] event=DV_CONFIG bytes=%d found=%s container=%s compat=%s cancelled=%s", Integer.valueOf(iRead), Boolean.valueOf(codecRecordFindDvConfig != null), codecRecordFindDvConfig != null ? codecRecordFindDvConfig.container : "none", codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : "unknown", Boolean.valueOf(z2));
                // Yields the base-layer compatibility id, or null when no config was found or the
                // probe was cancelled.
                return codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : null;
            case 16:
                MpvBackend backend = (MpvBackend) this.captured;
                String name = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                // Posting moves the property change onto the backend handler's thread instead of
                // handling it on the caller's.
                backend.handler.post(new androidx.emoji2.text.MpvPropertyChangeRunnable(backend, name, obj2, 16));
                return Unit.INSTANCE;
            case 19:
                Scope koinScope = (Scope) this.captured;
                long lValue = ((Long) obj).longValue();
                int iIntValue8 = ((Integer) obj2).intValue();
                // apply() writes asynchronously: the new row and type are visible in memory at
                // once, but the disk write may lag.
                ModuleExtKt.androidContext(koinScope).getSharedPreferences("image_repair", 0).edit().putLong("row", lValue).putInt("type", iIntValue8).apply();
                return Unit.INSTANCE;
            case 25:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.captured;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                browseGridFragment.settings.put(SettingKeys.ITEM_WIDTH, browseGridFragment.layout.size.width);
                browseGridFragment.settings.put(SettingKeys.ITEM_HEIGHT, browseGridFragment.layout.size.height);
                browseGridFragment.settings.put(SettingKeys.ITEM_SPACING, browseGridFragment.layout.spacing);
                browseGridFragment.settings.put(SettingKeys.COLUMN_COUNT, browseGridFragment.layout.columns);
                SettingKeys settingKeys = browseGridFragment.settings;
                settingKeys.getClass();
                // Returns whatever the suspending commit returns, so this branch may suspend; the
                // four puts come first so that the commit includes them.
                return PreferenceSync.commit(settingKeys, continuation);
            default:
                // Any other kind does nothing and returns Unit.
                return Unit.INSTANCE;
        }
    }

    public CompositeLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }
}
