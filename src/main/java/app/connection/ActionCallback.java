/*
 * Adapts the single-argument Kotlin function type to many unrelated callbacks. The constructor
 * stores a case number and a receiver, and invoke switches on that number, casts the receiver and
 * argument to the types that case expects, and runs its action. The cases include player seeking,
 * closing resources, string rendering of collections and maps, scroll clamping, serializer
 * descriptor building, config submissions with a one-second debounce, and browse-screen refreshes.
 * Every throwable raised by a case, checked ones included, leaves invoke unchanged through
 * sneakyThrow. If the stored number does not match the receiver's type, the cast throws a
 * ClassCastException.
 */
package app.connection;

import android.os.Handler;
import android.widget.PopupWindow;

import androidx.compose.foundation.text.selection.r0_2;
import androidx.compose.foundation.text.selection.s0_2;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.foundation.text.selection.u1_2;
import androidx.compose.ui.platform.u0_2;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.x1_2;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;

import app.providers.ItemDisplayOptions;

import app.browse.ItemCarouselViewModel;
import app.coroutine.TaskRunner;
import app.httplog.LogBuffer;
import app.httplog.LogUtil;
import app.http.ChunkInfo;
import app.media.engine.ServerEngine;
import app.media.support.MergeTmdbContinuation;
import app.media.support.ScrapeStatusConverter;
import app.segment.SegmentSeeker;
import app.tasks.AddSmbViewModel;
import app.tasks.BrowseViewModel;
import app.tasks.EmbyConfigViewModel;
import app.tasks.RecordingMapper;
import app.trailer.EmbyConfig;
import app.trailer.ServerAddress;
import app.trailer.SmbConfig;

import channels.ChannelHandle;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import dispatchers.MainDispatcherHolder;

import events.Event;
import events.TriggerEvent;

import kotlin.jvm.functions.Function1;

import input.EventHandler;
import input.EventNode;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

import org.jellyfin.sdk.model.api.TimerInfoDto;
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult;

import popup.PopupHolder;

import kotlin.ranges.IntRange;

import semantics.SemanticsPropertyReceiver;

import serialization.PolymorphicSerializer;
import serialization.builders.SerialDescriptors;
import serialization.builtins.StringSerializer;
import serialization.descriptors.ClassSerialDescriptorBuilder;
import serialization.descriptors.SerialDescriptor;
import serialization.descriptors.SerialKind;

import state.FloatState;

import textfield.ScrollPosition;
import textfield.SelectionState;

import ui.preference.category.OptionsBuilder;

/**
 * The pair (kind, receiver) is fixed at construction and fully decides what invoke does; any state
 * that changes lives inside the receivers.
 */
