/*
 * Packs many small zero-argument producers into one Supplier: get() switches on the fixed variant
 * and casts captured to whatever type that branch needs, so a mismatched pair fails with
 * ClassCastException on the first call. Some branches return captured unchanged or read a value
 * from it. Others build a new object on every call, such as a serializer, a fully configured media
 * player, a memory cache manager, or loaders and repositories. The rest run a side effect such as
 * closing, cancelling or notifying and return Unit.INSTANCE. Nothing is cached between calls, so
 * each get() repeats its work, and any variant no case matches, negatives included, falls to the
 * display lookup in default.
 */
package app.measure;

import app.channelsync.ReasoningService;
import app.coroutine.PanelController;
import app.connection.ActionCallback;
import app.core.DynamicDelegate;
import app.media.support.HeadersInterceptor;
import app.media.support.LogSource;
import app.media.support.ProgressTracker;
import app.media.support.RequestSource;
import app.media3.ImageCache;
import app.model.ConfigNode;
import app.model.DescriptorKinds;
import app.model.PolymorphicDescriptor;
import app.model.PolymorphicSerializer;
import app.playback3.DolbyVisionVideoRenderer;
import app.playback3.PlayerAnalytics;
import app.playback3.PlayerEventListener;
import app.playback3.PlayerRenderersFactory;
import app.playback3.PlayerSetup;
import app.providers.ItemDisplayOptions;
import app.remote.LocalMediaRepositoryImpl;
import app.scraper.TmdbScraper;
import app.text.saver.AnnotatedText;
import app.viewmodel.ValueHolder;
import app.viewmodel.ValueResolver;
import app.viewmodel.ViewModelOwner;
import painter.DrawableCallbackAdapter;
import painter.DrawablePainter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.e4_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.e0_2;
import androidx.media3.common.c4_2;
import androidx.media3.common.d4_2;
import androidx.media3.exoplayer.a0_2;
import androidx.media3.exoplayer.m0_2;
import androidx.media3.exoplayer.m2_2;
import androidx.media3.exoplayer.source.v_2;
import androidx.media3.exoplayer.z_2;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.DestinationFragmentView;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader;

import collection.ListenerTable;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import state.ReasoningSession;
import state.SelectionHandle;

import requests.RequestOwner;
import requests.ResourceHolder;

import org.slf4j.Logger;

import typechecks.ClassTypeChecks;

import sets.FetchItemDetailContinuation;

import kotlin.jvm.functions.Function1;
import functions.Supplier;

import internals.Holder;
import kotlin.jvm.internal.Intrinsics;

import io.ResourceCloser;

import descriptors.DescriptorBuilder;

import base.Lazy2;
import base.Pair2;
import kotlin.Unit;

import calls.HttpCall;

import types.KClassTypeInfo;

import bundles.CrashReporter;

import selection.SelectionState;

import units.TimeSource;
import units.TimeValue;

import cache.CacheAdmissionPolicy;
import cache.CacheBudget;
import cache.CacheManager;

import timber.log.Timber;

import client.ClientEngine;

import codec.CodecAdapter;

import observation.ScopeMap;
import observation.StateObserver;

import tmdb.TmdbService;

public final class ProviderFactory implements Supplier {
    /**
     * Chooses the branch in get(); it is set once in the constructor and never changed, so an
     * instance always behaves the same way.
     */
    public final int variant;
    /**
     * Input for the chosen branch; its runtime type must match the cast in that branch, e.g.
     * variant 9 needs a PlayerSetup and variant 16 a RequestOwner.
     */
    public final Object captured;

