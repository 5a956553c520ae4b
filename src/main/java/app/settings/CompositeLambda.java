package app.settings;

import android.graphics.RectF;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import app.compose.pipeline.SubtitleSource;
import app.compose.pipeline.SyncAllContinuation;

import androidx.compose.runtime.Composer;
import app.compose.runtime.RuntimeInternals;

import app.alignment.OffsetCalculator;
import app.coroutines.ActiveJob;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobNode;
import app.di.CompositeDataSourceFactory;
import app.di.RequestSnapshot;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.geometry.SizeSaver;
import app.graphics.Outline2;
import app.injection.KoinScope;
import app.input.ScopeHandle;
import app.internal.NullChecks;
import app.internal.RetryState;
import app.lang.KeyValuePair;
import kotlin.Unit;
import app.lang.UnreachableException;
import app.layout.BoxModifierScope;
import app.log.Logger2;
import app.mapping.ItemComparator;
import app.media.ContextHolder;
import app.mediasource.MediaSourceDisplay;
import app.mediasource.MediaSourceHolder;
import app.module.Screens;
import app.module.TabDestination;
import app.module.UserScreens;
import app.module2.CodecRecord;
import app.module2.DvConfigProbe;
import app.module2.MpvBackend;
import prefs.PreferenceSync;
import app.player.events.EventSubscription;
import app.player.events.PlayerEvent;
import app.ranges.IndexProgression;
import app.ranges.IndexRange;
import app.scopes.CoroutineScopeWrapper;
import app.scopes.ScopedChild;
import app.server2.ServerLambda;
import app.server3.Server;
import app.settings2.SettingKeys;
import app.sources.LayoutSource;
import app.support.ChannelCopier;
import app.tasks2.TaskLauncher;
import app.tasks2.TaskRegistry;
import app.theme2.TextComponents;
import app.tv.layout.TaskDispatcher;
import androidx.compose.ui.unit.LayoutDirection;
import app.unit.MeasureInput;
import app.unit.PackedSize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.jellyfin.sdk.model.api.MediaSourceInfo;

/**
 * Two-argument callback whose behaviour is chosen by kind. Each case casts captured and both
 * arguments to its own types, so a kind paired with the wrong captured object fails with
 * ClassCastException. Any kind outside 0 to 28 runs the default branch.
 */
public final class CompositeLambda implements Function2 {

    public final int kind;

    public final Object captured;

