/*
 * One Function2 type carries many unrelated behaviours, chosen by the integer branch it is built
 * with. invoke switches on that branch, casts the captured object and both arguments to the types
 * that branch expects, and returns either Unit or a computed value. Composable branches take a
 * Composer and a changed-flags int, and most of them let the composer skip their group. The other
 * branches handle pointer and drag input, filtering of changed sets for a scheduler or a notifier,
 * a lock-free merge of pending changes, delimiter searches, a settings save, and a bounded
 * read-ahead probe of a media URL. Instances share no state beyond their captured object, except
 * that branch 6 synchronizes on the scheduler's lock.
 */
package app.screen;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.selection.r1_2;
import androidx.compose.foundation.text.selection.z0_2;

import app.animation.AnimationHolder;

import app.channelsync.DragController;
import app.channelsync.ScrollDragBlock;

import app.concurrent.ScopeRef;

import app.core.Pair;
import kotlin.Unit;

import app.coroutines.CancellableContinuation;
import app.coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import app.di4.CompositeDataSourceFactory;
import app.di4.RequestSnapshot;

import app.engine.DvProbe;
import app.engine.MpvBackend;
import app.engine.ProbeResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.functions.Supplier;

import app.geometry.Offset;

import app.graphics.RectUtil;

import app.input.PointerChange;

import app.logging.AppLog;
import app.logging.Logger;

import app.measure.ProviderFactory;

import app.media.info.ActionRenderer;
import app.media.info.MediaSourceInfoViews;

import app.media.internal.ChangedFlags;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerEmpty;
import app.media.internal.ElementSource;
import app.media.internal.ErrorReporter;
import app.media.internal.FocusRequest;
import app.media.internal.Marker;
import app.media.internal.ObserverRegistry;
import app.media.internal.RatingsJobCallback;
import app.media.internal.Scheduler;
import app.media.internal.SchedulerState;
import app.media.internal.SubscriptionHandle;

import app.notify.ChangeNotifier;
import app.notify.ChangeNotifierImpl;

import app.ranges.IntProgression;
import kotlin.ranges.IntRange;

import app.refs.LongHolder;

import app.render.ContentHolder;
import app.render.ScreenRenderer;

import app.selection.DetailAction;
import app.selection.HandleRenderer;
import app.selection.ScreenState;

import app.server.FragmentCallback;

import app.sets.SetHolder;

import app.settings.ImageSettingKey;
import app.settings.model.ScreenActions;
import app.settings.screens.ScaffoldHost;
import app.settings2.SettingsScreens;
import app.settings.screens.UserInfo;
import app.settings.store.SettingsSaver;

import app.state.ChangeFilter;
import app.state.ChangeRegistry;

import app.text.SizeMeasurer;
import app.text.classify.ClassificationViews;
import app.text.saver.EqualityCheck;

import app.ui.lambdas.ComposableLambdas;
import app.ui.resources.ResourceProvider;
import app.ui.styled.StyledText;
import app.ui.text.TextContent;
import app.ui.unit.MeasureContext;
import app.ui.unit.PackedSize;
import app.ui.unit.Size;

import app.util.ObjectSet;
import kotlin.ResultKt;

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

import kotlin.collections.e0_2;

import org.jellyfin.sdk.model.api.MediaSourceInfo;

public final class CompositionLambda implements Function2 {
    /**
     * Selects which case of invoke runs; any value outside 0 to 28 falls to the default case,
     * which treats captured as a ContentHolder.
     */
    public final int branch;
    /**
     * The single object the chosen branch works on; invoke casts it to that branch's type, so a
     * mismatched branch and captured pair fails with ClassCastException on the first call.
     */
    public final Object captured;

    /**
     * The leading int is not stored; only branch and captured affect behaviour.
     */
    public CompositionLambda(int unused, int branch, Object captured) {
        this.branch = branch;
        this.captured = captured;
    }