    public ProviderFactory(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return (SizeSpec) this.captured;
            case 1:
                // Builds the image directory under the app's private files dir; mkdirs() is tried
                // only when the path is missing and its boolean result is ignored, so the File is
                // returned even if creation failed.
                File file = new File(((ImageCache) this.captured).context.getFilesDir(), "tmdb_images");
                if (!file.exists()) {
                    file.mkdirs();
                }
                return file;
            case 2:
                KClassTypeInfo kClassTypeInfo = (KClassTypeInfo) this.captured;
                // The descriptor gets no child elements (an empty ConfigNode array) and a callback
                // built around the same type info; the serializer below pairs it with the base
                // class.
                PolymorphicDescriptor descriptor = DescriptorBuilder.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKinds.OPEN, new ConfigNode[0], new ActionCallback(16, kClassTypeInfo));
                kotlin.reflect.d_2 baseClass = kClassTypeInfo.baseClass;
                // baseClass must be non-null before it goes into the serializer.
                Intrinsics.checkNamedNotNull("context", baseClass);
                return new PolymorphicSerializer(descriptor, baseClass);
            case 3:
                // Reads only index 0; an empty list throws IndexOutOfBoundsException from
                // ArrayList.get.
                return ((kotlin.reflect.r_2) ((ArrayList) this.captured).get(0)).b();
            case 4:
                return (AnnotatedText) this.captured;
            case 5:
                return ((SelectionHandle) this.captured).current();
            case 6:
                // A new session is created on every call, starting at 0.0f.
                return new ReasoningSession((ReasoningService) this.captured, 0.0f);
            case 7:
                // Wraps the source's current value in a fresh TimeValue, so each call samples the
                // source again.
                return new TimeValue(((TimeSource) this.captured).value());
            case 8:
                return ((DolbyVisionVideoRenderer) this.captured).diagnostics.stats;
            case 9:
                // Builds a new player object on each call; it is configured step by step below and
                // gets listeners only after construction.
                PlayerSetup playerSetup = (PlayerSetup) this.captured;
                androidx.media3.datasource.i_2.a_2 dataSourceFactory = playerSetup.sources.dataSourceFactory;
                androidx.media3.extractor.r_2 extractorsFactory = new androidx.media3.extractor.r_2();
                // getSystemService can return null, hence the guard; a null manager counts as not
                // low-RAM.
                ActivityManager activityManager = playerSetup.context.getSystemService(ActivityManager.class);
                boolean lowRam = false;
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    lowRam = true;
                }
                // Low-RAM devices map to tier 1 and get 338400 bytes, three times the default;
                // every other device keeps 112800.
                int tier = lowRam ? 1 : 0;
                int searchBytes = 112800;
                if (tier != 0) {
                    if (tier != 1) {
                        throw new e0_2();
                    }
                    searchBytes = 338400;
                }
                // Each field of the extractors factory is written under the factory's own monitor,
                // one block per field: C gets the byte count chosen above, then flags i and A are
                // turned on.
                synchronized (extractorsFactory) {
                    extractorsFactory.C = searchBytes;
                }
                synchronized (extractorsFactory) {
                    extractorsFactory.i = true;
                }
                synchronized (extractorsFactory) {
                    extractorsFactory.A = true;
                }
                // The media source factory pairs the setup's data source factory with the
                // extractors factory configured above.
                v_2 mediaSourceFactory = new v_2(dataSourceFactory, extractorsFactory);
                // Renderers are built from the setup's context and analytics; fields d and c are
                // set right after construction, before the factory is handed to the builder.
                androidx.media3.exoplayer.t_2 renderersFactory = new PlayerRenderersFactory(playerSetup.context, playerSetup.analytics);
                renderersFactory.d = true;
                renderersFactory.c = 1;
                androidx.media3.common.util.e_2.g(!false);
                // Each k call passes a named value and a second named value it is paired with:
                // bufferForPlaybackMs 10000 and bufferForPlaybackAfterRebufferMs 15000 against 0,
                // minBufferMs 15000 against 10000 and then 15000, maxBufferMs 60000 against
                // minBufferMs 15000.
                androidx.media3.exoplayer.q_2.k("bufferForPlaybackMs", 10000, 0, "0");
                androidx.media3.exoplayer.q_2.k("bufferForPlaybackAfterRebufferMs", 15000, 0, "0");
                androidx.media3.exoplayer.q_2.k("minBufferMs", 15000, 10000, "bufferForPlaybackMs");
                androidx.media3.exoplayer.q_2.k("minBufferMs", 15000, 15000, "bufferForPlaybackAfterRebufferMs");
                androidx.media3.exoplayer.q_2.k("maxBufferMs", 60000, 15000, "minBufferMs");
                androidx.media3.common.util.e_2.g(!false);
                androidx.media3.common.util.e_2.g(!false);
                androidx.media3.common.util.e_2.g(!false);
                androidx.media3.exoplayer.upstream.n_2 allocator = new androidx.media3.exoplayer.upstream.n_2();
                // The constructor takes 15000 and 60000, then 10000 and 15000, the same figures
                // named in the k calls above and in the first log line (minBuffer=15000ms,
                // maxBuffer=60000ms).
                androidx.media3.exoplayer.q_2 loadControl = new androidx.media3.exoplayer.q_2(allocator, 15000, 60000, 10000, 15000, true);
                Context context = playerSetup.context;
                a0_2 builder = new a0_2(context, new androidx.media3.exoplayer.f_2(context, 5), new androidx.media3.exoplayer.f_2(context, 1));
                // Every builder assignment below is preceded by a check on builder.y, and y itself
                // is set true only after all fields, so the whole configuration is in place before
                // the object is built from the builder.
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.c = new z_2(1, renderersFactory);
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.f = new z_2(0, loadControl);
                // The seek parameters come from the shared static m2_2.d; calling getClass() on it
                // throws NullPointerException if that static is null.
                m2_2 seekParameters = m2_2.d;
                androidx.media3.common.util.e_2.g(!builder.y);
                seekParameters.getClass();
                builder.o = seekParameters;
                // The selector's current parameters are copied into a parameters builder, changed,
                // and written back through k() before the selector goes into the builder.
                androidx.media3.exoplayer.trackselection.s_2 trackSelector = new androidx.media3.exoplayer.trackselection.s_2(playerSetup.context);
                androidx.media3.exoplayer.trackselection.l_2 parameters = trackSelector.f();
                androidx.media3.exoplayer.trackselection.k parametersBuilder = new androidx.media3.exoplayer.trackselection.k(parameters);
                // A fresh c4_2 copies fields b and c from the shared d4_2.d and sets a to 1; the
                // result replaces parametersBuilder.u, and M is then turned on.
                d4_2 offloadDefaults = d4_2.d;
                offloadDefaults.getClass();
                c4_2 offloadBuilder = new c4_2();
                offloadBuilder.b = offloadDefaults.b;
                offloadBuilder.c = offloadDefaults.c;
                offloadBuilder.a = 1;
                parametersBuilder.u = new d4_2(offloadBuilder);
                parametersBuilder.M = true;
                trackSelector.k(new androidx.media3.exoplayer.trackselection.l_2(parametersBuilder));
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.e = new z_2(2, trackSelector);
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.d = new z_2(3, mediaSourceFactory);
                // The audio attributes are built from fixed arguments and stored with builder.l
                // set true alongside them.
                androidx.media3.common.g_2 audioAttributes = new androidx.media3.common.g_2(0, 0, 1, 1, 0, false);
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.k = audioAttributes;
                builder.l = true;
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.w = true;
                androidx.media3.common.util.e_2.g(!builder.y);
                builder.y = true;
                // Listeners are attached only after construction: a PlayerEventListener bound to
                // the same setup, then the setup's analytics and a new event logger, both
                // registered on player.s.
                m0_2 player = new m0_2(builder);
                player.m.a(new PlayerEventListener(playerSetup));
                PlayerAnalytics playerAnalytics = playerSetup.analytics;
                androidx.media3.exoplayer.analytics.a_2 analyticsCollector = player.s;
                // getClass() throws NullPointerException here if the setup has no analytics, so
                // registration never receives null.
                playerAnalytics.getClass();
                analyticsCollector.G(playerAnalytics);
                androidx.media3.exoplayer.util.a_2 eventLogger = new androidx.media3.exoplayer.util.a_2();
                player.s.G(eventLogger);
                // The log lines restate fixed configuration figures; only the second carries
                // runtime data, the simple class name of the data source factory.
                Timber.Forest logger = Timber.Forest;
                logger.i("\ud83d\udd27 [ExoPlayer] LoadControl configured: minBuffer=15000ms, maxBuffer=60000ms, targetBytes=UNSET");
                logger.i("\ud83d\udd27 [ExoPlayer] DataSource.Factory: " + dataSourceFactory.getClass().getSimpleName());
                logger.i("\ud83d\udd27 [ExoPlayer] Seek parameters: CLOSEST_SYNC (\u5feb\u8fdb\u4f18\u5316\u5df2\u542f\u7528)");
                logger.i("\ud83d\udd27 [ExoPlayer] \ud83d\ude80 \u6838\u6b66\u5668\u7ea7\u4f18\u5316: bufferForPlayback=0ms (\u7acb\u5373\u64ad\u653e\uff0c\u4e0d\u7b49\u5f85\u7f13\u51b2)");
                return player;
            case 10:
                RequestSource requestSource = (RequestSource) this.captured;
                // Casts the request source to ClientEngine, so any other RequestSource
                // implementation fails here; the interceptor receives the engine's config.
                return new HeadersInterceptor(((ClientEngine) requestSource).config);
            case 11:
                return new CodecAdapter((LogSource) this.captured);
            case 12:
                return (Logger) this.captured;
            case 13:
                ProgressTracker progressTracker = (ProgressTracker) this.captured;
                // The stored position is passed as both arguments of update.
                long position = progressTracker.progress.position;
                progressTracker.update(position, position);
                return Unit.INSTANCE;
            case 14:
                ResourceCloser.closeQuietly((ResourceHolder) this.captured);
                return Unit.INSTANCE;
            case 15:
                // Closes whatever Holder.element holds at call time, cast to Closeable.
                ResourceCloser.closeQuietly((Closeable) ((Holder) this.captured).element);
                return Unit.INSTANCE;
            case 16:
                RequestOwner requestOwner = (RequestOwner) this.captured;
                HttpCall httpCall = requestOwner.call;
                // The call must already exist; a null call makes checkNotNull throw before
                // cancel() is reached.
                Intrinsics.checkNotNull(httpCall);
                httpCall.cancel();
                return Unit.INSTANCE;
            case 17:
                ValueHolder valueHolder = (ValueHolder) this.captured;
                ValueResolver valueResolver = valueHolder.resolver;
                Object value = valueHolder.value;
                // Resolution needs an initialized value; with null the branch throws
                // IllegalArgumentException instead of resolving.
                if (value != null) {
                    return valueResolver.resolve(valueHolder, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 18:
                ViewModelOwner viewModelOwner = (ViewModelOwner) this.captured;
                DynamicDelegate dynamicDelegate = viewModelOwner.delegate;
                // Result stays null when there is no delegate or when the delegate writes nothing
                // into the fresh bundle, so callers see null rather than an empty Bundle.
                Bundle bundle = null;
                if (dynamicDelegate != null) {
                    Bundle savedState = CrashReporter.bundleOf(Arrays.copyOf(new Pair2[0], 0));
                    dynamicDelegate.writeTo(savedState);
                    if (!savedState.isEmpty()) {
                        bundle = savedState;
                    }
                }
                return bundle;
            case 19:
                return new DrawableCallbackAdapter(0, (DrawablePainter) this.captured);
            case 20:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) this.captured;
                // The focused item is removed only when a selection state exists and either single
                // mode is on with an unpinned item, or multi mode is on with a movable item.
                SelectionState selectionState = browseGridFragment.adapter.selection;
                if (selectionState != null && (selectionState.single && !browseGridFragment.focused.isPinned() || browseGridFragment.adapter.selection.multi && browseGridFragment.focused.isMovable())) {
                    ((LinearLayout) browseGridFragment.gridHolder.view).requestFocus();
                    // Focus is first parked on the grid holder view; the index is read before
                    // removal so focusItem targets the slot the removed item held.
                    int focusedIndex = browseGridFragment.adapter.indexOf(browseGridFragment.focused);
                    browseGridFragment.adapter.remove(browseGridFragment.focused);
                    ItemDisplayOptions itemDisplayOptions = browseGridFragment.adapter;
                    // count is lowered by hand right after remove, matching the one removed item.
                    itemDisplayOptions.count--;
                    browseGridFragment.focusItem(focusedIndex);
                }
                // Always returns null; callers get only the side effect.
                return null;
            case 21:
                DestinationFragmentView destinationFragmentView = (DestinationFragmentView) this.captured;
                int defaultId = DestinationFragmentView.DEFAULT_ID;
                return d1_2.G(destinationFragmentView);
            case 22:
                DiscoverRankingGridActivity.GridFragment gridFragment = (DiscoverRankingGridActivity.GridFragment) this.captured;
                // The lazy dependency is resolved on each call and a new loader is built every
                // time.
                return new DiscoverRankingLoader((TmdbService) ((Lazy2) gridFragment.repository).getValue());
            case 23:
                LocalBrowseFragment localBrowseFragment = (LocalBrowseFragment) this.captured;
                // Resolves three lazies from the fragment in order (database, scraper, image
                // cache) and builds a new repository from them on every call.
                return new LocalMediaRepositoryImpl((AppDatabase) ((Lazy2) localBrowseFragment.dependency3).getValue(), (TmdbScraper) ((Lazy2) localBrowseFragment.dependency4).getValue(), (ImageCache) ((Lazy2) localBrowseFragment.dependency5).getValue());
            case 24:
                PolymorphicDescriptor polymorphicDescriptor = (PolymorphicDescriptor) this.captured;
                return ClassTypeChecks.combine(polymorphicDescriptor, polymorphicDescriptor.typeParameters);
            case 25:
                // Delivers pending change notifications: under the observer's lock, every scope
                // map's invalidated set is walked, onChanged runs for each element, then the set
                // is cleared; the outer loop repeats while drainChanges() returns true.
                StateObserver stateObserver = (StateObserver) this.captured;
                do {
                    synchronized (stateObserver.lock) {
                        // The notifying flag stops a nested call from starting a second pass; such
                        // a call skips the body but still reaches drainChanges() through the loop
                        // condition.
                        if (!stateObserver.notifying) {
                            stateObserver.notifying = true;
                            try {
                                ListenerTable scopeMaps = stateObserver.scopeMaps;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.size;
                                for (int index = 0; index < size; index++) {
                                    ScopeMap scopeMap = (ScopeMap) content[index];
                                    FetchItemDetailContinuation invalidated = scopeMap.invalidated;
                                    Function1 onChanged = scopeMap.onChanged;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // Each metadata word holds eight control bytes; groups run
                                    // from 0 to length-2, so the final word is never scanned, and
                                    // an array of length 1 or less gives lastGroup < 0 and no
                                    // iteration.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Skip groups in which every slot is free
                                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // The last group holds one slot fewer
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                // With lastGroup 2, groups 0 and 1 scan 8 slots each
                                                // and group 2 scans 7; slot s of group g maps to
                                                // elements[g*8+s], e.g. group 1 slot 3 is
                                                // elements[11].
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A control byte below 0x80 marks an occupied slot
                                                    if ((word & 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    // Shifting right by one byte brings the next slot's
                                                    // control byte into the low 8 bits tested above.
                                                    word >>= 8;
                                                }
                                                // A short slot count means the last group was just
                                                // scanned, so the walk ends here as well as through
                                                // the group == lastGroup check.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Each invalidated set is emptied after its callbacks run, so
                                    // a later pass sees only entries added since.
                                    invalidated.clear();
                                }
                            } finally {
                                // Reset in finally, so an exception from onChanged does not leave
                                // notifying stuck true and block later passes.
                                stateObserver.notifying = false;
                            }
                        }
                    }
                } while (stateObserver.drainChanges());
                return Unit.INSTANCE;
            case 26:
                return kotlin.collections.e0_2.m((Pair2) this.captured);
            case 27:
                e4_2 contextHolder = (e4_2) this.captured;
                // The Context is read from the holder's field A.
                Context context2 = (Context) contextHolder.A;
                // Heap share for the cache is 0.2 normally and 0.15 on a low-RAM device; if the
                // service lookup throws, 0.2 stays.
                double percent = 0.2d;
                try {
                    Object systemService = context2.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        percent = 0.15d;
                    }
                } catch (Exception ignored) {
                }
                // Both possible values, 0.2 and 0.15, lie inside [0.0, 1.0].
                if ((0.0d <= percent && percent <= 1.0d) != true) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                CacheAdmissionPolicy cacheAdmissionPolicy = new CacheAdmissionPolicy(0, (byte) 0);
                // 256 MB is the fallback if the lookup throws; flag 1048576 is
                // ApplicationInfo.FLAG_LARGE_HEAP, which selects getLargeMemoryClass() over
                // getMemoryClass().
                int memoryClassMb = 256;
                try {
                    Object systemService2 = context2.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService2);
                    ActivityManager activityManager2 = (ActivityManager) systemService2;
                    if ((context2.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClassMb = activityManager2.getLargeMemoryClass();
                    } else {
                        memoryClassMb = activityManager2.getMemoryClass();
                    }
                } catch (Exception ignored) {
                }
                // The budget in bytes is percent times the memory class in MB times 1048576,
                // truncated to long: with the 256 fallback that gives 268435456 × 0.2 = 53687091,
                // or 40265318 at 0.15. The same admission policy instance goes into both the
                // budget and the manager.
                CacheBudget cacheBudget = new CacheBudget((long) (percent * (memoryClassMb * 1048576L)), cacheAdmissionPolicy);
                return new CacheManager(cacheBudget, cacheAdmissionPolicy);
            case 28:
                // Returns captured unchanged with no cast, unlike cases 0, 4 and 12, which cast
                // first and so fail on a wrong type.
                return this.captured;
            default:
                // Handles every unmatched variant, and payload must hold a Context; on API 30 and
                // newer the lookup goes through a_2.c, while older releases use
                // WindowManager.getDefaultDisplay().
                Context context3 = (Context) ((PanelController) this.captured).payload;
                return Build.VERSION.SDK_INT >= 30 ? androidx.core.content.a_2.c(context3) : ((WindowManager) context3.getSystemService("window")).getDefaultDisplay();
        }
    }
}