public final class ActionCallback implements Function1 {
    /**
     * Chooses the switch case in invoke. Values 0 through 28 have their own cases, and every other
     * value falls to the default EnhancedBrowseFragment case.
     */
    public final int kind;
    /**
     * The object the chosen case acts on; its required runtime type depends on kind, for example a
     * Closeable for 9 or a SegmentSeeker for 15.
     */
    public final Object receiver;

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    /**
     * Returns Unit for cases that only have side effects, null for cases 25 to 27 and the default,
     * and a computed value otherwise: a string, an event handler's result, or the scroll delta
     * actually consumed.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            TriggerEvent trigger = TriggerEvent.INSTANCE;
            // Result of cases 3 and 21 when no handler is present, so a missing handler reports
            // true.
            boolean fallback = true;
            Unit unit = Unit.INSTANCE;
            Object target = receiver;
            switch (kind) {
                case 0:
                    {
                        u1_2 u1_ = (u1_2) target;
                        u1_.d();
                        return unit;
                    }
                // Cases 1 and 2 build a new object from the receiver and ignore the argument; they
                // differ only in the leading number passed.
                case 1:
                    return new u0_2(3, target);
                case 2:
                    return new u0_2(5, target);
                case 3:
                    {
                        // A null receiver is allowed here and yields fallback instead of a
                        // NullPointerException.
                        EventHandler handler = (EventHandler) target;
                        return handler != null ? handler.handle(obj) : fallback;
                    }
                case 4:
                    EditServerScreen.applyOptions((EditServerScreen) target, (OptionsBuilder) obj);
                    return unit;
                case 5:
                    EditUserScreen.applyOptions((EditUserScreen) target, (OptionsBuilder) obj);
                    return unit;
                case 6:
                    {
                        // The same cause fails both jobs; a null cause leaves both jobs untouched.
                        ServerEngine engine = (ServerEngine) target;
                        Throwable cause = (Throwable) obj;
                        if (cause != null) {
                            engine.serverJob.fail(cause);
                        }
                        if (cause != null) {
                            engine.engineJob.fail(cause);
                        }
                        return unit;
                    }
                case 7:
                    {
                        ItemCarouselViewModel itemCarouselViewModel = (ItemCarouselViewModel) target;
                        // Unboxing throws NullPointerException on a null argument; true resumes
                        // playback and false pauses it.
                        if ((Boolean) obj) {
                            itemCarouselViewModel.play();
                        } else {
                            itemCarouselViewModel.pause();
                        }
                        return unit;
                    }
                case 8:
                    {
                        ChannelHandle handle = (ChannelHandle) target;
                        handle.close();
                        return unit;
                    }
                case 9:
                    {
                        Closeable closeable = (Closeable) target;
                        // An IOException from close escapes invoke unchanged through sneakyThrow.
                        closeable.close();
                        return unit;
                    }
                case 10:
                    // Renders one element for a toString-style join and substitutes a marker when
                    // the collection contains itself, so rendering does not recurse forever.
                    return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
                case 11:
                    {
                        AbstractMap map = (AbstractMap) target;
                        Map.Entry entry = (Map.Entry) obj;
                        Intrinsics.checkNotNullParameter(entry, "it");
                        StringBuilder sb2 = new StringBuilder();
                        Object key = entry.getKey();
                        // Key and value are both compared by identity with the map, so an entry
                        // whose key is the map and whose value is 1 prints (this Map)=1 instead of
                        // recursing.
                        StringBuilder keyPart = sb2.append(key == map ? "(this Map)" : String.valueOf(key))
                                .append('=');
                        Object value = entry.getValue();
                        return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                case 12:
                    return ((kotlin.text.o_2) target).h((Integer) obj);
                case 13:
                    {
                        CharSequence sequence = (CharSequence) target;
                        IntRange range = (IntRange) obj;
                        Intrinsics.checkNotNullParameter(range, "it");
                        // Returns the characters covered by the inclusive range; for "abcdef" and
                        // 1..3 the result is "bcd".
                        return StringsKt.substring(sequence, range);
                    }
                case 14:
                    ((LogBuffer) target).append((String) obj);
                    return unit;
                case 15:
                    {
                        // Unboxing the position throws NullPointerException on a null argument.
                        SegmentSeeker seeker = (SegmentSeeker) target;
                        Long position = (Long) obj;
                        long longValue = position;
                        // A null player, or one without command 5 available, gets no seek, only
                        // the warning below.
                        Player raw = seeker.controller.playback.player;
                        if (raw != null && raw.isCommandAvailable(5)) {
                            if (raw instanceof ExoPlayer) {
                                Object[] args = new Object[3];
                                args[0] = position;
                                ExoPlayer player = (ExoPlayer) raw;
                                // The current tolerances are saved so the exact seek below does
                                // not change them for later seeks; they are logged alongside the
                                // target in microseconds.
                                SeekParameters previous = player.getSeekParameters();
                                Intrinsics.checkNotNullExpressionValue(previous, "getSeekParameters(...)");
                                Timber.Forest logger2 = Timber.Forest;
                                args[1] = previous.toleranceBeforeUs;
                                args[2] = previous.toleranceAfterUs;
                                logger2.i("[Segment] exact seek target=%d previousToleranceBefore=%d previousToleranceAfter=%d",
                                        args);
                                // Exact parameters make the player land on the requested position
                                // rather than a nearby one; the finally block puts the saved
                                // parameters back even if seekTo throws.
                                player.setSeekParameters(SeekParameters.EXACT);
                                try {
                                    ((ExoPlayer) raw).seekTo(longValue);
                                } finally {
                                    // Restore the caller's seek tolerance after the exact seek.
                                    player.setSeekParameters(previous);
                                }
                            } else {
                                // Players other than ExoPlayer seek with whatever tolerance they
                                // use by default.
                                raw.seekTo(longValue);
                            }
                        } else {
                            Timber.w("[Segment] seek unavailable");
                        }
                        return unit;
                    }
                case 16:
                    {
                        // Builds a two-element descriptor: a string element named type, and a
                        // contextual element named value whose name embeds the base class's simple
                        // name, for example kotlinx.serialization.Polymorphic<Animal> for base
                        // class Animal. The serializer's annotations are then assigned to the
                        // builder.
                        PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                        ClassSerialDescriptorBuilder.element(builder, "type", StringSerializer.descriptor);
                        ClassSerialDescriptorBuilder.element(builder, "value",
                                SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                                        + serializer.baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL,
                                        new SerialDescriptor[0]));
                        List annotations = serializer.annotations;
                        Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                        builder.annotations = annotations;
                        return unit;
                    }
                case 17:
                    {
                        androidx.compose.foundation.text.selection.p_2 p_ = (androidx.compose.foundation.text.selection.p_2) target;
                        ((SemanticsPropertyReceiver) obj).set(t0_2.c,
                                new s0_2(SelectionState.Cursor, p_.a(), r0_2.Middle, true));
                        return unit;
                    }
                case 18:
                    {
                        ScrollPosition scrollPosition = (ScrollPosition) target;
                        float floatValue = (Float) obj;
                        FloatState offset = scrollPosition.offset;
                        // newOffset is only a trial value for the bounds check; the state is
                        // written once, after clamping.
                        float newOffset = offset.getFloatValue() + floatValue;
                        FloatState maximum = scrollPosition.maximum;
                        // Clamp the consumed delta so the offset stays within [0, maximum].
                        if (newOffset > maximum.getFloatValue()) {
                            floatValue = maximum.getFloatValue() - offset.getFloatValue();
                        } else if (newOffset < 0.0F) {
                            floatValue = -offset.getFloatValue();
                        }
                        offset.setFloatValue(offset.getFloatValue() + floatValue);
                        // Example: offset 90, maximum 100 and delta 25 give a trial of 115, so the
                        // delta is clipped to 10 and the offset ends at 100. Offset 5 with delta
                        // -20 clips to -5 and ends at 0. The caller gets back the clipped delta,
                        // that is, how much scroll was consumed.
                        return floatValue;
                    }
                case 19:
                    {
                        MergeTmdbContinuation[] mergeTmdbContinuationArr = (MergeTmdbContinuation[]) target;
                        ChunkInfo chunkInfo = (ChunkInfo) obj;
                        Intrinsics.checkNotNullParameter(chunkInfo, "<this>");
                        // Appends every element of the receiver array to the chunk's entries, in
                        // array order.
                        CollectionsKt.addAll(chunkInfo.entries, mergeTmdbContinuationArr);
                        return unit;
                    }
                case 20:
                    {
                        ScrapeStatusConverter scrapeStatusConverter = (ScrapeStatusConverter) target;
                        // The argument is only null-checked and is not used otherwise.
                        Intrinsics.checkNotNullParameter(obj, "it");
                        try {
                            // Removing a hook that was never registered just returns false, so
                            // this call can be repeated.
                            Runtime.getRuntime().removeShutdownHook(scrapeStatusConverter);
                        } catch (IllegalStateException ignored) {
                            // The VM is already shutting down.
                        }
                        return unit;
                    }
                case 21:
                    {
                        // Works like case 3 but reads the handler from an EventNode; the node
                        // itself must be non-null.
                        EventHandler handler = ((EventNode) target).handler;
                        return handler != null ? handler.handle(obj) : fallback;
                    }
                case 22:
                    {
                        EmbyConfigViewModel viewModel = (EmbyConfigViewModel) target;
                        EmbyConfig config = (EmbyConfig) obj;
                        long currentTimeMillis = System.currentTimeMillis();
                        // A submission within 1000 ms of the last accepted one is dropped without
                        // updating lastTime. For calls at 0, 600 and 1200 ms, the calls at 0 and
                        // 1200 are accepted and the one at 600 is dropped.
                        if (currentTimeMillis - viewModel.lastTime < 1000L) {
                            Timber.w("[QrConfig] Ignoring duplicate config submission (debounce)");
                        } else {
                            viewModel.lastTime = currentTimeMillis;
                            Timber.i(new StringBuilder("[QrConfig] New Emby config received from ").append(config.source).append(", dispatching to UI thread").toString());
                            // Launches the follow-up on the main dispatcher; the task object
                            // receives the view model, the config and the number 25.
                            CoroutineLauncher.launch(androidx.lifecycle.y0_2.j(viewModel), MainDispatcherHolder.dispatcher, null,
                                    new androidx.lifecycle.s_2(viewModel, config, null, 25), 2);
                        }
                        return unit;
                    }
                case 23:
                    {
                        AddSmbViewModel addSmbViewModel = (AddSmbViewModel) target;
                        SmbConfig config = (SmbConfig) obj;
                        // SMB configs are not debounced, unlike cases 22 and 24: every call hands
                        // the config to networkLiveData and then launches a main-dispatcher task.
                        Timber.i("[AddSmbVM] Received SMB config from phone");
                        addSmbViewModel.networkLiveData.g(config);
                        CoroutineLauncher.launch(androidx.lifecycle.y0_2.j(addSmbViewModel), MainDispatcherHolder.dispatcher, null,
                                new androidx.lifecycle.s_2(addSmbViewModel, config, null, 26), 2);
                        return unit;
                    }
                case 24:
                    {
                        BrowseViewModel browseViewModel = (BrowseViewModel) target;
                        ServerAddress serverAddress = (ServerAddress) obj;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Same 1000 ms debounce as case 22, tracked in lastLoadTime on this view
                        // model.
                        if (currentTimeMillis - browseViewModel.lastLoadTime < 1000L) {
                            Timber.w("[QrConfig] Ignoring duplicate config submission (debounce)");
                        } else {
                            browseViewModel.lastLoadTime = currentTimeMillis;
                            Timber.i(new StringBuilder("[QrConfig] New config received from ").append(serverAddress.source).append(", dispatching to UI thread").toString());
                            CoroutineLauncher.launch(androidx.lifecycle.y0_2.j(browseViewModel), MainDispatcherHolder.dispatcher, null,
                                    new androidx.lifecycle.s_2(browseViewModel, serverAddress, null, 27), 2);
                        }
                        return unit;
                    }
                case 25:
                    {
                        BrowseGridFragment fragment = (BrowseGridFragment) target;
                        Event event = (Event) obj;
                        // Only an event equal to TriggerEvent.INSTANCE triggers a refresh; any
                        // other event is ignored.
                        if (event.equals(trigger)) {
                            fragment.refreshContent();
                        }
                        return null;
                    }
                case 26:
                    {
                        PopupHolder holder = (PopupHolder) target;
                        Character character = (Character) obj;
                        // The holder's owner must be a BrowseGridFragment; the chosen character
                        // becomes the start-letter filter before the items reload.
                        BrowseGridFragment fragment = (BrowseGridFragment) holder.owner;
                        fragment.filters.setStartLetter(character.toString());
                        fragment.reloadItems();
                        PopupWindow window = (PopupWindow) holder.popup;
                        // The popup may be null or already hidden, so it is dismissed only while
                        // showing.
                        if (window != null && window.isShowing()) {
                            window.dismiss();
                        }
                        return null;
                    }
                case 27:
                    {
                        BrowseRecordingsFragment fragment = (BrowseRecordingsFragment) target;
                        TimerInfoDtoQueryResult result = (TimerInfoDtoQueryResult) obj;
                        ArrayList list = new ArrayList<>();
                        // Keeps timers that start before now plus one day; only this upper bound
                        // is tested, so timers that have already started also pass.
                        LocalDateTime cutoff = LocalDateTime.now().plusDays(1L);
                        for (TimerInfoDto dto : result.getItems()) {
                            if (dto.getStartDate().isBefore(cutoff)) {
                                list.add(RecordingMapper.fromTimer(dto));
                            }
                        }
                        // When no timer qualifies, no row is added and no delayed task is posted.
                        if (!list.isEmpty()) {
                            ItemDisplayOptions itemDisplayOptions = new ItemDisplayOptions(fragment.d0(), list,
                                    (x1_2) fragment.cardPresenter, fragment.rowsAdapter);
                            itemDisplayOptions.load();
                            ListRow row = new ListRow(new HeaderItem(fragment.y(com.garretec.tv.R.string.scheduled_in_next_24_hours)),
                                    itemDisplayOptions);
                            // Index 0 puts the new row above the existing rows; 500 ms later a
                            // TaskRunner with case 11 and the fragment runs on this thread's
                            // Looper.
                            fragment.rowsAdapter.add(0, row);
                            new Handler().postDelayed(new TaskRunner(11, fragment), 500L);
                        }
                        return null;
                    }
                case 28:
                    {
                        DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) target;
                        // Clears the in-flight flag; the argument is ignored.
                        dualTabMainActivity.updateCheckInFlight = false;
                        LogUtil.warn("AppUpdate", "update check settled; inFlight=false");
                        return unit;
                    }
                default:
                    {
                        // Handles every kind not listed above and behaves like case 25, but for
                        // EnhancedBrowseFragment.
                        EnhancedBrowseFragment fragment = (EnhancedBrowseFragment) target;
                        Event event = (Event) obj;
                        if (event.equals(trigger)) {
                            fragment.refreshContent();
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, not a wrapper around it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