    /**
     * first and second mean different things per branch: a Composer and its changed-flags int for
     * composable branches, and elsewhere a changed set, a pointer change and offset, drag amounts,
     * a URL and a cancel check, a text and start index, and so on.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Stays null unless a branch assigns it, so branches 12, 15, 16 and 17 return null when
        // they find nothing and branch 6 resumes nothing.
        Object result = null;
        switch (this.branch) {
            case 0: {
                TextContent textContent = (TextContent) captured;
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                // shouldExecute gets false as its first argument only when the two low flag bits
                // equal 2, e.g. flags 6 give 6 & 3 = 2; when it declines, skipCurrentGroup is
                // called instead of emitting the text again.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    StyledText.render(
                            textContent.text, null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SizeMeasurer sizeMeasurer = (SizeMeasurer) captured;
                Size size = (Size) first;
                MeasureContext measureContext = (MeasureContext) second;
                // Measures with 0L as the first argument and the size's packed long, then wraps
                // the returned long in a PackedSize.
                long measured = sizeMeasurer.measure(0L, size.packedValue, measureContext);
                return new PackedSize(measured);
            }
            case 2: {
                LongHolder longHolder = (LongHolder) captured;
                PointerChange pointerChange = (PointerChange) first;
                Offset offset = (Offset) second;
                // The change is consumed before the position is stored, so the holder ends up with
                // this event's packed offset.
                pointerChange.consume();
                longHolder.value = offset.packedValue;
                return Unit.INSTANCE;
            }
            case 3: {
                DragController dragController = (DragController) captured;
                float dragX = (Float) first;
                float dragY = (Float) second;
                // The drag is handed to a coroutine in the controller's scope, and TRUE is
                // returned at once without waiting for ScrollDragBlock to run.
                CoroutineLauncher.launch(dragController.getCoroutineScope(), null, null,
                        new ScrollDragBlock(dragController, dragX, dragY, null), 3);
                return Boolean.TRUE;
            }
            case 4: {
                Object content = captured;
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Same skip rule as branch 0, with the captured object rendered through
                    // ScreenRenderer.
                    ScreenRenderer.INSTANCE.render(content, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ObserverRegistry observerRegistry = (ObserverRegistry) captured;
                // first is ignored; second is tested against three types independently, so a value
                // that is more than one of them gets each matching action in order: remove, then
                // request, then invoke.
                if (second instanceof SubscriptionHandle) {
                    observerRegistry.remove((SubscriptionHandle) second);
                }
                if (second instanceof FocusRequest) {
                    observerRegistry.request((FocusRequest) second);
                }
                if (second instanceof RatingsJobCallback) {
                    ((RatingsJobCallback) second).invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Scheduler scheduler = (Scheduler) captured;
                Set set = (Set) first;
                // The filtering and the continuation hand-off both run under scheduler.lock, so
                // pending and the stored continuation change together with respect to other
                // holders of that lock.
                synchronized (scheduler.lock) {
                    // Changes are recorded only when the state compares at or above Idle; below
                    // that the set is dropped and result stays null, so nothing is resumed.
                    if (((SchedulerState) scheduler.state.getValue()).compareTo(SchedulerState.Idle) >= 0) {
                        ObjectSet pending = scheduler.pending;
                        // A SetHolder is walked through its backing ObjectSet's arrays rather than
                        // an iterator; any other Set goes to the plain loop below, which applies
                        // the same filter.
                        if (set instanceof SetHolder) {
                            ObjectSet changedSet = ((SetHolder) set).set;
                            Object[] keys = changedSet.keys;
                            long[] metadata = changedSet.metadata;
                            // metadata has one long per group of eight slots; lastGroup is the
                            // last index walked, and a length below 2 makes it negative so nothing
                            // is scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // The combined bit test on the whole word lets a group be
                                    // passed over without looking at its slots; otherwise each
                                    // slot is examined.
                                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Gives 8 for every group before lastGroup and 7 for
                                        // lastGroup itself: with lastGroup 2, group 1 gives ~(-1)
                                        // = 0, so 8, while group 2 gives ~0 = -1, whose top bit
                                        // shifts down to 1, so 7.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A slot counts as holding an element when its low
                                            // metadata byte is below 128; its key sits at group *
                                            // 8 + slot, e.g. group 1 slot 3 reads keys[11].
                                            if ((255 & slots) < 128) {
                                                Object element = keys[(group << 3) + slot];
                                                ChangeFilter changeFilter = element instanceof ChangeFilter ? (ChangeFilter) element : null;
                                                // Elements that are not ChangeFilter are always
                                                // added; ChangeFilter elements are added only when
                                                // matches(1) is true.
                                                if (changeFilter == null || changeFilter.matches(1)) {
                                                    pending.add(element);
                                                }
                                            }
                                            // Shifting by 8 brings the next slot's metadata byte
                                            // into the low position.
                                            slots >>= 8;
                                        }
                                        // Only the last group has a slot count other than 8, so
                                        // this ends the walk after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                ChangeFilter changeFilter = element instanceof ChangeFilter ? (ChangeFilter) element : null;
                                if (changeFilter == null || changeFilter.matches(1)) {
                                    pending.add(element);
                                }
                            }
                        }
                        // takeContinuation is called whenever the state check passed, even if no
                        // element was added to pending.
                        result = scheduler.takeContinuation();
                    }
                }
                // The continuation is resumed after the synchronized block has ended, so
                // resumeWith is never called while scheduler.lock is held.
                if (result != null) {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuation) result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ChangeNotifier changeNotifier = (ChangeNotifierImpl) captured;
                Set set = (Set) first;
                // Same slot walk as branch 6, but with filter value 4 and no lock; the notifier is
                // called at most once, with the whole set, as soon as the first element passes,
                // and the scan stops there.
                if (set instanceof SetHolder) {
                    ObjectSet changedSet = ((SetHolder) set).set;
                    Object[] keys = changedSet.keys;
                    long[] metadata = changedSet.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & slots) < 128) {
                                        Object element = keys[(group << 3) + slot];
                                        ChangeFilter changeFilter = element instanceof ChangeFilter ? (ChangeFilter) element : null;
                                        if (changeFilter == null || changeFilter.matches(4)) {
                                            changeNotifier.notifyChanged(set);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Reached when no slot passed the filter, so no notification is sent.
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) set;
                // An empty Collection returns before an iterator is created; an Iterable that is
                // not a Collection goes straight to iteration.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ChangeFilter changeFilter = element instanceof ChangeFilter ? (ChangeFilter) element : null;
                    if (changeFilter == null || changeFilter.matches(4)) {
                        changeNotifier.notifyChanged(set);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 function1 = (Function1) captured;
                // Passes first through and ignores second; whatever the function returns is
                // discarded in favour of Unit.
                function1.invoke(first);
                return Unit.INSTANCE;
            }
            case 9:
                // Both rectangles go through RectUtil.toBounds before the check, and the check's
                // result is returned as the lambda's value.
                return ((EqualityCheck) captured).areEqual(RectUtil.toBounds((RectF) first),
                        RectUtil.toBounds((RectF) second));
            case 10: {
                UserInfo userInfo = (UserInfo) captured;
                Composer composer = (Composer) first;
                // second is not read; the flags passed are always updateChangedFlags(7).
                SettingsScreens.UserHeader(userInfo, composer, ChangedFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 11: {
                ScreenActions screenActions = (ScreenActions) captured;
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The scaffold body is a composable lambda wrapping a LambdaDispatcher on
                    // branch 6 with the same screenActions.
                    ScaffoldHost.Scaffold(null, ComposableLambdas.composableLambda(
                            -1267758786, new LambdaDispatcher(6, screenActions), composer), composer, 48, 1);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) captured;
                String url = (String) first;
                Supplier cancelled = (Supplier) second;
                ScopeRef playerScope = LocalVideoPlayerFragment.playerScope;

                androidx.media3.datasource.i_2.a_2 dataSourceFactory = localVideoPlayerFragment.getDataSourceFactory();

                CompositeDataSourceFactory compositeDataSourceFactory;
                // Only a CompositeDataSourceFactory can be probed; with any other factory the read
                // is skipped and the branch returns null.
                if (dataSourceFactory instanceof CompositeDataSourceFactory) {
                    compositeDataSourceFactory = (CompositeDataSourceFactory) dataSourceFactory;
                } else {
                    compositeDataSourceFactory = null;
                }

                if (compositeDataSourceFactory != null) {
                    Uri uri = Uri.parse(url);
                    RequestSnapshot requestSnapshot = compositeDataSourceFactory.requestSnapshot;
                    // The source is created for the parsed URI with the factory's request
                    // snapshot, whose headers are also used when opening it.
                    androidx.media3.datasource.i_2 dataSource = compositeDataSourceFactory.createForUri(uri, requestSnapshot);

                    // The probe reads at most 2097152 bytes (2 MiB), widening its window 262144
                    // bytes (256 KiB) at a time; the buffer is sized for the full range up front.
                    final int rangeMaxBytes = 2097152;
                    final int stepBytes = 262144;
                    byte[] buffer = new byte[rangeMaxBytes];
                    ProbeResult probeResult = null;
                    int bytesRead = 0;
                    int readLimit = stepBytes;
                    boolean wasCancelled = false;

                    try {
                        Map emptyHeaders = Collections.EMPTY_MAP;
                        Map headers = requestSnapshot.headers;
                        // The source is opened before any read; if opening or a read throws, the
                        // finally block below still releases it.
                        dataSource.o(new androidx.media3.datasource.r_2(uri, 1, null, headers, 0L, 2097152, null, 0));

                        while (bytesRead < rangeMaxBytes) {
                            // Cancellation is checked before every read, so a cancelled request
                            // stops before issuing another read.
                            if ((Boolean) cancelled.invoke()) {
                                wasCancelled = true;
                                break;
                            }
                            // Since readLimit never exceeds rangeMaxBytes, this asks for readLimit
                            // - bytesRead: at 200000 bytes with a limit of 262144 it requests up
                            // to 62144, so a read never crosses the current step.
                            int read = dataSource.read(buffer, bytesRead, Math.min(rangeMaxBytes - bytesRead, readLimit - bytesRead));
                            // -1 marks end of input, so a short stream leaves the loop with fewer
                            // bytes than the current limit.
                            if (read == -1) {
                                break;
                            }
                            bytesRead += read;

                            // Probing happens only when a whole step is filled, at 262144, 524288
                            // and so on, and each probe rescans the buffer from its start.
                            if (bytesRead < readLimit) {
                                continue;
                            }
                            probeResult = DvProbe.probe(buffer, bytesRead);
                            if (probeResult != null) {
                                break;
                            }
                            // A failed probe widens the window by one step, capped at 2097152;
                            // once the buffer is full the loop condition ends the reading.
                            readLimit = Math.min(rangeMaxBytes, readLimit + stepBytes);
                        }
                    } finally {
                        try {
                            // Release is attempted whether the loop ended normally or by
                            // exception; a failure while releasing is reported and not rethrown.
                            CompositeDataSourceFactory.release(dataSource);
                        } catch (Throwable e2) {
                            ResultKt.reportFailure(e2);
                        }
                    }

                    // A final probe covers bytes the loop never probed, e.g. a stream that ended
                    // at 300000 bytes after the probe at 262144 failed; it is skipped after
                    // cancellation.
                    if (probeResult == null && !wasCancelled) {
                        probeResult = DvProbe.probe(buffer, bytesRead);
                    }
                    Logger log = AppLog.INSTANCE;
                    log.tag("EngineSwitch");
                    // Logged for every probed URL, including cancelled ones, with found, container
                    // and compat falling back to false, none and unknown.
                    log.debug("[EngineProbe] event=DV_CONFIG bytes=%d found=%s container=%s compat=%s cancelled=%s",
                            bytesRead, probeResult != null, probeResult != null ? probeResult.container : "none",
                            probeResult != null ? Integer.valueOf(probeResult.compat) : "unknown", wasCancelled);

                    if (probeResult != null) {
                        // The branch's value is the probe's compat boxed as an Integer, or null
                        // when nothing was found.
                        result = probeResult.compat;
                    }
                }

                return result;
            }
            case 13: {
                StartupToolbarFragment startupToolbarFragment = (StartupToolbarFragment) captured;
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                // The empty marker tells a slot with nothing remembered yet apart from one that
                // holds a stored callback.
                Marker marker = ComposerEmpty.EMPTY;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each callback is rebuilt only when the fragment changed since the last
                    // composition or nothing was remembered, otherwise the stored one is reused;
                    // the two remember steps must keep this order, since each rememberedValue call
                    // reads the next slot in turn.
                    boolean changed = composer.changed(startupToolbarFragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == marker) {
                        rememberedValue = new FragmentCallback(startupToolbarFragment, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Supplier firstAction = (Supplier) rememberedValue;
                    boolean changed2 = composer.changed(startupToolbarFragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == marker) {
                        rememberedValue2 = new FragmentCallback(startupToolbarFragment, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // FragmentCallback 0 is passed as the first action and FragmentCallback 1 as
                    // the second.
                    SettingsScreens.HelpAndSettingsBar(firstAction, (Supplier) rememberedValue2, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MpvBackend mpvBackend = (MpvBackend) captured;
                String name = (String) first;
                // The call is posted to the backend's handler, so the work runs later on that
                // handler's thread rather than inside invoke; second is passed along untouched.
                mpvBackend.handler.post(new androidx.emoji2.text.q_2(mpvBackend, name, second, 16));
                return Unit.INSTANCE;
            }
            case 15: {
                char[] delimiters = (char[]) captured;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                int index = kotlin.text.t_2.W0(charSequence, delimiters, startIndex, false);
                // A non-negative index is returned as (index, 1), since a single delimiter
                // character is one long; a negative one leaves result null.
                if (index >= 0) {
                    result = new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
            case 16: {
                List list = (List) captured;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Number) second).intValue();

                Pair match = null;
                // A single delimiter takes the one-string search; with several, every position is
                // tried against the list in order.
                if (list.size() == 1) {
                    String delimiter = (String) kotlin.collections.s_2.q0(list);
                    int index = kotlin.text.t_2.V0(charSequence, delimiter, startIndex, false, 4);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), delimiter);
                    }
                } else {
                    // A negative start is clamped to 0; the range runs to charSequence.length()
                    // inclusive with step 1, so a start past the length leaves hasRange false and
                    // no match.
                    int position = startIndex >= 0 ? startIndex : 0;
                    IntProgression progression = new IntRange(position, charSequence.length(), 1);

                    int last = progression.last;
                    int step = progression.step;

                    boolean hasRange;
                    // Strings and other CharSequences use different check calls but the same
                    // position loop.
                    if (charSequence instanceof String) {
                        if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                            hasRange = true;
                        } else {
                            hasRange = false;
                        }
                        if (hasRange) {
                            while (true) {
                                String found = null;
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (kotlin.text.a0_2.C0(0, position, candidate.length(), candidate, (String) charSequence, false)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                // At each position the first candidate the check accepts wins, so
                                // earlier list entries take priority: with list ["ab", "a"] and
                                // both accepted at a position, "ab" is chosen and length 2 is
                                // reported.
                                if (found != null) {
                                    match = new Pair(Integer.valueOf(position), found);
                                    break;
                                }
                                // Checking position == last stops the walk after the final
                                // position has been tried.
                                if (position == last) {
                                    break;
                                } else {
                                    position += step;
                                }
                            }
                        }
                    }
                    else {
                        if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                            hasRange = true;
                        } else {
                            hasRange = false;
                        }

                        if (hasRange) {
                            while (true) {
                                String found = null;

                                for (Object element : list) {
                                    String candidate = (String) element;
                                    if (kotlin.text.t_2.d1(candidate, 0, charSequence, position, candidate.length(), false)) {
                                        found = candidate;
                                        break;
                                    }
                                }

                                if (found != null) {
                                    match = new Pair(Integer.valueOf(position), found);
                                    break;
                                }

                                if (position == last) {
                                    break;
                                }

                                position += step;
                            }
                        }
                    }
                }

                // The matched string is reduced to its length, giving an (index, length) pair in
                // the same shape as branch 15.
                if (match != null) {
                    Object matchIndex = match.first;
                    Integer matchLength = ((String) match.second).length();
                    result = new Pair(matchIndex, matchLength);
                }
                return result;
            }
            case 17: {
                androidx.compose.foundation.text.selection.y0_2 selection = (androidx.compose.foundation.text.selection.y0_2) captured;
                Long offset = (Long) second;
                // first is ignored; the offset is returned unchanged when the check against
                // selection holds, and null otherwise.
                return z0_2.a(selection, offset.longValue()) ? offset : result;
            }
            case 18: {
                r1_2 handleState = (r1_2) captured;
                Composer composer = (Composer) first;
                HandleRenderer.render(handleState, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                DetailAction detailAction = (DetailAction) captured;
                // Only the packed offset from second is used; first is ignored.
                detailAction.onOffset(((Offset) second).packedValue);
                return Unit.INSTANCE;
            }
            case 20: {
                ScreenState screenState = (ScreenState) captured;
                Composer composer = (Composer) first;
                screenState.show(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 21: {
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) captured;
                Continuation continuation = (Continuation) second;

                // The four adapter values are written into settings before saving, so the save
                // includes them.
                browseGridFragment.settings.put(ImageSettingKey.FOCUS_ENLARGE_OLD_STYLE, browseGridFragment.adapter.focusEnlargeFactor.oldStyle);
                browseGridFragment.settings.put(ImageSettingKey.FOCUS_ENLARGE_NEW_STYLE, browseGridFragment.adapter.focusEnlargeFactor.newStyle);
                browseGridFragment.settings.put(ImageSettingKey.LINE_SPACING_ENLARGED, browseGridFragment.adapter.lineSpacingEnlarged);
                browseGridFragment.settings.put(ImageSettingKey.FONT_SIZE_ENLARGED, browseGridFragment.adapter.fontSizeEnlarged);

                ImageSettingKey settings = browseGridFragment.settings;
                // saveSettings receives the continuation, and whatever it returns becomes this
                // branch's result.
                return SettingsSaver.saveSettings(settings, continuation);
            }
            case 22: {
                ChangeRegistry changeRegistry = (ChangeRegistry) captured;
                Set notification = (Set) first;
                // pendingChanges holds null, a Set or a List; any other content is rejected below.
                AtomicReference pendingChanges = changeRegistry.pendingChanges;
                // Merge the notification into the pending changes without locking
                while (true) {
                    Object current = pendingChanges.get();
                    Collection updated;
                    // With nothing pending the notification itself becomes the new value; a single
                    // pending Set is combined with it, and an existing List is extended with it
                    // through the collection helpers.
                    if (current == null) {
                        updated = (Collection) notification;
                    } else if (current instanceof Set) {
                        updated = e0_2.n(new Set[]{(Set) current, notification});
                    } else {
                        if (!(current instanceof List)) {
                            // An unexpected type is reported and then thrown, so the merge never
                            // stores a value of unknown shape.
                            ErrorReporter.fail("Unexpected notification");
                            throw new androidx.fragment.app.e0_2();
                        }
                        updated = kotlin.collections.s_2.l0((Collection) current, e0_2.m(notification));
                    }
                    do {
                        // compareAndSet succeeds only if no other thread replaced current in the
                        // meantime; if one did, the inner loop ends and the outer loop rebuilds
                        // updated from the new value, so concurrent notifications are not lost.
                        if (pendingChanges.compareAndSet(current, updated)) {
                            // onChange is invoked only after a successful swap, and only while the
                            // registry reports that it is dispatching.
                            if (changeRegistry.isDispatching()) {
                                changeRegistry.onChange.invoke(new ProviderFactory(25, changeRegistry));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pendingChanges.get() == current);
                }
            }
            case 23: {
                MediaSourceInfo info = (MediaSourceInfo) captured;
                Composer composer = (Composer) first;
                MediaSourceInfoViews.render(info, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                ActionRenderer actionRenderer = (ActionRenderer) captured;
                Composer composer = (Composer) first;
                actionRenderer.render(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 25: {
                ResourceProvider resourceProvider = (ResourceProvider) captured;
                Composer composer = (Composer) first;
                // The group is ended before returning, so the composer's groups stay balanced
                // around the read of text.
                composer.startReplaceableGroup(666084174);
                String text = resourceProvider.text;
                composer.endReplaceableGroup();
                return text;
            }
            case 26: {
                TextClassification classification = (TextClassification) captured;
                Composer composer = (Composer) first;
                // Returns the builder's result directly; second is not read.
                return ClassificationViews.forClassification(classification, composer);
            }
            case 27: {
                RemoteAction action = (RemoteAction) captured;
                Composer composer = (Composer) first;
                return ClassificationViews.forAction(action, composer);
            }
            case 28: {
                AnimationHolder animationHolder = (AnimationHolder) captured;
                Composer composer = (Composer) first;
                animationHolder.render(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            default: {
                ContentHolder contentHolder = (ContentHolder) captured;
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Same skip rule as branch 0, with the held content called with 0 and the
                    // composer.
                    contentHolder.content.invoke(0, composer);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used when no leading int is given; branch and captured are stored unchanged.
     */
    public CompositionLambda(int branch, Object captured) {
        this.branch = branch;
        this.captured = captured;
    }

    /**
     * Always selects branch 4; elementSource is not stored.
     */
    public CompositionLambda(ElementSource elementSource, Object captured) {
        this.branch = 4;
        this.captured = captured;
    }
}
