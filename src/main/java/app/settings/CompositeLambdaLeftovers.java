/*
 * Bodies that stood in CompositeLambda.invoke under kinds that no project file constructs (the project builds it
 * with kinds 0, 11, 16, 19 and 25): kind 2 (an offset calculation), 3 and
 * 22 (task and retry registrations), 4 (a subtitle source sync), 10 (an outline comparison), 12 (the toolbar's
 * user name), 13 (the toolbar section that app/module/Toolbar.kt renders itself), 14 (the player's stream probe,
 * since back in CompositeLambda, which the player fragment builds with it), 15 (the startup toolbar), 23 (a task launcher), 24 (a player event subscription), 26 and 27 (the media source
 * display), with the imports only they use, moved here verbatim (NOTES 22). They stand on classes the tree lacks.
 * Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.graphics.RectF;
import android.net.Uri;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import app.compose.pipeline.SubtitleSource;
import app.compose.pipeline.SyncAllContinuation;
import app.compose.runtime.RuntimeInternals;
import app.alignment.OffsetCalculator;
import app.coroutines.CoroutineLauncher;
import app.di.CompositeDataSourceFactory;
import app.di.RequestSnapshot;
import kotlin.jvm.functions.Function0;
import app.geometry.SizeSaver;
import app.graphics.Outline2;
import app.input.ScopeHandle;
import app.internal.RetryState;
import app.lang.UnreachableException;
import app.log.Logger2;
import app.mapping.ItemComparator;
import app.mediasource.MediaSourceDisplay;
import app.mediasource.MediaSourceHolder;
import app.module.Screens;
import app.module.TabDestination;
import app.module.UserScreens;
import app.module2.CodecRecord;
import app.module2.DvConfigProbe;
import app.player.events.EventSubscription;
import app.player.events.PlayerEvent;
import app.scopes.CoroutineScopeWrapper;
import app.server2.ServerLambda;
import app.sources.LayoutSource;
import app.tasks2.TaskLauncher;
import app.tasks2.TaskRegistry;
import app.tv.layout.TaskDispatcher;
import androidx.compose.ui.unit.LayoutDirection;
import app.unit.MeasureInput;
import app.unit.PackedSize;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.jellyfin.sdk.model.api.MediaSourceInfo;

            /**
             * Runs more cases of CompositeLambda.invoke: each casts the captured field to its
             * subject, and obj and obj2 to the types that kind expects. Most cases forward
             * directly to a single call. The composable cases take a Composer and a flags integer,
             * and either check shouldExecute or pass fixed changed flags. The longer cases are
             * kind 14 and kind 24. Kind 14 reads the start of a media URL in growing windows and
             * searches it for a DV config. Kind 24 adds a change set to a subscription's pending
             * value with a compare-and-set loop, then asks the subscription to dispatch.
             */
            case 2:
                OffsetCalculator offsetCalculator = (OffsetCalculator) this.captured;
                MeasureInput measureInput = (MeasureInput) obj;
                /**
                 * The offset is computed from a zero starting value, the input's size and the
                 * layout direction in obj2, and then wrapped in a PackedSize.
                 */
                return new PackedSize(offsetCalculator.calculate(0L, measureInput.size, (LayoutDirection) obj2));
            case 3:
                RetryState retryState = (RetryState) this.captured;
                ScopeHandle scopeHandle = (ScopeHandle) obj;
                SizeSaver sizeSaver = (SizeSaver) obj2;
                /**
                 * The scope handle is released before the retry state records the saved size.
                 */
                scopeHandle.release();
                retryState.lastSize = sizeSaver.size;
                return Unit.INSTANCE;
            case 4:
                SubtitleSource subtitleSource = (SubtitleSource) this.captured;
                /**
                 * The sync runs in a coroutine started on the source's scope, so the case returns
                 * true at once without waiting for it.
                 */
                CoroutineLauncher.launch(subtitleSource.scope(), null, null, new SyncAllContinuation(subtitleSource, ((Float) obj).floatValue(), ((Float) obj2).floatValue(), null), 3);
                return true;
            case 10:
                ItemComparator itemComparator = (ItemComparator) this.captured;
                /**
                 * Both rectangles are turned into outlines, and the comparator's result is
                 * returned as is.
                 */
                return itemComparator.areEqual(Outline2.toOutline((RectF) obj), Outline2.toOutline((RectF) obj2));
            case 12:
                TabDestination tab = (TabDestination) this.captured;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                /**
                 * Renders the user name for the captured tab.
                 */
                UserScreens.showUserName(tab, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 13:
                LayoutSource indexProvider = (LayoutSource) this.captured;
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                /**
                 * The content is emitted only when the composer reports work; otherwise the group
                 * is skipped.
                 */
                if (composer4.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    // The body is a ComposeLambda of kind 7 around the index provider, remembered
                    // by rememberComposableLambda.
                    Screens.showContent(null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1267758786, true, new ComposeLambda(7, indexProvider), composer4, 54), composer4, 48, 1);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) this.captured;
                String url = (String) obj;
                Function0 cancelled = (Function0) obj2;
                CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
                /**
                 * Both arguments are checked for null before any I/O starts.
                 */
                NullChecks.checkParameter("url", url);
                NullChecks.checkParameter("cancelled", cancelled);
                DataSource.Factory cacheDataSourceFactory = fragment.getCacheDataSourceFactory();
                /**
                 * When the cache factory is not a CompositeDataSourceFactory, nothing is read and
                 * null is returned.
                 */
                CompositeDataSourceFactory compositeDataSourceFactory = cacheDataSourceFactory instanceof CompositeDataSourceFactory ? (CompositeDataSourceFactory) cacheDataSourceFactory : null;
                if (compositeDataSourceFactory == null) {
                    return null;
                }
                Uri uri = Uri.parse(url);
                RequestSnapshot headerSnapshot = compositeDataSourceFactory.requestSnapshot;
                NullChecks.checkNotNull(uri);
                /**
                 * The source is created with the factory's request snapshot, so the probe sends
                 * the same headers.
                 */
                DataSource dataSourceCreateForUri = compositeDataSourceFactory.createForUri(uri, headerSnapshot);
                /**
                 * One 2 MiB buffer collects all bytes read, and every probe scans it from offset
                 * 0.
                 */
                byte[] bytes = new byte[2097152];
                CodecRecord codecRecordFindDvConfig;
                int iRead;
                boolean z2;
                try {
                    Map map = Collections.EMPTY_MAP;
                    // The open request carries the snapshot's headers, with the buffer size as its
                    // limit.
                    dataSourceCreateForUri.open(new DataSpec(uri, 1, null, headerSnapshot.headers, 0L, 2097152, null, 0));
                    // Read in growing windows until a Dolby Vision config is found or the 2 MiB limit is reached
                    int i10 = 262144;
                    codecRecordFindDvConfig = null;
                    iRead = 0;
                    while (true) {
                        if (iRead < 2097152) {
                            // Cancellation is checked before each read. It sets z2 and stops
                            // reading, and the probe after the loop then does not run.
                            if (((Boolean) cancelled.invoke()).booleanValue()) {
                                z2 = true;
                                break;
                            }
                            // A read never goes past the current window or the buffer. Example:
                            // with 100000 bytes already read and a 262144 window, it asks for at
                            // most 162144 bytes.
                            int iMin = dataSourceCreateForUri.read(bytes, iRead, Math.min(2097152 - iRead, i10 - iRead));
                            // A result of -1 means the end of input and leaves the loop with z2
                            // false.
                            if (iMin != -1) {
                                iRead += iMin;
                                // Reading continues until the window is full; only then is the
                                // buffer probed.
                                if (iRead < i10) {
                                    continue;
                                }
                                codecRecordFindDvConfig = DvConfigProbe.findDvConfig(bytes, iRead);
                                if (codecRecordFindDvConfig == null) {
                                    // Without a match, the window grows by 256 KiB (262144, then
                                    // 524288, and so on) up to 2097152, so the loop probes at most
                                    // eight times.
                                    i10 = Math.min(2097152, i10 + 262144);
                                    continue;
                                }
                            }
                        }
                        // The loop ends here at end of input, when the buffer is full, or after a
                        // config is found.
                        z2 = false;
                        break;
                    }
                } finally {
                    try {
                        // The source is closed whether the loop ends normally or throws, and a
                        // failure on close goes to wrapFailure.
                        CompositeDataSourceFactory.closeDataSource(dataSourceCreateForUri);
                    } catch (Throwable th) {
                        AppUtils.wrapFailure(th);
                    }
                }
                /**
                 * One last probe covers a stream that ends before the window fills. Example: a
                 * 100000-byte file never reaches 262144, so it is only scanned here.
                 */
                if (codecRecordFindDvConfig == null && !z2) {
                    codecRecordFindDvConfig = DvConfigProbe.findDvConfig(bytes, iRead);
                }
                /**
                 * The result is logged under the EngineSwitch tag through the NOP logger, with
                 * placeholders for values that are missing.
                 */
                Logger2 logger2 = Loggers.NOP;
                logger2.tag("EngineSwitch");
                logger2.logFormatted("[EngineProbe] event=DV_CONFIG bytes=%d found=%s container=%s compat=%s cancelled=%s", Integer.valueOf(iRead), Boolean.valueOf(codecRecordFindDvConfig != null), codecRecordFindDvConfig != null ? codecRecordFindDvConfig.container : "none", codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : "unknown", Boolean.valueOf(z2));
                /**
                 * Returns the base-layer compatibility id, or null when no config was found or the
                 * probe was cancelled.
                 */
                return codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : null;
            case 15:
                StartupToolbarFragment toolbarFragment = (StartupToolbarFragment) this.captured;
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                /**
                 * When the composer reports no work, the remembered callbacks are left untouched
                 * and the group is skipped.
                 */
                if (composer5.shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    boolean cZChanged = composer5.changed(toolbarFragment);
                    Object objRememberedValue = composer5.rememberedValue();
                    // Each ServerLambda, of kind 0 or kind 1, is rebuilt only when the fragment
                    // changes; otherwise the remembered one is reused.
                    if (cZChanged || objRememberedValue == composerEmptyMarker) {
                        objRememberedValue = new ServerLambda(toolbarFragment, 0);
                        composer5.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    boolean cZChanged2 = composer5.changed(toolbarFragment);
                    Object objRememberedValue2 = composer5.rememberedValue();
                    if (cZChanged2 || objRememberedValue2 == composerEmptyMarker) {
                        objRememberedValue2 = new ServerLambda(toolbarFragment, 1);
                        composer5.updateRememberedValue(objRememberedValue2);
                    }
                    UserScreens.showHelpSettingsBar(function0, (Function0) objRememberedValue2, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                TaskRegistry taskRegistry = (TaskRegistry) this.captured;
                ScopeHandle scopeHandle2 = (ScopeHandle) obj;
                /**
                 * Only the size carried by the saver is registered.
                 */
                taskRegistry.register(((SizeSaver) obj2).size);
                return Unit.INSTANCE;
            case 23:
                TaskLauncher taskLauncher = (TaskLauncher) this.captured;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                /**
                 * The launcher is called with fixed changed flags and the composer in obj.
                 */
                taskLauncher.launch(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer7);
                return Unit.INSTANCE;
            case 24:
                EventSubscription subscription = (EventSubscription) this.captured;
                Set changes = (Set) obj;
                PlayerEvent event = (PlayerEvent) obj2;
                AtomicReference atomicReference = subscription.listeners;
                while (true) {
                    // The pending value is null (nothing pending), one Set, or a List of sets.
                    Object obj8 = atomicReference.get();
                    Collection collection;
                    if (obj8 == null) {
                        // With nothing pending, the new set on its own becomes the pending value.
                        collection = (Collection) changes;
                    } else if (obj8 instanceof Set) {
                        // With one set already pending, the value becomes a two-element list
                        // holding the old set and then the new one.
                        collection = kotlin.collections.CollectionsKt.listOf(new Set[]{(Set) obj8, changes});
                    } else {
                        if (!(obj8 instanceof List)) {
                            // Any other pending type raises an error instead of being overwritten.
                            RuntimeInternals.throwUnexpectedUseVoid("Unexpected notification");
                            throw new UnreachableException();
                        }
                        // An existing list is not changed; a new list with the new set appended
                        // takes its place.
                        collection = kotlin.collections.CollectionsKt.plus((Collection) obj8, kotlin.collections.CollectionsKt.listOf(changes));
                    }
                    do {
                        // Dispatch is requested only after the compare-and-set succeeds, and only
                        // while the subscription is active.
                        if (atomicReference.compareAndSet(obj8, collection)) {
                            if (subscription.isActive()) {
                                subscription.dispatch.invoke(new TaskDispatcher(24, subscription));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj8);
                }
            case 26:
                MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) this.captured;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                /**
                 * Shows the captured media source with fixed changed flags; the flags in obj2 are
                 * unboxed but not used.
                 */
                MediaSourceDisplay.show(mediaSourceInfo, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.captured;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                /**
                 * Binds the holder with fixed changed flags and the composer in obj.
                 */
                mediaSourceHolder.bind(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer9);
                return Unit.INSTANCE;