    /**
     * The first argument is ignored; only i2 selects the behaviour.
     */
    public CompositeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                BoxModifierScope boxModifierScope = (BoxModifierScope) this.captured;
                ((Integer) obj2).intValue();
                DiagnosticLogDialogs.applyScreenEffect(boxModifierScope, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ContextHolder contextHolder = (ContextHolder) this.captured;
                // Fold step over a coroutine context. The running count grows by one for each
                // element that matches the collector's context. A mismatch resets it to
                // Integer.MIN_VALUE, so after any mismatch the result stays far below a full-match
                // count.
                int iIntValue = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectorElement = contextHolder.context.get(key);
                // Jobs are compared by ancestry, not identity: an emission from a scoped child of
                // the collector's job still counts as a match.
                if (key == JobKey.INSTANCE) {
                    Job collectorJob = (Job) collectorElement;
                    Job emissionJob = (Job) element;
                    Job emissionParent = null;
                    // Walk up from the emitting job until the collector's job or a non-scoped job is reached
                    while (emissionJob != null) {
                        if (emissionJob == collectorJob || !(emissionJob instanceof ScopedChild)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        // A scoped job with no registry entry ends the walk with emissionParent
                        // left null.
                        JobNode jobNode = (JobNode) ActiveJob.registry.get((ScopedChild) emissionJob);
                        if (jobNode != null) {
                            emissionJob = jobNode.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    // Throws unless the walk stopped exactly on the collector's job. If both are
                    // null, the check passes.
                    if (emissionParent != collectorJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null job on both sides passes the check but does not add to the count.
                    if (collectorJob != null) {
                        iIntValue++;
                    }
                } else if (element != collectorElement) {
                    iIntValue = Integer.MIN_VALUE;
                } else {
                    iIntValue++;
                }
                return Integer.valueOf(iIntValue);
            case 2:
                OffsetCalculator offsetCalculator = (OffsetCalculator) this.captured;
                MeasureInput measureInput = (MeasureInput) obj;
                // The offset is calculated from origin 0L, using the measured size and the given
                // layout direction.
                return new PackedSize(offsetCalculator.calculate(0L, measureInput.size, (LayoutDirection) obj2));
            case 3:
                RetryState retryState = (RetryState) this.captured;
                ScopeHandle scopeHandle = (ScopeHandle) obj;
                SizeSaver sizeSaver = (SizeSaver) obj2;
                // The handle is released before the size is recorded in retryState.
                scopeHandle.release();
                retryState.lastSize = sizeSaver.size;
                return Unit.INSTANCE;
            case 4:
                SubtitleSource subtitleSource = (SubtitleSource) this.captured;
                // The launch is not awaited; true is returned as soon as the sync coroutine is
                // started.
                CoroutineLauncher.launch(subtitleSource.scope(), null, null, new SyncAllContinuation(subtitleSource, ((Float) obj).floatValue(), ((Float) obj2).floatValue(), null), 3);
                return true;
            case 9:
                Function1 function1 = (Function1) this.captured;
                // The second argument is cast to Unit and ignored; only obj is passed on.
                Unit unit = (Unit) obj2;
                function1.invoke(obj);
                return Unit.INSTANCE;
            case 10:
                ItemComparator itemComparator = (ItemComparator) this.captured;
                // Both rectangles are converted to outlines before being compared.
                return itemComparator.areEqual(Outline2.toOutline((RectF) obj), Outline2.toOutline((RectF) obj2));
            case 11:
                Server server = (Server) this.captured;
                Composer composer2 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    TextComponents.caption(server.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                TabDestination tab = (TabDestination) this.captured;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UserScreens.showUserName(tab, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 13:
                LayoutSource indexProvider = (LayoutSource) this.captured;
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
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
                NullChecks.checkParameter("url", url);
                NullChecks.checkParameter("cancelled", cancelled);
                // Returns null, without probing, when the cache factory is not a
                // CompositeDataSourceFactory.
                DataSource.Factory cacheDataSourceFactory = fragment.getCacheDataSourceFactory();
                CompositeDataSourceFactory compositeDataSourceFactory = cacheDataSourceFactory instanceof CompositeDataSourceFactory ? (CompositeDataSourceFactory) cacheDataSourceFactory : null;
                if (compositeDataSourceFactory == null) {
                    return null;
                }
                Uri uri = Uri.parse(url);
                RequestSnapshot headerSnapshot = compositeDataSourceFactory.requestSnapshot;
                NullChecks.checkNotNull(uri);
                DataSource dataSourceCreateForUri = compositeDataSourceFactory.createForUri(uri, headerSnapshot);
                // One 2 MiB buffer (2 * 1024 * 1024 bytes) holds everything read, so each probe
                // sees the data from the start of the file.
                byte[] bytes = new byte[2097152];
                CodecRecord codecRecordFindDvConfig;
                int iRead;
                boolean z2;
                try {
                    Map map = Collections.EMPTY_MAP;
                    // The request asks for at most 2097152 bytes from position 0, matching the
                    // buffer size.
                    dataSourceCreateForUri.open(new DataSpec(uri, 1, null, headerSnapshot.headers, 0L, 2097152, null, 0));
                    // Read in growing windows until a Dolby Vision config is found or the 2 MiB limit is reached
                    int i10 = 262144;
                    codecRecordFindDvConfig = null;
                    iRead = 0;
                    while (true) {
                        if (iRead < 2097152) {
                            if (((Boolean) cancelled.invoke()).booleanValue()) {
                                z2 = true;
                                break;
                            }
                            // Reads only up to the current window end. For example, with 100000
                            // bytes read and a window of 262144, at most 162144 more bytes are
                            // requested.
                            int iMin = dataSourceCreateForUri.read(bytes, iRead, Math.min(2097152 - iRead, i10 - iRead));
                            if (iMin != -1) {
                                iRead += iMin;
                                // A partial read keeps filling the same window; the probe runs
                                // only once the window is full.
                                if (iRead < i10) {
                                    continue;
                                }
                                codecRecordFindDvConfig = DvConfigProbe.findDvConfig(bytes, iRead);
                                if (codecRecordFindDvConfig == null) {
                                    // No config found: the window grows by 256 KiB. Windows end at
                                    // 262144, 524288 and so on up to 2097152, which allows at most
                                    // 8 probes.
                                    i10 = Math.min(2097152, i10 + 262144);
                                    continue;
                                }
                            }
                        }
                        // Reached at end of data (read returned -1), at the 2 MiB limit, or after
                        // a config was found.
                        z2 = false;
                        break;
                    }
                } finally {
                    try {
                        // The source is closed whether reading finished, was cancelled or threw. A
                        // failure in close is passed to AppUtils.wrapFailure.
                        CompositeDataSourceFactory.closeDataSource(dataSourceCreateForUri);
                    } catch (Throwable th) {
                        AppUtils.wrapFailure(th);
                    }
                }
                // Data read after the last full window has not been probed yet, so it is probed
                // once more here. This is skipped when cancelled.
                if (codecRecordFindDvConfig == null && !z2) {
                    codecRecordFindDvConfig = DvConfigProbe.findDvConfig(bytes, iRead);
                }
                Logger2 logger2 = Loggers.NOP;
                logger2.tag("EngineSwitch");
                logger2.logFormatted("[EngineProbe] event=DV_CONFIG bytes=%d found=%s container=%s compat=%s cancelled=%s", Integer.valueOf(iRead), Boolean.valueOf(codecRecordFindDvConfig != null), codecRecordFindDvConfig != null ? codecRecordFindDvConfig.container : "none", codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : "unknown", Boolean.valueOf(z2));
                // Returns the compatibility id of the found config, or null when none was found or
                // the probe was cancelled.
                return codecRecordFindDvConfig != null ? Integer.valueOf(codecRecordFindDvConfig.blCompatibilityId) : null;
            case 15:
                StartupToolbarFragment toolbarFragment = (StartupToolbarFragment) this.captured;
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (composer5.shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    boolean cZChanged = composer5.changed(toolbarFragment);
                    Object objRememberedValue = composer5.rememberedValue();
                    // Each callback is rebuilt only when toolbarFragment changed or no value has
                    // been remembered yet. Otherwise the remembered instance is reused across
                    // passes.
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
            case 16:
                MpvBackend backend = (MpvBackend) this.captured;
                String name = (String) obj;
                NullChecks.checkParameter("name", name);
                // The work is posted to backend.handler and runs later on that handler's thread;
                // this call returns before it runs.
                backend.handler.post(new androidx.emoji2.text.q_2(backend, name, obj2, 16));
                return Unit.INSTANCE;
            case 18:
                List list = (List) this.captured;
                CharSequence sequence2 = (CharSequence) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                NullChecks.checkParameter("$this$DelimitedRangesSequence", sequence2);
                KeyValuePair match;
                search:
                {
                    // With exactly one delimiter, a plain substring search is used instead of the
                    // per-position scan.
                    if (list.size() == 1) {
                        String strSingle = (String) kotlin.collections.r_2.q0(list);
                        int iIndexOf = kotlin.text.t_2.T0(sequence2, strSingle, iIntValue7, false, 4);
                        match = iIndexOf >= 0 ? new KeyValuePair(Integer.valueOf(iIndexOf), strSingle) : null;
                    } else {
                        // A negative start is clamped to 0.
                        int index = iIntValue7 >= 0 ? iIntValue7 : 0;
                        IndexProgression range = new IndexRange(index, sequence2.length(), 1);
                        int i11 = range.step;
                        int i12 = range.last;
                        // Both branches scan the same positions; they differ only in the
                        // region-match helper used for String and for other CharSequence values.
                        if (sequence2 instanceof String) {
                            if ((i11 > 0 && index <= i12) || (i11 < 0 && i12 <= index)) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String str2;
                                    String str3;
                                    // At each position, delimiters are tried in list order. The
                                    // earliest position wins, and within it the first listed
                                    // delimiter that matches. An empty list never matches.
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        str2 = (String) candidate;
                                        str3 = (String) sequence2;
                                    } while (!kotlin.text.a0_2.A0(0, index, str2.length(), str2, str3, false));
                                    String str4 = (String) candidate;
                                    if (str4 != null) {
                                        match = new KeyValuePair(Integer.valueOf(index), str4);
                                        break search;
                                    }
                                    if (index == i12) {
                                        break;
                                    }
                                    index += i11;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((i11 > 0 && index <= i12) || (i11 < 0 && i12 <= index)) {
                            while (true) {
                                Iterator it2 = list.iterator();
                                Object candidate2;
                                String str5;
                                do {
                                    if (!it2.hasNext()) {
                                        candidate2 = null;
                                        break;
                                    }
                                    candidate2 = it2.next();
                                    str5 = (String) candidate2;
                                } while (!kotlin.text.t_2.b1(str5, 0, sequence2, index, str5.length(), false));
                                String str6 = (String) candidate2;
                                if (str6 != null) {
                                    match = new KeyValuePair(Integer.valueOf(index), str6);
                                    break search;
                                }
                                if (index == i12) {
                                    break;
                                }
                                index += i11;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The match is turned into its start index paired with the matched delimiter's
                    // length.
                    return new KeyValuePair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;
            case 19:
                KoinScope koinScope = (KoinScope) this.captured;
                long lValue = ((Long) obj).longValue();
                int iIntValue8 = ((Integer) obj2).intValue();
                // Stores row and type in the private "image_repair" preferences. apply() writes in
                // the background and does not report failure.
                ChannelCopier.resolveContext(koinScope).getSharedPreferences("image_repair", 0).edit().putLong("row", lValue).putInt("type", iIntValue8).apply();
                return Unit.INSTANCE;
            case 22:
                TaskRegistry taskRegistry = (TaskRegistry) this.captured;
                ScopeHandle scopeHandle2 = (ScopeHandle) obj;
                taskRegistry.register(((SizeSaver) obj2).size);
                return Unit.INSTANCE;
            case 23:
                TaskLauncher taskLauncher = (TaskLauncher) this.captured;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                taskLauncher.launch(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer7);
                return Unit.INSTANCE;
            case 24:
                EventSubscription subscription = (EventSubscription) this.captured;
                Set changes = (Set) obj;
                PlayerEvent event = (PlayerEvent) obj2;
                // Lock-free append of the change set to subscription.listeners. The new value is
                // rebuilt from whatever the reference currently holds, so changes added
                // concurrently are kept.
                AtomicReference atomicReference = subscription.listeners;
                while (true) {
                    Object obj8 = atomicReference.get();
                    Collection collection;
                    if (obj8 == null) {
                        collection = (Collection) changes;
                    } else if (obj8 instanceof Set) {
                        // A single pending set becomes a list holding the older set first, then
                        // the new one.
                        collection = kotlin.collections.CollectionsKt.listOf(new Set[]{(Set) obj8, changes});
                    } else {
                        if (!(obj8 instanceof List)) {
                            RuntimeInternals.throwUnexpectedUseVoid("Unexpected notification");
                            throw new UnreachableException();
                        }
                        // An existing list gets the new set appended at the end.
                        collection = kotlin.collections.CollectionsKt.plus((Collection) obj8, kotlin.collections.CollectionsKt.listOf(changes));
                    }
                    do {
                        // The CAS is retried only while the reference still holds obj8. If another
                        // thread changed it, the outer loop rebuilds the collection from the new
                        // value.
                        if (atomicReference.compareAndSet(obj8, collection)) {
                            // Dispatch is requested only while the subscription is active; the
                            // change stays queued either way.
                            if (subscription.isActive()) {
                                subscription.dispatch.invoke(new TaskDispatcher(24, subscription));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj8);
                }
            case 25:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.captured;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // The current layout values are written to settings before loading, so the load
                // reads these values.
                browseGridFragment.settings.put(SettingKeys.ITEM_WIDTH, browseGridFragment.layout.size.width);
                browseGridFragment.settings.put(SettingKeys.ITEM_HEIGHT, browseGridFragment.layout.size.height);
                browseGridFragment.settings.put(SettingKeys.ITEM_SPACING, browseGridFragment.layout.spacing);
                browseGridFragment.settings.put(SettingKeys.COLUMN_COUNT, browseGridFragment.layout.columns);
                SettingKeys settingKeys = browseGridFragment.settings;
                settingKeys.getClass();
                return PreferenceSync.commit(settingKeys, continuation);
            case 26:
                MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) this.captured;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaSourceDisplay.show(mediaSourceInfo, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.captured;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                mediaSourceHolder.bind(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer9);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor used by every kind except the one set by the delegate constructor below.
     */
    public CompositeLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }
}
